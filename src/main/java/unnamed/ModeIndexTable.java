/*
 * Holds six colours and picks one by a three-bit index: enabled sets bit 0, pressed sets bit 2,
 * and selected sets bit 1 only when not pressed, so indexes 6 and 7 never occur. Example: enabled
 * and selected gives index 3, which is enabledSelected.
 */
package unnamed;

public class ModeIndexTable {
   private static byte flagOne = 1;
   private static byte flagTwo = 2;
   private static byte flagThree = 4;
   private int[] table = new int[6];

   public ModeIndexTable(int disabled, int disabledSelected, int disabledPressed, int enabled, int enabledSelected, int enabledPressed) {
      this.table[0] = disabled;
      this.table[1] = enabled;
      this.table[2] = disabledSelected;
      this.table[3] = enabledSelected;
      this.table[4] = disabledPressed;
      this.table[5] = enabledPressed;
   }

   public final int getColor(boolean enabled, boolean selected, boolean pressed) {
      int index = 0;
      if(enabled) {
         index = 0 | flagOne;
      }

      if(pressed) {
         index |= flagThree;
      } else if(selected) {
         index |= flagTwo;
      }

      return this.table[index];
   }
}
