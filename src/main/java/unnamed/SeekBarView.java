/*
 * Draws a horizontal bar with two filled tracks and a knob image, with every size taken from image
 * dimensions looked up through Strings. The constructor caches the knob sizes, computeLayout picks
 * the outer size, setPosition turns that size into track and knob coordinates, and paintForeground
 * scales the primary and secondary values against maxValue into fill widths. Every touch handler
 * returns false, so the values change only through the public setters. The knob switches between
 * its focused and normal image when the consumed state changes.
 */
package unnamed;

public class SeekBarView extends ChainedHandler {
	protected int mode;
	private int modeIcon;
	protected int centerX;
	protected int iconX;
	protected int iconWidth;
	protected int modeResId;
	protected int pad;

	private int playResId = Strings.playBarImage;
	private int playWidth = Strings.getImageHeight(playResId);
	private int volumeResId = Strings.volumeBarImage;
	protected int volumeWidth = Strings.getImageHeight(volumeResId);
	protected int volumeBarWidth = Strings.getImageWidth(volumeResId);
	protected int barX;
	protected int barWidth;
	private int maxValue = 100;
	private int secondaryValue = 0;
	private int primaryValue = 0;

	public SeekBarView(EventHandler parentHandler) {
		super(parentHandler);
		setMode(Strings.knobImage);
		pad = Strings.getImageHeight(Strings.knobFocusedImage);
		centerX = Strings.getImageWidth(Strings.knobFocusedImage);
	}

	/**
	 * Synchronized like paintForeground, so a paint never sees a new mode with stale cached sizes.
	 * The sizes are recomputed only when the image id actually changes, and layout is redone only
	 * while the view is shown.
	 */
	private synchronized void setMode(int mode) {
		if (this.mode != mode) {
			this.mode = mode;
			modeIcon = Strings.getImageWidth(this.mode);
			modeResId = Strings.getImageHeight(this.mode);

			if (isShown())
				revalidate();
		}
	}

	public final int getMaxValue() {
		return maxValue;
	}

	/**
	 * Sets both maxValue and primaryValue to the argument, so afterwards any nonzero value fills
	 * the primary track to its full width.
	 */
	public final void setPrimaryValue(int maxValue) {
		this.maxValue = maxValue;
		setPrimaryValueOnly(this.maxValue);
	}

	public final void setSecondaryValue(int secondaryValue) {
		// Values above maxValue are clamped to it, while smaller or negative values are stored as
		// given. The repaint follows because the secondary fill width depends on this value.
		if (secondaryValue > maxValue) {
			this.secondaryValue = maxValue;
		} else
			this.secondaryValue = secondaryValue;

		repaint();
	}

	public final int getSecondaryValue() {
		return secondaryValue;
	}

	/**
	 * Stores the value with no clamping and no repaint.
	 */
	public final void setPrimaryValueOnly(int primaryValue) {
		this.primaryValue = primaryValue;
	}

	public final int getPrimaryValue() {
		return primaryValue;
	}

	protected final void beforeChange() {
	}

	protected final void prepareLayout() {
	}

	protected final void onEnabledChanged(boolean enabled) {
	}

	public void computeLayout(int maxW, int maxH) {
		// -1 and -3 take the available size, -2 wraps the content, other values are fixed sizes
		int width;
		switch (anchorX) {
			case -3:
			case -1:
				// The mask keeps the low 28 bits of the offered size and clears the top four.
				width = maxW & 0xfffffff;
				break;
			case -2:
				// The wrapped width is twice the knob image width plus both horizontal insets,
				// e.g. a knob of 16 and insets of 4 and 4 give 40.
				width = (modeIcon + modeIcon) + (boundsX + boundsY);
				break;
			default:
				width = anchorX;
				break;
		}
		int height;
		switch (anchorY) {
			case -3:
			case -1:
				height = maxH & 0xfffffff;
				break;
			case -2:
				// The wrapped height is the focused knob height plus both vertical insets.
				height = pad + boundsW + boundsH;
				break;
			default:
				height = anchorY;
				break;
		}
		setFixedWidth((0 << 28) + width);
		setFixedHeight((0 << 28) + height);
	}

	public void setPosition(int translateX, int translateY) {
		super.setPosition(translateX, translateY);

		// margin is the focused knob width minus the current knob width, e.g. 20 and 16 give 4, so
		// the narrower knob is inset on both sides and iconWidth becomes the content width less
		// the insets less 8.
		int margin = centerX - modeIcon;
		iconWidth = contentW - boundsY - boundsX - (margin << 1);
		iconX = posX + boundsX + margin;
		// The track starts one focused-knob width in from the left inset, pulled back by
		// volumeBarWidth. barWidth removes centerX from both ends and adds volumeBarWidth back on
		// each, which keeps the track symmetric.
		barX = posX + boundsX + centerX - volumeBarWidth;
		barWidth = contentW - boundsY - boundsX - (centerX << 1) + (volumeBarWidth << 1);
	}

	protected boolean isPresentable() {
		return false;
	}

	protected void onConsumedChanged() {
		setMode(consumed ? Strings.knobFocusedImage : Strings.knobImage);
	}

	public final void paintBackground(ClippedCanvas clippedCanvas) {
	}

	public synchronized void paintForeground(ClippedCanvas clippedCanvas) {
		int height = contentH - boundsH - boundsW;
		int halfHeight = height >> 1;

		int seekBarY = posY + boundsW + halfHeight;

		// The fill width is barWidth scaled by value/max, e.g. barWidth 200, value 30 and max 100
		// give 60. A zero max yields no fill rather than a division by zero.
		int barRange = maxValue == 0 ? 0 : (barWidth * primaryValue) / maxValue;
		// Each draw is wrapped in pushClip/popClip, so the clip narrowed to one fill width does
		// not cut the draws that follow. The image is drawn only when intersectClip returns true.
		clippedCanvas.pushClip();
		if (barRange > 0 && clippedCanvas.intersectClip(barX, posY - (playWidth >> 1), barRange, contentH))
			clippedCanvas.drawImageAligned(playResId, barRange, playWidth, barX, seekBarY, 18);
		clippedCanvas.popClip();

		barRange = maxValue == 0 ? 0 : (barWidth * secondaryValue) / maxValue;
		clippedCanvas.pushClip();
		if (barRange > 0 && clippedCanvas.intersectClip(barX, posY - (volumeWidth >> 1), barRange, contentH))
			clippedCanvas.drawImageAligned(volumeResId, barRange, volumeWidth, barX, seekBarY, 18);
		clippedCanvas.popClip();

		clippedCanvas.pushClip();
		// The knob is drawn last so it sits on top of both fills, centred on the same y.
		clippedCanvas.drawImageAligned(mode, iconWidth, modeResId, iconX, seekBarY, 18);
		clippedCanvas.popClip();
	}

	public boolean onPress(int x, int y) {
		return false;
	}

	public boolean onRelease(int x, int y) {
		return false;
	}

	public boolean onDrag(int x, int y) {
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

	public final void onTick() {
	}

}
