package unnamed;

/**
 * Server-described action of type "REQUEST": it sends the music-store mail request (1159). Its
 * answer runs onSuccess or onFailure (through CustoHelper.confirmRequest and cancelRequest),
 * each the first available action of the "success" or "failure" entry.
 */
public final class DisclaimerRequest extends ConnectionInfo {
	public Runnable onSuccess;
	public Runnable onFailure;

	public DisclaimerRequest(Bundle request) {
		this.name = "REQUEST";
		this.onSuccess = outcome(request.getBundle("success"));
		this.onFailure = outcome(request.getBundle("failure"));
	}

	/**
	 * A missing or empty entry runs nothing: a Thread without a target has an empty run().
	 */
	private static Runnable outcome(Bundle entry) {
		ActionSet actions = ActionSet.parse(entry);
		if (actions == null) {
			return new Thread();
		}
		return new TaskRunner(actions);
	}

	public final void update() {
		ApiRequest2.callGateway(1159, null, false);
	}

	public final boolean isAvailable() {
		return true;
	}
}
