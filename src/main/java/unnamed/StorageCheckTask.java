package unnamed;

import app.main.AppMain;

final class StorageCheckTask implements java.lang.Runnable {
    StorageCheckTask(SplashScreen screen) {
    }

    public final void run() {
        // Goes on to the sync only when the start-up (storage, stores, preloading) succeeded.
        if (AppMain.instance.startApp()) {
            AppMain.instance.checkSync(SplashScreen.isDone());
        }
    }
}
