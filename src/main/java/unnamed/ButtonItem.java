/*
 * Configures a MessageDialog panel to show a fixed title, message and image. It ignores keys, does
 * nothing on start or stop, reports no value and always reports itself ready.
 */
package unnamed;

public final class ButtonItem extends Behavior {

	public ButtonItem(EventHandler handler, String name, String title,
			String message, Padding image) {
		super(handler);
		this.name = name;
		this.text = title;
		this.image = image;
		this.message = message;
	}

	private String name;
	private String text;
	private String message;
	private Padding image;

	public final ThemedPanel createChild(ThemedPanel container) {
		MessageDialog panel;
		// A container that is already a MessageDialog is reused and reconfigured in place. Any
		// other container is ignored and a new dialog is built for owner, so callers must use the
		// returned panel.
		if (container instanceof MessageDialog)
			panel = (MessageDialog) container;
		else
			panel = new MessageDialog(owner);
		panel.setImage(image);
		panel.setTitle(text);
		panel.setMessage(message);
		panel.setVisible(enabled);
		panel.layoutChildrenLinear(0, 0);
		panel.setBodySize(Dimens.bodyWidth, Dimens.bodyHeight);
		panel.setImage(Strings.defaultImage);

		return panel;
	}

	public final void onStart() {

	}

	public final void onStop() {

	}

	public final boolean onKey(byte key) {
		return false;
	}

	public final void setFont(Padding image) {
		this.image = image;
	}

	public final String getName() {
		return name;
	}

	public final String getText() {
		return text;
	}

	public final Object getValue() {
		return null;
	}

	public final boolean isReady() {
		return true;
	}
}
