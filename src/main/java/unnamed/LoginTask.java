/*
 * Checks a username and password while a connecting popup shows, then leaves offline mode and
 * moves on, or reports the failure to the owning task.
 */
package unnamed;

import app.main.AppMain;

final class LoginTask implements Runnable {

    private final String username;
    private final String password;
	private final LicensedTask owner;

    LoginTask(LicensedTask s, String u, String p) {
        this.owner = s;
        this.username = u;
        this.password = p;
    }

    public final void run() {
    	TextRowItem popup = new TextRowItem((byte) 1, new int[0], Localizer.getString("screen.login.connecting"));
    	popup.setListener(null);
    	
    	boolean result = false;
    	try {
    		// Any exception counts as a failed login.
    		result = LicensedTask.verifyCredentials(this.owner, username, password);
    	}
    	catch(Exception ex) {
    		
    	}

    	if(result) {
    		AppMain.instance.offlineMode = false;
    	}
    	// The popup closes in both outcomes, before any navigation.
    	popup.dismiss();
    	
    	if(result) {
    		
			// Home is opened only when isWelcomeShown returns false; otherwise a successful run
			// ends without navigating.
			if(!CustoHelper.isWelcomeShown()) {
				this.owner.navigate(AppMain.instance.SCREEN_HOME, false);
			}
			
			return;
    	}

    	this.owner.onLoginFailed();
    }    
}
