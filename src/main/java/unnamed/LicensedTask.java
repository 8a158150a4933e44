/*
 * Runs a login on a new thread through LoginTask and checks credentials by storing them in
 * UserSession and, once a network is chosen, syncing with the server. The login succeeds only on a
 * sync result of 3 or 7.
 */
package unnamed;

import app.main.AppMain;
import app.main.NetworkState;

public abstract class LicensedTask extends BaseScreen {
  protected final void launchLogin(String email, String entered) {

    new Thread(new LoginTask(this, email, entered)).start();
  }

  private static boolean checkCredentials(String email, String password) {
    boolean flag;
    byte result;
    flag = false;
    result = 0;
    // the placeholder password keeps the stored credentials for the same account
    if(!UserSession.email.equals(email) || !"&&??&&??".equals(password)) {
      UserSession.setCredentials(email, password);
    }
    if(NetworkState.waitForNetworkChoice()) {
      try {
        result = ApiClient.syncWithServer(true, true);
      } catch(Exception e) {

      }
      // An exception from the sync leaves result at 0, which fails like every result other than 3
      // or 7.
      if((result == 3) || (result == 7)) {
        flag = true;
      } else {
        flag = false;
      }
    } else {
      flag = false;
    }
    return flag;


  }

  protected abstract void onLoginFailed();

  static boolean verifyCredentials(LicensedTask task, String email, String password) {
    return checkCredentials(email, password);
  }
}
