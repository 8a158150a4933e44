package unnamed;

/**
 * Base of every screen: keeps the screen's root layout and reaches the two screen managers. The
 * current screen is the top of the popup layer while a popup is shown, else the top of the main
 * screen manager's stack.
 */
public abstract class BaseScreen2 implements ScreenHandler
{
	/**
	 * Canvas size given by setSize; 0 until the canvas is shown.
	 */
	private static int screenWidth;
	private static int screenHeight;

	private Box rootLayout;

	public static void setSize(int width, int height)
	{
		screenWidth = width;
		screenHeight = height;
	}

	/**
	 * Opens the screen of the given slot with its parameters; with push false it replaces the
	 * current screen instead of stacking on it.
	 */
	public static void sendRequest(byte screenId, boolean push, String[] keys, String[] values)
	{
		ScreenManager.getInstance().goToScreen(screenId, push, keys, values);
	}

	/**
	 * Null before the main screen manager has shown its first screen.
	 */
	public static BaseScreen2 getInstance()
	{
		BaseScreen2 popup = ScreenManager2.instance.peekScreen();
		return popup != null ? popup : mainScreen();
	}

	/**
	 * The top of the main screen manager's stack; null before it has shown its first screen.
	 */
	private static BaseScreen2 mainScreen()
	{
		ScreenManager manager = ScreenManager.getInstance();
		return manager == null ? null : manager.peekScreen();
	}

	/**
	 * Lays the current screen out again once the canvas has a size; its manager fits it to the
	 * canvas and repaints.
	 */
	public static void relayoutCurrent()
	{
		BaseScreen2 current = getInstance();
		if (screenWidth > 0 && screenHeight > 0 && current != null && current.rootLayout != null)
		{
			current.rootLayout.revalidate();
		}
	}

	/**
	 * Shows the queued popup of this title as a screen of the popup layer.
	 */
	public static void log(String popupTitle)
	{
		ScreenManager2.instance.pushScreen(new PopupManager(popupTitle));
	}

	public final Box getRootLayout()
	{
		return this.rootLayout;
	}

	protected final void setRootLayout(Box root)
	{
		this.rootLayout = root;
	}

	/**
	 * Hands a result to this screen: the shared events of onEvent first, then the screen's own
	 * onCommand. A popup that does not take it leaves it to the screen under the popup layer, so
	 * answers that come while a popup is up still reach their screen.
	 */
	public final void dispatchEvent(int code, String id, Object data)
	{
		if (!this.onEvent(code, id, data) && !this.onCommand(code, id, data) && this instanceof PopupManager)
		{
			BaseScreen2 screen = mainScreen();
			if (screen != null)
			{
				screen.dispatchEvent(code, id, data);
			}
		}
	}

	/**
	 * Hands a failure to this screen: onEventAlt first, then the screen's own onCommandAlt; a
	 * popup passes it on as dispatchEvent does.
	 */
	public final void dispatchCommand(int code, String id, Object data)
	{
		if (!this.onEventAlt(code, id, data) && !this.onCommandAlt(code, id, data) && this instanceof PopupManager)
		{
			BaseScreen2 screen = mainScreen();
			if (screen != null)
			{
				screen.dispatchCommand(code, id, data);
			}
		}
	}

	/**
	 * Drops the focus held inside this screen's layout before its manager removes it.
	 */
	public void dismiss()
	{
		if (this.rootLayout != null)
		{
			this.rootLayout.clearFocusChain();
		}
	}
}
