/*
 * Inert behaviour whose only job is to supply a fixed-width SizedPanel. createChild reconfigures a
 * passed-in SizedPanel with the stored index, which stays -1, and the width, or builds a new one
 * otherwise. Lifecycle calls do nothing, keys are never handled, and it reports not enabled, not
 * ready and no value.
 */
package unnamed;

public final class PlaceholderItem extends Behavior {
   private int index = -1;
   private int width;

   public PlaceholderItem(EventHandler handler, int unused, int width) {
      super(handler);
      this.width = width;
   }

   public final ThemedPanel createChild(ThemedPanel reused) {
      SizedPanel panel;
      if ((panel = reused instanceof SizedPanel ? (SizedPanel) reused : null) != null) {
         panel.configure(this.index, this.width);
      } else {
         panel = new SizedPanel(this.owner, this.index, this.width);
      }

      return panel;
   }

   public final void onStart() {
   }

   public final void onStop() {
   }

   public final boolean onKey(byte key) {
      return false;
   }

   public final boolean isEnabled() {
      return false;
   }

   public final boolean isReady() {
      return false;
   }

   public final Object getValue() {
      return null;
   }
}
