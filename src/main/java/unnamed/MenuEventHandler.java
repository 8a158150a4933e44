/*
 * Handles popup results. Action 11 shows the subscription popup; action 12 syncs with the server
 * when the session is not ready, then calls gateway request 135 with the session.
 */
package unnamed;

final class MenuEventHandler implements StatusListener {
   public final void onResult(PopupDialog dialog, byte action) {
      switch(action) {
      case 11:
         ApiClient.showSubscriptionPopup();
         break;
      case 12:
         if(!UserSession.isReady()) {
            ApiClient.syncWithServer(true, true);
         }

         ApiRequest2.callGatewayWithSession(135, null, null, 1, false);
         return;
      default:
         break;
      }

   }
}
