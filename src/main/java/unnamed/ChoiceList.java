/*
 * Shows a vertical list of radio-style rows, one per item string, and reports the chosen row to
 * listeners. setItems (or onTick, which formats pending strings first) sizes the row arrays,
 * computeLayout measures and wraps each item, and setPosition turns the row heights into row tops.
 * Painting, key focus movement and pointer hit tests all read rowTops and rowHeights, so
 * setPosition has to run after computeLayout before any of them. A choice, by key or by press and
 * release on one row, sets selected and dispatches event 48 carrying the index.
 */
package unnamed;

public final class ChoiceList extends ChainedHandler {
	/**
	 * Default colour scheme used until setItems supplies one.
	 */
	private static final ColorScheme blackColor;
	/**
	 * Absolute y of each row, written by setPosition; rowHeights is written by computeLayout.
	 */
	private int[] rowTops;
	private int[] rowHeights;
	private String[] items;
	private int selected;
	private ColorScheme colors;
	private int fontId;
	private int lineHeight;
	private int itemCount;
	/**
	 * Format arguments for pendingItems, one array per item, read by onTick.
	 */
	private Object[][] itemArgs;
	private String[] pendingItems;
	private String[][] wrappedLines;
	private int iconWidth;
	private int minRowHeight;
	private int textOffset;
	/**
	 * Row with focus highlight, or -1; savedHover keeps it while the list is not consumed, and
	 * pressedIndex is the row a pointer press started on.
	 */
	private int hovered;
	private int savedHover;
	private int pressedIndex;

	static {
		blackColor = new ColorScheme(-16777216, -16777216);
	}

	public ChoiceList(EventHandler handler) {
		super(handler);
		this.rowTops = new int[0];
		this.rowHeights = new int[0];
		this.items = new String[0];
		this.selected = -1;
		this.colors = ChoiceList.blackColor;
		this.fontId = Strings.defaultFont;
		this.lineHeight = Strings.getLineHeight(this.fontId);
		this.itemCount = this.items.length;
		this.iconWidth = Strings.getImageWidth(Strings.radioOffImage);
		this.minRowHeight = Strings.getImageHeight(Strings.radioOffImage);
		this.textOffset = Strings.getImageWidth(Strings.radioOnImage);
		Strings.getImageHeight(Strings.radioOnImage);
		this.hovered = -1;
		this.savedHover = -1;
		this.pressedIndex = -1;
	}

	/**
	 * Replaces the items and clears the selection; the row arrays are only allocated here, so
	 * computeLayout must run before the new rows can be painted.
	 */
	public final void setItems(String[] items, ColorScheme colors) {
		this.items = items;
		this.itemCount = this.items.length;
		this.selected = -1;
		this.colors = colors;
		this.wrappedLines = new String[this.items.length][];
		this.rowTops = new int[this.items.length];
		this.rowHeights = new int[this.items.length];
	}

	public final void setSelected(final int selected) {
		this.selected = selected;
		this.repaint();
	}

	@Override
	protected final void prepareLayout() {
	}

	@Override
	protected final void beforeChange() {
		this.selected = -1;
		this.savedHover = -1;
		this.hovered = -1;
	}

	@Override
	protected final void onEnabledChanged(final boolean hasFocus) {
	}

	@Override
	public final void computeLayout(final int w, final int h) {
		// Icon height is the row minimum; rows never shrink below it.
		final int maxIconH = Math.max(Strings.getImageHeight(Strings.radioOnImage), Strings.getImageHeight(Strings.radioOffImage));
		int bodyW;
		switch (this.anchorX) {
		case -3:
		case -1: {
			// The low 28 bits hold the size, and the top bits are dropped before use.
			bodyW = w & 0xFFFFFFF;
			break;
		}
		case -2: {
			final ChoiceList choiceList = this;
			int widest = 0;
			for (int i = 0; i < choiceList.itemCount; ++i) {
				int textW;
				if ((textW = Strings.measureText(choiceList.items[i], choiceList.fontId)) > widest) {
					widest = textW;
				}
			}
			// For -2 the width fits the widest text; e.g. icon 12, text 80 and bounds 2 and 2
			// gives 12 + 80 + 4 + 5 = 101.
			bodyW = choiceList.iconWidth + widest + choiceList.boundsX + choiceList.boundsY + 5;
			break;
		}
		default:
			bodyW = this.anchorX;
			break;
		}
		// Room left for text after the icon and horizontal bounds.
		final int n = (w & 0xFFFFFFF) - (this.iconWidth + boundsX + boundsY);
		// Only when the wanted width exceeds the offered width are items word-wrapped; otherwise
		// each item stays on one line.
		if (bodyW > (w & 0xFFFFFFF)) {
			for (int j = 0; j < this.items.length; ++j) {
				this.rowHeights[j] = 0;
				this.wrappedLines[j] = TextWrapper.wrapLines(this.items[j], n, this.fontId);
				this.rowHeights[j] = Math.max(maxIconH, this.wrappedLines[j].length * this.lineHeight);
			}
			bodyW = (w & 0xFFFFFFF) - (this.boundsX + this.boundsY);
		} else {
			for (int k = 0; k < this.items.length; ++k) {
				this.wrappedLines[k] = new String[] { this.items[k] };
				this.rowHeights[k] = Math.max(maxIconH, this.lineHeight * this.wrappedLines[k].length);
			}
		}
		int bodyH;
		switch (this.anchorY) {
		case -3:
		case -1: {
			bodyH = h & 0xFFFFFFF;
			break;
		}
		case -2: {
			// For -2 the rows are stacked with 4 pixels between them; three rows of 20 with bounds
			// 2 and 2 give 8 + 4 + 60 = 72.
			bodyH = (this.itemCount - 1 << 2) + this.boundsW + this.boundsH;
			for (int l = 0; l < this.itemCount; ++l) {
				bodyH += Math.max(this.rowHeights[l], this.minRowHeight);
			}
			break;
		}
		default:
			bodyH = this.anchorY;
			break;
		}
		// the top bits of a size carry its mode, zero meaning a fixed size
		setFixedWidth((0 << 28) + bodyW);
		setFixedHeight((0 << 28) + bodyH);
	}

	@Override
	public final void setPosition(final int layoutW, final int layoutH) {
		super.setPosition(layoutW, layoutH);
		// Rows start below the top bound, each 4 pixels after the previous; with posY 10, boundsW
		// 2 and heights 20, 20 the tops are 12 and 36.
		int n = this.posY + this.boundsW;
		int i = 0;
		while (i < this.itemCount) {
			this.rowTops[i] = n;
			n += this.rowHeights[i] + 4;
			++i;
		}
	}

	@Override
	protected final boolean isPresentable() {
		return true;
	}

	@Override
	public final boolean isInView() {
		// A list with no items is never in view; otherwise it must be shown and active, then fit
		// the container's clipped area.
		boolean b;
		if (this.itemCount > 0) {
			final ChoiceList choiceList = this;
			b = (choiceList.isShown() && choiceList.isActive());
		} else {
			b = false;
		}
		boolean b2 = b;
		if (b && container != null) {
			if (container.clipsX()) {
				final int left = posX - container.getScrollX();
				if (left < container.getContentX() || left + contentW > container.getContentX() + container.getContentWidth()) {
					b2 = false;
				}
			}
			if (container.clipsY()) {
				final int scrollY = container.getOffset();
				// Vertically the list counts as in view when its first row, or its last row, lies
				// wholly inside the visible content.
				if (!this.isRowVisible(0, scrollY) && (this.itemCount == 1 || !this.isRowVisible(this.itemCount - 1, scrollY))) {
					b2 = false;
				}
			}
		}
		return b2;
	}

	private boolean isRowVisible(final int n, final int n2) {
		// A row is visible only when its index is in range and, after subtracting the scroll
		// offset, it lies wholly inside the container's content height; with no container any
		// valid index passes.
		return n >= 0 && n < this.itemCount && (container == null || this.rowTops[n] - n2 >= container.getContentY() && this.rowTops[n] + this.rowHeights[n] - n2 <= container.getContentY() + container.getContentHeight());
	}

	@Override
	protected final void onConsumedChanged() {
		// Losing consumed status stashes the focused row; regaining it restores the stash, or the
		// first row when nothing was stashed.
		if (!consumed) {
			this.savedHover = this.hovered;
			this.hovered = -1;
		} else if (this.hovered == -1) {
			this.hovered = ((this.savedHover == -1) ? 0 : this.savedHover);
			this.savedHover = -1;
		}
	}

	@Override
	public final void paintBackground(final ClippedCanvas clippedCanvas) {
	}

	@Override
	public final void paintForeground(final ClippedCanvas clippedCanvas) {
		final int left = posX + boundsX;
		final int rowWidth = contentW - boundsX - boundsY;
		for (int i = 0; i < this.itemCount; ++i) {
			// The focused row gets the highlight fill; the others get a fixed fill.
			clippedCanvas.setColor(i == this.hovered ? Strings.highlightColor : -855310);
			clippedCanvas.fillRect(left, this.rowTops[i], rowWidth, this.rowHeights[i]);
			int n3;
			int n2;
			// Text starts after the width of whichever radio image is drawn, plus 5 pixels.
			if (i == this.selected) {
				n3 = Strings.radioOnImage;
				n2 = this.textOffset;
			} else {
				n3 = Strings.radioOffImage;
				n2 = this.iconWidth;
			}
			// Images are loaded on first paint if not yet loaded.
			if (!Strings.isLoaded(n3)) {
				Strings.load(n3);
			}
			clippedCanvas.drawImage(n3, left, this.rowTops[i] + (this.rowHeights[i] >> 1), 18);
			final int n4 = n2;
			clippedCanvas.setFont(this.fontId);
			clippedCanvas.setColor(this.colors.getColor(this.isActive(), i == this.hovered, false));
			for (int j = 0; j < this.wrappedLines[i].length; ++j) {
				// Wrapped lines stack downward from the row top, one line height apart.
				clippedCanvas.drawText(this.wrappedLines[i][j], left + n4 + 5, this.rowTops[i] + j * this.lineHeight, 3);
			}
		}
	}

	@Override
	public final boolean onPress(final int n, final int n2) {
		boolean b = false;
		switch (n2) {
		case 10000:
		case 10002: {
			final int n3 = (container != null && container.clipsY()) ? container.getOffset() : 0;
			if (this.hovered == -1 && this.isRowVisible(this.itemCount - 1, n3)) {
				this.hovered = this.itemCount - 1;
				this.repaint();
				b = true;
				break;
			}
			if (this.hovered - 1 >= 0 && this.isRowVisible(this.hovered - 1, n3)) {
				--this.hovered;
				this.repaint();
				b = true;
				break;
			}
			break;
		}
		case 10001:
		case 10003: {
			final int n4 = (container != null && container.clipsY()) ? container.getOffset() : 0;
			if (this.hovered == -1 && this.isRowVisible(0, n4)) {
				this.hovered = 0;
				this.repaint();
				b = true;
				break;
			}
			if (this.hovered + 1 < this.itemCount && this.isRowVisible(this.hovered + 1, n4)) {
				++this.hovered;
				this.repaint();
				b = true;
				break;
			}
			break;
		}
		case 10004: {
			b = true;
			break;
		}
		}
		return b;
	}

	@Override
	public final boolean onRelease(final int n, final int n2) {
		return false;
	}

	@Override
	public final boolean onDrag(final int n, final int n2) {
		boolean b = false;
		switch (n2) {
		default: {
			b = false;
			break;
		}
		case 10000:
		case 10001:
		case 10002:
		case 10003: {
			b = true;
			break;
		}
		case 10004: {
			// Key 10004 selects the focused row; with no focus, selected becomes -1 and -1 is
			// dispatched.
			this.selected = this.hovered;
			this.repaint();
			dispatch(this, (byte)48, new Integer(this.selected));
			b = true;
			break;
		}
		}
		return b;
	}

	private int rowAt(final int n) {
		// Finds the row whose span from its top over its measured height contains y; -1 for a gap
		// between rows or a point outside every row.
		for (int i = 0; i < this.itemCount; ++i) {
			if (n >= this.rowTops[i] && n < this.rowTops[i] + this.rowHeights[i]) {
				return i;
			}
		}
		return -1;
	}

	@Override
	protected final boolean onHold(final int n, final int n2) {
		// A press focuses the row under y, or clears focus over a gap.
		this.pressedIndex = this.rowAt(n2);
		this.hovered = this.pressedIndex;
		if (this.pressedIndex != -1) {
			this.repaint();
		}
		return true;
	}

	@Override
	protected final boolean onDragEnd(final int n, final int n2) {
		if (this.pressedIndex != -1) {
			this.repaint();
			final int rowAt;
			// The choice counts only if the release lands on the same row the press started on.
			if ((rowAt = this.rowAt(n2)) == this.pressedIndex) {
				this.setSelected(rowAt);
				dispatch(this, (byte)48, new Integer(this.selected));
			}
			this.pressedIndex = -1;
		}
		return true;
	}

	@Override
	protected final boolean onCancel(final int n, final int n2) {
		if (this.pressedIndex != -1) {
			final int rowAt;
			// Moving off the pressed row resets the press, which onReset does only for input type
			// 1.
			if ((rowAt = this.rowAt(n2)) != this.pressedIndex) {
				this.onReset();
			}
		}
		return true;
	}

	@Override
	protected final void onReset() {
		if (GameCanvas2.getLastInput() == 1) {
			this.repaint();
			this.pressedIndex = -1;
			this.hovered = -1;
		}
	}

	public final void onTick() {
		if (this.pendingItems == null) {
			return;
		}
		final String[] pendingItems = this.pendingItems;
		final Object[][] itemArgs = this.itemArgs;
		final ColorScheme colors = this.colors;
		final ChoiceList choiceList = this;
		final String[] items = pendingItems;
		// pendingItems is assigned back to itself, not cleared, so every tick while it is set
		// formats again and setItems clears the selection to -1.
		choiceList.pendingItems = items;
		choiceList.itemArgs = itemArgs;
		final String[] array = new String[items.length];
		for (int i = 0; i < array.length; ++i) {
			// itemArgs needs an entry for each pending item, or this throws.
			array[i] = Localizer.formatString(items[i], itemArgs[i]);
		}
		choiceList.setItems(array, colors);
		this.repaint();
	}
}
