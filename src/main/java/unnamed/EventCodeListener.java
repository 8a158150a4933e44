/*
 * Forwards events to its ButtonItem2 owner. Code 16 makes the owner update and is reported as
 * handled; any other code is left unhandled.
 */
package unnamed;

final class EventCodeListener implements EventHandler {
   private final ButtonItem2 owner;

   EventCodeListener(ButtonItem2 owner) {
      this.owner = owner;
   }

   public final boolean onEvent(ChainedHandler handler, byte code, Object data) {
      if(code == 16) {
         this.owner.update();
         return true;
      } else {
         return false;
      }
   }
}
