/*
 * Builds a ModeIndexTable of six colours from full or shortened colour lists.
 */
package unnamed;

public final class ColorScheme extends ModeIndexTable {

	public ColorScheme(final int normalColor, final int pressedColor,
			final int selectedColor, final int disabledColor,
			final int normalPressedColor, final int selectedPressedColor) {
		super(normalColor, pressedColor, selectedColor, disabledColor,
				normalPressedColor, selectedPressedColor);
	}

	public ColorScheme(final int normalColor, final int pressedColor,
			final int selectionColor, final int borderColor) {
		super(
				-11513776,
				-11513776,
				-11513776,
				-15724528,
				-13619152,
				-12566464);
	}

	public ColorScheme(final int normalColor, final int selectionColor,
			final int pressedColor) {
		// Follows the six-argument order: normalColor fills the first three slots, selectionColor
		// the fourth, and pressedColor the last two.
		super(normalColor, normalColor, normalColor, selectionColor,
				pressedColor, pressedColor);
	}

	public ColorScheme(final int normalColor, final int selectionColor) {
		// normalColor goes to the first and fourth slots and selectionColor to the other four.
		super(normalColor, selectionColor, selectionColor, normalColor,
				selectionColor, selectionColor);
	}
}
