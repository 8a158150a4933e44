/*
 * Login screen: attach builds a scrolling column with a logo, email and password fields, a connect
 * button, a forgot-password button and a register button, sized as fractions of the screen.
 * onRefresh starts a gateway request when needed and may prefill the fields from the stored
 * session, onEvent starts the login or opens a web page, and onShow restores the inputs that are
 * hidden while a login runs. The logo is loaded in onRefresh and released in onHide.
 */
package unnamed;

import app.main.AppMain;
import app.main.NetworkState;

public class LoginScreen 
extends LicensedTask {
    
    private TextInputField emailField;
    
    private TextInputField passwordField;
    
    private TextComponent connectButton;
    
    private TextComponent registerButton;
    
    private IconView logo;
    
    private TextComponent forgotPasswordButton;
    
    private FlingScrollPanel layout;
    
    
    public LoginScreen() {
        super();
    }
    
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#attach(Box)
	 */
	protected final void attach(final Box box) {
		box.setColorSource(new ColorScheme(0xff252525, 0xff252525));
		this.layout = new FlingScrollPanel(this);
		this.layout.setPriority(WidgetFactory.nextId());
		this.layout.setLayoutMode(1, 1);
		this.layout.setAnchor(-1, -1);
		this.layout.setColorSource(new ColorScheme(0x0, 0x0));
		box.appendChild(this.layout);
		this.logo = WidgetFactory.createIcon(this, Strings.LOGO_STYLE);
		// Spacing uses thousandths of the screen size: on a 320-pixel-high screen, 75 * 320 / 1000
		// gives a 24-pixel top inset and 45 gives 14 below.
		this.logo.setInsets(0, 75 * Dimens.screenHeight / 1000, 0, 45 * Dimens.screenHeight / 1000);
		this.layout.appendChild(this.logo);
		final TextLabel label = WidgetFactory.createLabel(this, "screen.login.main.label", null, false, 0xffffffff);
		label.setFontSize(Strings.LABEL_FONT);
		label.setAlignment(1);
		label.setInsets(0, 0, 0, 30 * Dimens.screenHeight / 1000);
		this.layout.appendChild(label);
		// Inputs and buttons share one size: 83% of the screen width and 7.5% of the longer screen
		// side, so a 240 by 320 screen gives 199 by 24.
		final int width = 830 * Dimens.screenWidth / 1000;
		final int height = 75 * ((Dimens.screenHeight > Dimens.screenWidth) ? Dimens.screenHeight : Dimens.screenWidth) / 1000;
		this.emailField = WidgetFactory.createInputField(this, 1);
		this.emailField.setAnchor(width, height);
		this.emailField.setHintKey("screen.login.email.tip");
		this.emailField.setFontSize(Strings.INPUT_FONT);
		this.layout.appendChild(this.emailField);
		this.emailField.setInsets(0, 0, 0, 23 * Dimens.screenHeight / 1000);
		this.passwordField = WidgetFactory.createInputField(this, 2);
		this.passwordField.setAnchor(width, height);
		this.passwordField.setHintKey("screen.login.password.tip");
		this.passwordField.setFontSize(Strings.INPUT_FONT);
		this.layout.appendChild(this.passwordField);
		this.passwordField.setInsets(0, 0, 0, 30 * Dimens.screenHeight / 1000);
		(this.connectButton = WidgetFactory.createButton(this, "screen.login.connect", Dimens.BUTTON_WIDTH, -2)).setAnchor(width, height);
		this.layout.appendChild(this.connectButton);
		this.connectButton.setInsets(0, 0, 0, 0);
		this.connectButton.setBounds(0, 0, 0, 0);
		(this.forgotPasswordButton = WidgetFactory.createButton(this, "screen.login.forgot.password", -2, -2)).setFocusStyles(null);
		this.forgotPasswordButton.setIcon(new ColorScheme(0xffffffff, 0xffaaaaaa));
		this.forgotPasswordButton.setInsets(0, 0, 0, 37 * Dimens.screenHeight / 1000);
		this.layout.appendChild(this.forgotPasswordButton);
		final TextLabel label2 = WidgetFactory.createLabel(this, "screen.login.noaccount.label", null, false, 0xffffffff);
		label2.setFontSize(Strings.LABEL_FONT);
		label2.setAlignment(1);
		this.layout.appendChild(label2);
		final TextLabel label3 = WidgetFactory.createLabel(this, "screen.login.register.label", null, false, 0xffffffff);
		label3.setFontSize(Strings.LABEL_FONT);
		label3.setAlignment(1);
		label3.setInsets(0, 0, 0, 30 * Dimens.screenHeight / 1000);
		this.layout.appendChild(label3);
		(this.registerButton = WidgetFactory.createButton(this, "screen.login.register", Dimens.BUTTON_WIDTH, -2)).setAnchor(width, height);
		this.registerButton.setInsets(0, 0, 0, 37 * Dimens.screenHeight / 1000);
		this.registerButton.setBounds(0, 0, 0, 0);
		this.layout.appendChild(this.registerButton);
		// The two fields get consecutive fixed priorities, email before password, unlike the
		// layout, which takes a nextId value.
		this.emailField.setPriority(20000);
		this.passwordField.setPriority(20001);
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#onCommand(int, String, Object)
	 */
	public final boolean onCommand(final int n, final String s, final Object o) {
		return false;
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#onCommandAlt(int, String, Object)
	 */
	public final boolean onCommandAlt(final int n, final String s, final Object o) {
		return false;
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#getScreenType()
	 */
	public final int getScreenType() {
		return 0;
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#hasMessage()
	 */
	protected final boolean hasMessage() {
		return true;
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#getMessage()
	 */
	protected final String getMessage() {
		return Localizer.getString("screen.login.title");
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#createView()
	 */
	public final ChainedHandler createView() {
		return this.emailField;
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#onRefresh(String[], String[], boolean)
	 */
	public final void onRefresh(final String[] keys, final String[] values, final boolean flag) {
        // A gateway request is sent only when ApiClient has no URL suffix yet and
        // waitForNetworkChoice returns true.
        if ("".equals(ApiClient.urlSuffix) && NetworkState.waitForNetworkChoice()) {
            ApiClient.sendGatewayRequest();
        }
        Strings.load(Strings.LOGO_STYLE);
        // When the session was dismissed and still has credentials, the stored email is shown and
        // the password field gets a fixed filler text rather than a password read from the
        // session.
        if (UserSession.dismissed && UserSession.hasCredentials()) {
            this.emailField.setText(UserSession.email);
            this.passwordField.setText("&&??&&??");
        }
	// The inputs are shown again on every refresh, undoing a hide from an earlier connect.
	this.connectButton.setVisible(true);
	this.emailField.setVisible(true);
	this.passwordField.setVisible(true);
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#onHide()
	 */
	public final void onHide() {
		// Releases the logo loaded by onRefresh.
		Strings.clearFlag(Strings.LOGO_STYLE);
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#getMenuItems()
	 */
	public final Cell[] getMenuItems() {
		return new Cell[] {
			MenuCommands.getItem(0)
		};
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#getMenuItemsFor(Object)
	 */
	public final Cell[] getMenuItemsFor(final Object o) {
		return MenuCommands.EMPTY_ITEMS;
	}

	public final boolean onEvent(final ChainedHandler source, final byte event, final Object data) {
				if (source == this.connectButton) {
                    // && binds tighter than ||, so login goes ahead when both fields are
                    // non-empty, or when UserSession.arl is non-empty even with empty fields;
                    // otherwise only the password is cleared.
                    if (this.passwordField.getText().length() != 0 && this.emailField.getText().length() != 0 || !"".equals(UserSession.arl)) {
			// The inputs stay hidden while the login runs; onShow or onRefresh brings them back.
			this.connectButton.setVisible(false);
			this.emailField.setVisible(false);
			this.passwordField.setVisible(false);
			this.launchLogin(this.emailField.getText(), this.passwordField.getText());
			return true;
		    }
		    this.passwordField.setText("");
		    return true;
				}
				else {
		    if (source == this.registerButton) {
			String langCode = Localizer.getLocale().getCode();
			// Opens the registration page with the current locale code and the device id as query
			// parameters.
			AppMain.instance.openWebUrl(new StringBuffer().append("http://m.musicservice.example/register.php?lang=").append(langCode).append("&ref=mobile_").append(ResourceHolder.getDeviceId()).toString(), false);
			return true;
		    }
		    if (source == this.forgotPasswordButton) {
			final String langCode = Localizer.getLocale().getCode();
			// The password-reset page gets only the locale code.
			AppMain.instance.openWebUrl(new StringBuffer().append("http://m.musicservice.example/reset.php?lang=").append(langCode).toString(), false);
			return true;
				    }
				}
				return false;
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#onShow()
	 */
	protected final void onShow() {
		// Makes the three inputs that onEvent hid visible again; onLoginFailed also calls this.
		this.emailField.setVisible(true);
		this.passwordField.setVisible(true);
		this.connectButton.setVisible(true);
	}

	/**
	 * A failed login shows the inputs again; the reason was already shown in a popup.
	 */
	protected final void onLoginFailed() {
		this.onShow();
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#onPrepare()
	 */
	protected final void onPrepare() {
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#onActivate(boolean)
	 */
	protected final void onActivate(final boolean flag) {
	}
    
	/* (non-Javadoc)
	 * @see unnamed.LicensedTask#onReset()
	 */
	protected final void onReset() {
	}
	
}
