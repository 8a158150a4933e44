/*
 * Builds a set of UI actions (button, popup, link, close-popup, text, screen, request) from a
 * bundle and runs one of them. parse wraps the nested "action" bundle, parseAction turns each
 * bundle into a ConnectionInfo and drops those whose condition is unavailable, and execute hands
 * off either to a TaskRunner or to the action getActiveAction picks. Parsing sets two shared
 * flags: hasNetworkCondition, which changes how execute and getActiveAction behave, and
 * requiresConfirm.
 */
package unnamed;

import java.util.Vector;

public final class ActionSet {

	/**
	 * Holds one slot when built through parse, and that slot is null if parseAction rejected the
	 * bundle; when built from an array it holds only accepted actions, ascending by priority.
	 */
	private ConnectionInfo[] actions = null;
	private boolean hasNetworkCondition = false;
	/**
	 * Becomes true as soon as any parsed action reports isAvailable() and is never reset to false.
	 */
	public boolean requiresConfirm = false;

	/**
	 * Null options gives null; otherwise the result always holds exactly one slot, filled from the
	 * "action" sub-bundle.
	 */
	public static ActionSet parse(final Bundle options) {
		ActionSet action = null;

		if (options != null) {
			action = new ActionSet(options.getBundle("action"));
		}

		return action;
	}

	private ActionSet(final Bundle options) {
		this.actions = new ConnectionInfo[1];
		this.actions[0] = this.parseAction(options);
	}

	/**
	 * A failure while reading entries is swallowed, so the actions parsed before it are still kept
	 * and sorted.
	 */
	private ActionSet(final ArrayPayload options) {
		ConnectionInfo ci = null;
		Vector tmp = new Vector();

		try {
			for (int i = 0; i < options.size(); i++) {
				ci = this.parseAction(options.getBundle(i));

				if (ci != null)
					tmp.addElement(ci);
			}
		} catch (final Exception ex) {
		}

		int cpt = tmp.size();
		this.actions = new ConnectionInfo[cpt];

		for (int i = 0; i < cpt; i++) {
			this.actions[i] = (ConnectionInfo) tmp.elementAt(i);
		}

		this.sortByPriority();
	}

	/**
	 * Bubble sort, ascending on maxRetries, which parseAction fills with the priority; each pass
	 * moves the largest remaining value to the end and shrinks the range by one. Example:
	 * priorities [3, 1, 2] become [1, 2, 3] after one pass, and the second pass makes no swap and
	 * stops. On an empty array last becomes -1, the inner loop never runs and the loop exits.
	 */
	private void sortByPriority() {
		int last = this.actions.length;
		boolean swapped = false;
		ConnectionInfo tmp = null;

		do {
			last--;
			swapped = false;

			for (int i = 0; i < last; i++) {
				if (this.actions[i].maxRetries > this.actions[i + 1].maxRetries) {
					tmp = this.actions[i];
					this.actions[i] = this.actions[i + 1];
					this.actions[i + 1] = tmp;
					swapped = true;
				}
			}
		} while (swapped && 0 <= last);
	}

	private ConnectionInfo parseAction(final Bundle data) {

		if (data == null)
			return null;

		boolean isNetTest = false;
		final String status = data.getString("condition", "NONE");
		
		// Without a network condition the entry is kept only when its "condition" (default "NONE")
		// is currently available; with one it is kept whatever its condition and the whole set is
		// marked for network handling.
		if (!((isNetTest = data.getBoolean("network_condition", false)))) {
			if (!AppConfig.isServiceAvailable(status)) {
				return null;
			}
		} else {
			
			this.hasNetworkCondition = true;
		}
		
		// PARSE ACTION AND ITS PRIORITY WEIGHT
		String json = null;

		if ((json = data.getString("type", null)) == null)
			return null;

		// A missing priority gives -1, which the ascending sort places ahead of any non-negative
		// priority.
		final int priority = data.getInt("priority", -1);

		ConnectionInfo action = null;

		if (json.equals("BUTTON")) {
			action = new ButtonItem2(data.getBundle("button"));

		} else if (json.equals("POPUP")) {
			action = new PopupMessage(data.getBundle("popup"));

		} else if (json.equals("LINK")) {
			action = new LinkItem(data.getBundle("link"));

		} else if (json.equals("CLOSE_POPUP")) {
			action  = new ClosePopupItem();

		} else if (json.equals("TEXT")) {
			action = new TextItem(data.getBundle("text"));

		} else if (json.equals("SCREEN")) {
			action = new ScreenLink(data.getBundle("screen"));

		} else if (json.equals("REQUEST")) {
			action = new DisclaimerRequest(data.getBundle("request"));
		}

		// An unknown type leaves action null and is dropped.
		if (action == null)
			return null;

		action.name = json;
		action.maxRetries = priority;
		// The condition string is kept so getActiveAction can recheck availability at run time
		// rather than only at parse time.
		action.status = status;

		if (action.isAvailable()) {
			this.requiresConfirm = true;
		}

		return action;
	}

	// RETURNS FIRST AVAILABLE ACTION IN PRIORITY ORDER
	public final ConnectionInfo getActiveAction() {
		// A lone action is returned without checking its status or the network setting, and it may
		// be null.
		if (this.actions.length == 1) {
			return this.actions[0];
		} else {
			// When any entry carried a network condition, nothing is chosen unless mobile data use
			// is confirmed.
			if (this.hasNetworkCondition && !AppConfig.confirmMobileData())
				return null;
			for (int i = 0, l = this.actions.length; i < l; i++) {

				ConnectionInfo action = this.actions[i];

				if (AppConfig.isServiceAvailable(action.status)) {
					return this.actions[i];
				}
			}
		}

		return null;
	}

	// EXECUTES ACTION
	public final void execute() {
		// Sets with a network condition are handed to a TaskRunner instead of being run here;
		// otherwise a null from getActiveAction means nothing runs.
		if (this.hasNetworkCondition) {
			new TaskRunner(this).start();
		} else {
			final ConnectionInfo action = this.getActiveAction();
			if (action != null)
				action.update();
		}
	}
}
