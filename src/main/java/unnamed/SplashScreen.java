/*
 * Startup screen that draws a version label, a centered splash image and a bottom logo on a dark
 * background. Its first refresh that is not a focus change loads user info and starts a storage
 * check on a new thread. finishSplash, called from outside, resets the splash image, releases the
 * views and then pauses the calling thread.
 */
package unnamed;

import app.main.AppMain;

public class SplashScreen extends BaseScreen {
	
	private static boolean debugMode = false;
	
	// state
	
	private static boolean firstRun = true;
	
	// view
	
	private IconView logoView;
	private IconView bottomView;
	
	private Box rootView = null;
	
	public SplashScreen() {
	}
	
	public final boolean isBackAllowed() {
		return true;
	}
	
	public final int getScreenType() {
		return 0;
	}
	
	protected final boolean hasMessage() {
		return false;
	}
	
	protected final String getMessage() {
		return null;
	}
	
	public final ChainedHandler createView() {
		return null;
	}
	
	protected final void attach(Box contents) {
		Strings.load(Strings.STYLE_SPLASH);
		
		this.rootView = contents;
		
		contents.setBackgroundImage(-1, 0xFF222222);
		contents.setLayoutMode(1, 1);
		
		Box box1, box2, box3;

		box1 = WidgetFactory.createBox(this, 0, 1, -1, 0, -1, -2);
		TextLabel label = WidgetFactory.createLabel(this, "Version beta " + AppMain.instance.getVersionString(), false, -1);
		label.propagateVisible(true);
		label.setAlignment(0);
		int sc = Dimens.paddingX;
		int sr = Dimens.paddingY;
		label.setBounds(sc, sr, sc, sr);
		label.setDuration(20000);
		
		box2 = WidgetFactory.createBox(this, 1, 1, -1, 0, -1, -2);
		logoView = WidgetFactory.createIcon(this, Strings.STYLE_SPLASH);
		
		// vertical offset that centers the logo on the screen
		int p = Strings.getImageHeight(Strings.STYLE_LOGO) + Dimens.spacing;
		int f = Strings.getImageWidth(Strings.STYLE_BUTTON) + (Dimens.paddingY << 1);
		
		int h = Strings.getImageHeight(Strings.STYLE_SPLASH);
		// Worked example: a logo 40 high plus spacing 4 gives p 44, and a button 20 wide plus two
		// paddings of 5 gives f 30. A 100-high splash on a 320-high screen then gets top (320 - 44
		// - 100) / 2 - 30 = 58.
		int top = (Dimens.screenHeight - p - h) / 2 - f;
		
		logoView.setInsets(0, top, 0, 0);
		
		box3 = WidgetFactory.createBox(this, 1, 2, -1, 0, -1, -3);
		bottomView = WidgetFactory.createIcon(this, Strings.STYLE_LOGO, 24);
		bottomView.setInsets(0, 0, 0, Dimens.spacing);
		box2.appendChild(logoView);
		box3.appendChild(bottomView);
		box1.appendChild(label);
		contents.appendChild(box1);
		contents.appendChild(box2);
		contents.appendChild(box3);
	}
	
	public final boolean onCommand(int batchId, String targetId, Object data) {
		return false;
	}
	
	public final boolean onCommandAlt(int batchId, String targetId, Object data) {
		return false;
	}
	
	/**
	 * The bottom icon is started on every refresh. Because firstRun is static, user info and the
	 * storage check start once per run of the program, even if the screen is built again.
	 */
	public final void onRefresh(String[] names, String[] values, boolean focusChange) {
		bottomView.onStart();
		if (!focusChange) {
			if (firstRun) {
				firstRun = false;
				UserSession.loadUserInfo();
				new Thread(new StorageCheckTask(this)).start();
			}
		}
	}
	
	/**
	 * Clears the splash style flag whose resources attach loaded.
	 */
	public final void onHide() {
		bottomView.onProgress();
		Strings.clearFlag(Strings.STYLE_SPLASH);
	}
	
	protected final void onPrepare() {
	}
	
	protected final void onActivate(boolean focusChange) {
	}
	
	protected final void onReset() {
	}
	
	public final Cell[] getMenuItems() {
		return new Cell[]{MenuCommands.getItem(0)};
	}
	
	public final Cell[] getMenuItemsFor(Object context) {
		return MenuCommands.EMPTY_ITEMS;
	}
	
	public final boolean onEvent(ChainedHandler handler, byte type, Object data) {
		return false;
	}
	
	/**
	 * Does nothing unless the current screen is a splash screen. The view fields are null until
	 * attach runs, hence the checks.
	 */
	public static void finishSplash() {
		if (!(BaseScreen.getInstance() instanceof SplashScreen)) return;
		SplashScreen instance = (SplashScreen)BaseScreen.getInstance();
		final int splashStyleId = Strings.STYLE_SPLASH;
		if (instance.logoView != null) {
			instance.logoView.setImage(splashStyleId);
		}
		
		if (instance.rootView != null) {
			instance.rootView.releaseChildren();
		}
		try {
			// Blocks the calling thread for 300 milliseconds.
			Thread.sleep(1300 - 1000);
		} catch (InterruptedException e) {
		}
	}
	
	/**
	 * Always reports false.
	 */
	static boolean isDone() {
		return false;
	}
	
}
