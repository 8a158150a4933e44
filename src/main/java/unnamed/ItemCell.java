package unnamed;

/**
 * Where one cell of an ItemRowPanel menu sits on screen and what it shows: its label, the mark
 * (an image id) drawn above the label for the cell's normal and disabled look, its size and
 * position, and the indices of the neighbouring cells (-1 for none).
 */
final class ItemCell {
	public int prefSize;
	public int x;
	public int y;
	public int width;
	public int itemHeight;
	public int textX;
	public int textY;
	public int markX;
	public int markY;
	public int markColor = -1;
	public int markColorAlt = -1;
	public int navLeft = -1;
	public int navRight = -1;
	public int navUp = -1;
	public int navDown = -1;
	public String label;

	ItemCell(ItemRowPanel owner) {
	}

	/**
	 * Takes the label and the cell's marks from the icon, and sets prefSize to the width the
	 * label or mark needs, whichever is wider, plus the cell padding on both sides.
	 */
	void setLabels(String label, Padding icon) {
		this.label = label == null ? "" : label;
		if (icon != null) {
			markColor = icon.indexFor(true, false, false);
			markColorAlt = icon.indexFor(false, false, false);
		}
		int markWidth = markColor != -1 ? Strings.getImageWidth(markColor) : 0;
		int textWidth = Strings.measureText(this.label, Strings.DEFAULT_FONT);
		prefSize = Math.max(markWidth, textWidth) + (Strings.getPadX(Strings.ITEM_ID_PRIMARY) << 1);
	}
}
