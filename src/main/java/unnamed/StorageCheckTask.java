package unnamed;

import app.main.AppMain;

final class StorageCheckTask implements java.lang.Runnable {
    StorageCheckTask(SplashScreen screen) {
    }

    public final void run() {
        // Does nothing once the app has stopped running.
        if (AppMain.instance.isRunning()) {
            AppMain.instance.checkSync(SplashScreen.isDone());
        }
    }
}
