/*
 * A popup row that shows a label beside a toggle icon in mode 0, or above a SeekBarView in mode 1,
 * built in layout. setSeekProgress and setSeekMax forward to the seek bar once it exists and do
 * nothing before that. The lifecycle hooks drive the toggle icon only in mode 0, the only mode
 * that creates it.
 */
package unnamed;

final public class TextRowItem extends PopupDialog {

	private byte mode;
	private String label;
	private IconView toggle;

	public TextRowItem(byte callback, int[] layerOrderCodes, String label) {
		this(callback, layerOrderCodes, label, (byte) 0);
	}

	public TextRowItem(byte callback, int[] layerOrderCodes, String label, byte mode) {
		super(label, callback, layerOrderCodes);
		this.mode = mode;
		this.label = label;
	}

	private SeekBarView seekBar;

	protected void layout(EventHandler eventHandler, Box layout) {
		// mode 0: icon next to the label, mode 1: label above a seek bar
		TextLabel _label = WidgetFactory.createLabel(eventHandler, label, false, 0xFF000000);

		if (mode == 0) {
			_label.setAnchor(-2, -2);

			Box hbox = WidgetFactory.createBox(eventHandler, 0, 0, -2, -2);
			toggle = WidgetFactory.createIcon(eventHandler, Strings.toggleImage, 24);
			toggle.setInsets(0, 0, Dimens.iconSpacing, 0);
			hbox.appendChild(toggle);
			hbox.appendChild(_label);
			layout.appendChild(hbox);
		} else if (mode == 1) {
			layout.appendChild(_label);

			// layout can run again. -1 marks that there was no previous bar; otherwise the old
			// bar's max value carries over to the new one.
			int maxValue = -1;
			if (seekBar != null) {
				maxValue = seekBar.getMaxValue();
			}

			seekBar = new SeekBarView(eventHandler);
			seekBar.setPriority(WidgetFactory.nextId());
			seekBar.setAnchor(-1, -2);
			if (maxValue >= 0)
				seekBar.setPrimaryValue(maxValue);

			seekBar.setBounds(Dimens.horizontalPadding, Dimens.verticalPadding, Dimens.horizontalPadding, Dimens.verticalPadding);
			layout.appendChild(seekBar);
		}

		layout.setAnchor(-2, -2);
	}

	protected boolean canFocus() {
		return false;
	}

	public void setSeekProgress(int progress) {
		if (seekBar != null) {
			// setPrimaryValue sets both the bar's max and primary value to progress.
			seekBar.setPrimaryValue(progress);
		}
	}

	public void setSeekMax(int max) {
		if (seekBar != null) {
			// The bar clamps this value to its current max.
			seekBar.setSecondaryValue(max);
		}
	}

	protected boolean hasTitle() {
		return false;
	}

	protected void onLoaded() {
		super.onLoaded();
		// In mode 0, layout must run before this, since toggle is created there.
		if (mode == 0)
			toggle.onStart();
	}

	protected boolean handleCommand(ChainedHandler origin, byte command, Object param) {
		return false;
	}

	protected void onLayout() {
		super.onLayout();
		if (mode == 0)
			toggle.onProgress();
	}
}
