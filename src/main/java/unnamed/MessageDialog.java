/*
 * Builds a dialog holding an icon view, a body box with a title and a message label, and a close
 * icon, added as children in that order. The public constructor reaches the full one with null
 * icon, title and message and visible set to true. setImage changes panel state and body inset
 * only when image presence changes. setMessage and setVisible drive the states of the message
 * label and the close button.
 */
package unnamed;

public final class MessageDialog extends ThemedPanel {
	private IconView panel;
	private TextLabel titleLabel, messageLabel;
	private IconView closeButton;
	private Box body;
	private boolean hasImage;

	public MessageDialog(EventHandler parent) {
		this(parent, null, true);
	}
	
	private MessageDialog(EventHandler parent, String title, boolean isVisible) {
		this(parent, null, null, true);
	}

	private MessageDialog(EventHandler parent, Padding icon, String title, boolean isVisible) {
		this(parent, null, title, null, isVisible);
	}

	private MessageDialog(EventHandler parent, Padding icon, String title, String message, boolean isVisible) {
		super(parent);
		
		// Set from the icon before setImage runs, so the constructor's setImage call sees no
		// change in presence and leaves the panel state and body inset as created.
		this.hasImage = icon != null;
		
		panel = new IconView(parent);
		panel.setPriority(WidgetFactory.nextId());
		panel.setAnchor(-2, -2);

		body = WidgetFactory.createBox(parent, 1, 0, -3, -2);
		
		titleLabel = WidgetFactory.createTextLabel(parent, title, true, darkScheme);
		titleLabel.propagateVisible(true);
		titleLabel.setAlignment(0);
		titleLabel.setBounds(0, 0, 0, 0);
		titleLabel.setUniformInset(0, 0);
		
		messageLabel = WidgetFactory.createTextLabel(parent, null, true, darkScheme);
		messageLabel.propagateVisible(true);
		messageLabel.setAlignment(0);
		messageLabel.setColorScheme(mutedScheme);
		messageLabel.setUniformInset(0, 0);
		messageLabel.setBounds(0, 0, 0, 0);
		
		closeButton = WidgetFactory.createIcon(parent, new Padding(Strings.CLOSE_ICON, Strings.CLOSE_ICON_FOCUS));
		closeButton.setUniformInset(Dimens.CLOSE_INSET_X, Dimens.CLOSE_INSET_Y);
		closeButton.setAnchor(-2, -2);
		
		addChild(panel);
		addChild(body);
		body.appendChild(titleLabel);
		body.appendChild(messageLabel);
		addChild(closeButton);

		setImage(icon);
		layoutChildrenLinear(Dimens.PANEL_INSET_X, Dimens.PANEL_INSET_Y);
		setTitle(title);
		// A null message leaves the text untouched and puts the message label in state 2.
		setMessage((String)null);
		
		setVisible(isVisible);
	}

	protected boolean isFixedSize() {
		return false;
	}

	/**
	 * Only sets the icon view's uniform inset; the constructor calls it with the panel inset
	 * dimensions.
	 */
	public void layoutChildrenLinear(int insetX, int insetY) {
		panel.setUniformInset(insetX, insetY);
	}
	
	public void setBodySize(int insetX, int insetY) {
		body.setUniformInset(insetX, insetY);
	}
	
	public void setTitleAlignment(int alignment) {
		// Passes the value to the title label as a font size.
		titleLabel.setFontSize(alignment);
	}
	
	public void setImage(Padding image) {
		boolean hasImage = (image != null);
		// The drawable is replaced on every non-null call. Gaining an image sets panel state 0 and
		// body inset (0, BODY_HEIGHT). Losing one sets state 2 and inset (BODY_WIDTH,
		// BODY_HEIGHT).
		if (hasImage) {
			panel.setDrawable(image);
			if (!this.hasImage) {
				panel.setState(0);
				body.setUniformInset(0, Dimens.BODY_HEIGHT);
			}
		} else {
			if (this.hasImage) {
				panel.setState(2);
				body.setUniformInset(Dimens.BODY_WIDTH, Dimens.BODY_HEIGHT);
			}
		}
		this.hasImage = hasImage;
	}
	
	public void setTitle(String text) {
		titleLabel.setText(text);
	}
	
	public void setMessage(String text) {
		if (text == null) {
			messageLabel.setState(2);
		} else {
			messageLabel.setText(text);
			messageLabel.setState(0);
		}
	}
	
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		// The close button takes state 0 when shown and 1 when hidden.
		closeButton.setState(visible ? 0 : 1);
	}
}
