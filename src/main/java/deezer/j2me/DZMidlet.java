package deezer.j2me;

import app.main.AppMain;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.GameCanvas2;

/**
 * MIDlet entry point; the static instance lets other classes reach it, e.g. to request an exit.
 */
public class DZMidlet extends MIDlet {

	/** Handle of the MIDlet */
	public static DZMidlet instance;
	/** Display of the MIDlet */
	public Display theDisplay; 

	/** Boolean specifying whether the application must be started or resumed */
	private boolean started = true;

	public static boolean needApplicationPreloading() { return true; }

	/** Constructor of the MIDlet. */
	public DZMidlet(){
		instance = this;
		theDisplay = Display.getDisplay(this);
	}

	/**
	 * Called just after the MIDlet has been created or just after a pause. Starts the
	 * application the first time, resumes it afterwards.
	 */
	protected void startApp() {
		try {
			// The first call starts the game; later calls come after a pause and only resume it.
			if(started) {
				started = false;
				GameCanvas2.startGame(null);
			} else {
				GameCanvas2.startTransition();
			}
			
		} catch(Exception exc){}
	}

	/** Called when the MIDlet is paused. */
	protected void pauseApp() {
		GameCanvas2.suspend(false);
	}

	/** Called when the MIDlet is definitely destroyed. */
	protected void destroyApp(boolean b) {
		// Only waits for garbage collection; the shutdown work itself is triggered through
		// requestExit.
		AppMain.waitForGc();
	} 

	public void requestExit() {
		GameCanvas2.requestExit();
	}

	/**
	 * Runs one more frame after the collection, then tells the platform the MIDlet is destroyed.
	 */
	public void performExit() {
		AppMain.waitForGc();
		GameCanvas2.stepFrame();
		try {
			notifyDestroyed();
		} catch(Exception exc){}			
	}

}
