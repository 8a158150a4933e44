package unnamed;

/**
 * Full-width strip at the top of a CommandScreen, above its content. It follows the screen's
 * look: mode 2 gives it the light background and mode 3 the dark one; other modes leave it as
 * it is.
 */
public final class CommandBar extends Box {

	public CommandBar(EventHandler handler) {
		super(handler);
		setPriority(WidgetFactory.nextAltId());
		setAnchor(-1, Dimens.spacing);
		setBackgroundImage(Strings.IMAGE_DARK, -16777216);
	}

	public final void applyMode(int mode) {
		switch (mode) {
		case 2:
			setBackgroundImage(Strings.IMAGE_LIGHT, -10000537);
			repaint();
			break;
		case 3:
			setBackgroundImage(Strings.IMAGE_DARK, -16777216);
			repaint();
			break;
		}
	}
}
