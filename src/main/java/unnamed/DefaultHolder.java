package unnamed;

public interface DefaultHolder {
	
	/**
	 * Shared default instance.
	 */
	DefaultHolder defaultValue = new NoopListener();
}
