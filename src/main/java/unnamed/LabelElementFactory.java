package unnamed;

/**
 * Behavior whose child is a LoadingDialog; it reuses an existing dialog instead of creating a new
 * one.
 */
public final class LabelElementFactory extends Behavior {
	private String message = null;
	private boolean visible = false;
	private Object[] args = null;
	private int index;

	public final ThemedPanel createChild(ThemedPanel existing) {
		LoadingDialog dialog = null;
		if (existing instanceof LoadingDialog) {
			dialog = (LoadingDialog) existing;
		}
		if (dialog != null) {
			dialog.setMessage(message, visible, args);
			dialog.setProgressValue(index);
		} else {
			dialog = new LoadingDialog(owner, message, visible, args, index);
		}
		return dialog;
	}

	public final boolean isReady() {
		return false;
	}

	public final void onStart() {
	}

	public final void onStop() {
	}

	public final boolean onKey(byte key) {
		return true;
	}

	public final Object getValue() {
		return null;
	}

	/**
	 * The params argument is ignored; args is always null and the progress index is -1.
	 */
	public LabelElementFactory(EventHandler parent,
			String message, Object[] params) {
		super(parent);
		this.message = message;
		visible = true;
		args = null;
		index = -1;
	}
}
