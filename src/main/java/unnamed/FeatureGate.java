package unnamed;

/**
 * Singleton whose isActive always returns false, whatever enabled holds.
 */
public final class FeatureGate {
	private static FeatureGate instance = null;
	private boolean enabled = false;

	private FeatureGate() {
	}

	public static FeatureGate getInstance() {
		if (instance == null) {
			instance = new FeatureGate();
		}
		return instance;
	}

	public final boolean isActive() {
		return false;
	}
}
