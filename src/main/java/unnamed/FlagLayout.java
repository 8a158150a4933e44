/*
 * Maps each combination of the focused, pressed and selected flags to one of six stored integers.
 * It also reports the largest image width and height among those integers, taken from Strings.
 * indexFor ORs the flag bits into an array index and returns that slot. getWidth and getHeight
 * scan every slot and skip any that hold -1.
 */
package unnamed;

public class FlagLayout {
    private int[] values;
    private static byte FLAG_FOCUSED = 1;
    private static byte FLAG_PRESSED = 2;
    private static byte FLAG_SELECTED = 4;
    
    /**
     * The arguments are stored in the order indexFor expects: bit 1 is focused, bit 2 is
     * pressed and bit 4 is selected, so slot 5 holds focused-and-selected.
     */
    public FlagLayout(int Normal, int Pressed, int Selected, int Focused, int FPressed, int FSelected) {
        this.values = new int[6];
        this.values[0] = Normal;
        this.values[1] = Focused;
        this.values[2] = Pressed;
        this.values[3] = FPressed;
        this.values[4] = Selected;
        this.values[5] = FSelected;
    }
    
    public final int indexFor(boolean focused, boolean pressed, boolean selected) {
        int index = 0;
        
        if (focused) {
            index |= FLAG_FOCUSED;
        }
        
        // Selected overrides pressed. With both set, the pressed bit is dropped, so
        // focused+pressed+selected gives 1|4 = 5, not 7. The index therefore stays within the six
        // slots, 0..5.
        if (selected) {
            index |= FLAG_SELECTED;
        } else if (pressed) {
            index |= FLAG_PRESSED;
        }
        
        return this.values[index];
    }

    public final int getWidth() {
        int maxWidth = 0;

        for (int i = 0; i < this.values.length; ++i) {
            // A slot holding -1 is skipped and never reaches Strings.getImageWidth. If every slot
            // is -1 the result is 0, and getHeight follows the same rule.
            if (this.values[i] != -1) {
                maxWidth = Math.max(maxWidth, Strings.getImageWidth(this.values[i]));
            }
        }

        return maxWidth;
    }
    
    public final int getHeight() {
        int maxHeight = 0;

        for (int i = 0; i < this.values.length; ++i) {
            if (this.values[i] != -1) {
                maxHeight = Math.max(maxHeight, Strings.getImageHeight(this.values[i]));
            }
        }

        return maxHeight;
    }

    public final int getPreferredHeight() {
        return getHeight();
    }
}
