package unnamed;

/**
 * Settings row: a localised title above a localised info line, with an indicator on the right
 * chosen by the mode: -1 none, 0 and 3 an arrow to a choice or a further page, 1 the toggle on,
 * 2 the toggle off, 4 the busy spinner while the setting is being applied. A click on a toggle
 * flips it (dispatchEnter); on any other row it raises event 16.
 */
public final class OptionGroup extends TwoLinePanel {
	private int mode;

	public OptionGroup(EventHandler handler, String titleKey, Object[] titleArgs, String infoKey, Object[] infoArgs,
			int mode) {
		super(handler);
		setLabels(titleKey, titleArgs, infoKey, infoArgs);
		setSelection(mode);
	}

	public final void setLabels(String titleKey, Object[] titleArgs, String infoKey, Object[] infoArgs) {
		titleLabel.setMessage(titleKey, titleArgs);
		detailLabel.setMessage(infoKey, infoArgs);
		detailLabel.setState(infoKey == null ? 2 : 0);
	}

	public final void setSelection(int mode) {
		this.mode = mode;
		int image;
		switch (mode) {
		case 0:
		case 3:
			image = Strings.arrowIcon;
			break;
		case 1:
			image = Strings.toggleIconOn;
			break;
		case 2:
			image = Strings.toggleIconOff;
			break;
		default:
			image = -1;
			break;
		}
		if (image == -1) {
			icon.setState(2);
		} else {
			icon.setImage(image);
			icon.setState(0);
		}
		if (mode == 4) {
			showBusy();
		} else {
			hideProgress();
		}
	}

	/**
	 * A toggle row (mode 1 or 2) flips on enter, as FormRow does: the item is set active or not,
	 * the indicator follows, and event 18 (now on) or 19 (now off) is sent. Other rows send 16.
	 */
	public final boolean dispatchEnter(Behavior item) {
		if (isShown() && (mode == 1 || mode == 2)) {
			boolean on = mode == 2;
			item.setActive(on);
			setSelection(on ? 1 : 2);
			return dispatch(this, on ? (byte) 18 : (byte) 19, item);
		}
		return super.dispatchEnter(item);
	}
}
