package unnamed;

import app.main.AppMain;

/**
 * The welcome slides, opened once per user and version in place of the login screen
 * (CustoHelper.checkWelcome) with NB_SLIDES, 1 to 3: the language's own slide, then the custo's
 * slide1 and slide2 pictures. Previous and Next page through them; Next on the last slide and
 * Skip go on to home.
 */
public class WelcomeScreen extends BaseScreen {
	private static final int[] SLIDES = { Strings.SLIDE_NAME, Strings.SLIDE1, Strings.SLIDE2 };
	private int slideCount = 1;
	private int slide = 0;
	private IconView picture = null;
	private TextComponent previousButton = null;
	private TextComponent nextButton = null;
	private TextComponent skipButton = null;

	public final int getScreenType() {
		return 2;
	}

	protected final boolean hasMessage() {
		return true;
	}

	protected final String getMessage() {
		return Localizer.getString("screen.welcome.title");
	}

	public final ChainedHandler createView() {
		return null;
	}

	protected final void attach(Box root) {
		// dark, as the splash and login screens that come before it
		root.setBackgroundImage(-1, 0xFF222222);
		root.setLayoutMode(1, 1);
		Box slideBox = WidgetFactory.createBox(this, 1, 1, -1, -3);
		this.picture = WidgetFactory.createIcon(this, SLIDES[0]);
		slideBox.appendChild(this.picture);
		Box buttonRow = WidgetFactory.createBox(this, 0, 1, -1, -2);
		this.previousButton = WidgetFactory.createButton(this, "screen.welcome.button.prev");
		this.nextButton = WidgetFactory.createButton(this, "screen.welcome.button.next");
		this.skipButton = WidgetFactory.createButton(this, "screen.welcome.button.skip");
		TextComponent[] buttons = { this.previousButton, this.nextButton, this.skipButton };
		for (int i = 0; i < buttons.length; i++) {
			buttons[i].setBounds(Dimens.margin, Dimens.margin, Dimens.margin, Dimens.margin);
			buttonRow.appendChild(buttons[i]);
		}
		root.appendChild(slideBox);
		root.appendChild(buttonRow);
	}

	protected final void onPrepare() {
	}

	protected final void onActivate(boolean first) {
	}

	protected final void onReset() {
	}

	/** A number of slides out of 1..3 is kept within it. */
	public final void onRefresh(String[] keys, String[] values, boolean restoring) {
		if (restoring) {
			return;
		}
		for (int i = 0; i < keys.length; i++) {
			if ("NB_SLIDES".equalsIgnoreCase(keys[i])) {
				try {
					this.slideCount = Math.max(1, Math.min(SLIDES.length, Integer.parseInt(values[i])));
				} catch (NumberFormatException e) {
					this.slideCount = 1;
				}
			}
		}
		this.show(0);
	}

	/** Previous is offered after the first slide only. */
	private void show(int index) {
		this.slide = index;
		this.picture.setImage(SLIDES[index]);
		this.previousButton.setState(index > 0 ? 0 : 2);
		this.picture.revalidate();
	}

	public final void onHide() {
	}

	public final Cell[] getMenuItems() {
		return MenuCommands.buildItemArray((Cell[]) null);
	}

	public final Cell[] getMenuItemsFor(Object item) {
		return MenuCommands.EMPTY_ITEMS;
	}

	public final boolean onCommand(int type, String key, Object data) {
		return false;
	}

	public final boolean onCommandAlt(int type, String key, Object data) {
		return false;
	}

	public final boolean onEvent(ChainedHandler source, byte event, Object data) {
		if (event != 1) {
			return false;
		}
		if (source == this.previousButton && this.slide > 0) {
			this.show(this.slide - 1);
			return true;
		}
		if (source == this.nextButton && this.slide + 1 < this.slideCount) {
			this.show(this.slide + 1);
			return true;
		}
		if (source == this.nextButton || source == this.skipButton) {
			sendRequest(AppMain.SCREEN_HOME, false, null, null);
			return true;
		}
		return false;
	}
}
