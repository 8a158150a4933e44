/*
 * Menu cell holding x position, visibility, payload, styles and text padding. Each new cell starts
 * visible and is then passed to MenuCommands.applyStyle.
 */
package unnamed;

public final class Cell {
   public int x;
   public boolean visible;
   public Object data;
   public ColorScheme normalStyle;
   public ColorScheme focusStyle;
   public Padding text;

   private Cell(int x, byte marker) {
      this.x = x;
      this.visible = true;
      MenuCommands.applyStyle(this, (byte) 0);
   }

   Cell(int x) {
      this(x, (byte) 0);
   }
}
