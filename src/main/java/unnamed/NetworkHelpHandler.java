/*
 * On action 8, opens the network-setup help page for the current locale's language code, then
 * calls confirmExit(false); other actions do nothing.
 */
package unnamed;

import app.main.AppMain;

final class NetworkHelpHandler implements StatusListener {
   public final void onResult(PopupDialog dialog, byte action) {
      if(action == 8) {
         String languageCode = Localizer.getLocale().getCode();
         AppMain.instance.openWebUrl(new StringBuffer()
                 .append("http://m.deezer.com/help.php?lang=")
                 .append(languageCode)
                 .append("#netcfg")
                 .toString(), true);
         AppMain.instance.confirmExit(false);
      }

   }
}
