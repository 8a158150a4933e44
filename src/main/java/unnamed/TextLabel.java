package unnamed;

/**
 * Non-focusable text view. A single-line label keeps its text on one line (cut to the width, with
 * "..." when propagateVisible(true) asks for it); any other label wraps its text to the width with
 * TextWrapper. The text is drawn with a font id in a fixed colour or in the colour a ColorScheme
 * gives for the label's state, and can come from a localised key with arguments.
 */
public final class TextLabel extends ChainedHandler implements ProgressListener2 {

	private static final String ELLIPSIS = "...";

	private final boolean singleLine;
	private String text = "";
	private String messageKey;
	private Object[] messageArgs;
	private int fontId = Strings.FONT_NORMAL;
	private int color = 0xff000000;
	private ColorScheme colorScheme;
	private int alignment = 0;
	private boolean ellipsis = false;
	private String[] lines = new String[0];
	private long hideAt = 0L;

	/**
	 * Width in pixels of the whole text on one line with the current font; 0 for no text.
	 */
	public int textWidth = 0;

	public TextLabel(EventHandler handler, boolean singleLine) {
		super(handler);
		this.singleLine = singleLine;
	}

	public void setText(String str) {
		synchronized (this) {
			messageKey = null;
			messageArgs = null;
		}
		applyText(str);
	}

	/**
	 * Shows the localised text of key formatted with args; it is formatted again on each tick, so a
	 * change of language shows.
	 */
	public void setMessage(String key, Object[] args) {
		synchronized (this) {
			messageKey = key;
			messageArgs = args;
		}
		applyText(key == null ? null : Localizer.formatString(key, args));
	}

	/**
	 * The layout is asked for outside the label's lock: the paint thread holds its parents' locks
	 * while it waits for this one.
	 */
	private void applyText(String str) {
		synchronized (this) {
			text = str == null ? "" : str;
			measureText();
		}
		revalidate();
	}

	private void measureText() {
		textWidth = text.length() == 0 ? 0 : TextWrapper.getSubstringWidth(text, 0, text.length(), fontId);
	}

	public void setFontSize(int font) {
		synchronized (this) {
			fontId = font;
			measureText();
		}
		revalidate();
	}

	public void setColor(int argb) {
		color = argb;
		colorScheme = null;
		repaint();
	}

	public void setColorScheme(ColorScheme scheme) {
		colorScheme = scheme;
		repaint();
	}

	/**
	 * 0 left, 1 centre, 2 right.
	 */
	public void setAlignment(int align) {
		alignment = align;
		repaint();
	}

	/**
	 * Whether a line cut to the width ends with "...".
	 */
	public void propagateVisible(boolean cutWithEllipsis) {
		ellipsis = cutWithEllipsis;
		revalidate();
	}

	/**
	 * Shows the label for the given number of milliseconds from now, then hides it.
	 */
	public void setDuration(int millis) {
		hideAt = System.currentTimeMillis() + millis;
		GameCanvas2.postCommand(this);
	}

	public void onStart() {
		if (hideAt != 0L) {
			GameCanvas2.postCommand(this);
		}
	}

	public void onProgress() {
		GameCanvas2.postCommandLater(this);
	}

	public void onDone() {
		if (hideAt != 0L && System.currentTimeMillis() >= hideAt) {
			hideAt = 0L;
			GameCanvas2.postCommandLater(this);
			setVisible(false);
		}
	}

	public void onTick() {
		if (messageKey != null) {
			applyText(Localizer.formatString(messageKey, messageArgs));
		}
	}

	public synchronized void computeLayout(int width, int height) {
		int outerW;
		switch (anchorX) {
		case -3:
		case -2:
		case -1:
			// The low 28 bits carry the size, the bits above are flags.
			outerW = width & 0xfffffff;
			break;
		default:
			outerW = anchorX;
			break;
		}
		int available = Math.max(0, outerW - boundsX - boundsY);
		if (text.length() == 0) {
			lines = new String[0];
		} else if (singleLine) {
			lines = new String[] { fitLine(text, available) };
		} else {
			lines = TextWrapper.wrapLines(text, available, fontId);
		}
		int w;
		// a width with flag bits is unbounded (a scrolling view measures its children so): a
		// label that fills takes its text's width there
		if (anchorX == -2 || (anchorX < 0 && (width & ~0xfffffff) != 0)) {
			int widest = 0;
			for (int i = 0; i < lines.length; i++) {
				widest = Math.max(widest, TextWrapper.getSubstringWidth(lines[i], 0, lines[i].length(), fontId));
			}
			w = Math.min(widest, available) + boundsX + boundsY;
		} else {
			w = outerW;
		}
		int h;
		switch (anchorY) {
		case -3:
		case -1:
			h = height & 0xfffffff;
			break;
		case -2:
			h = lines.length * Strings.getLineHeight(fontId) + boundsW + boundsH;
			break;
		default:
			h = anchorY;
			break;
		}
		setFixedWidth(w);
		setFixedHeight(h);
	}

	/**
	 * The part of str that fits into width, ending with "..." when it was cut and the label asks
	 * for it.
	 */
	private String fitLine(String str, int width) {
		if (TextWrapper.getSubstringWidth(str, 0, str.length(), fontId) <= width) {
			return str;
		}
		if (!ellipsis) {
			return TextWrapper.clipText(str, width + 1, 0, fontId);
		}
		int room = width - TextWrapper.getSubstringWidth(ELLIPSIS, 0, ELLIPSIS.length(), fontId);
		return (room > 0 ? TextWrapper.clipText(str, room + 1, 0, fontId) : "") + ELLIPSIS;
	}

	public void paintBackground(ClippedCanvas canvas) {
	}

	public synchronized void paintForeground(ClippedCanvas canvas) {
		if (lines.length == 0) {
			return;
		}
		canvas.setFont(fontId);
		canvas.setColor(colorScheme != null ? colorScheme.getColor(isShown(), consumed, false) : color);
		int innerW = contentW - boundsX - boundsY;
		int x;
		int anchor;
		if (alignment == 1) {
			x = posX + boundsX + (innerW >> 1);
			anchor = 33;
		} else if (alignment == 2) {
			x = posX + boundsX + innerW;
			anchor = 9;
		} else {
			x = posX + boundsX;
			anchor = 1;
		}
		int lineHeight = Strings.getLineHeight(fontId);
		int y = posY + boundsW;
		canvas.pushClip();
		if (canvas.intersectClip(posX + boundsX, posY + boundsW, innerW, contentH - boundsW - boundsH)) {
			for (int i = 0; i < lines.length; i++) {
				canvas.drawText(lines[i], x, y, anchor);
				y += lineHeight;
			}
		}
		canvas.popClip();
	}

	protected void beforeChange() {
	}

	protected void prepareLayout() {
	}

	protected void onEnabledChanged(boolean immediate) {
	}

	protected void onConsumedChanged() {
		if (colorScheme != null) {
			repaint();
		}
	}

	protected boolean isPresentable() {
		return false;
	}

	protected boolean onPress(int x, int y) {
		return false;
	}

	protected boolean onRelease(int x, int y) {
		return false;
	}

	protected boolean onDrag(int x, int y) {
		return false;
	}

	protected boolean onHold(int x, int y) {
		return false;
	}

	protected boolean onDragEnd(int x, int y) {
		return false;
	}

	protected boolean onCancel(int x, int y) {
		return false;
	}

	protected void onReset() {
	}
}
