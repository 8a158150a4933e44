/*
 * Maps popup actions 19, 20 and 21 to an update of the host's first, second and third button;
 * other actions are ignored. The package constructor delegates to the private one.
 */
package unnamed;

final class PanelActionHandler implements StatusListener {
   private final PopupMessage host;

   private PanelActionHandler(PopupMessage host, byte marker) {
      this.host = host;
   }

   public final void onResult(PopupDialog dialog, byte action) {
      switch(action) {
      case 19:
         this.host.buttons[0].update();
         return;
      case 20:
         this.host.buttons[1].update();
         return;
      case 21:
         this.host.buttons[2].update();
         break;
      default:
         break;
      }
   }

   PanelActionHandler(PopupMessage host) {
      this(host, (byte)0);
   }
}
