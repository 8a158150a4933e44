/*
 * Package-private final class that implements DefaultHolder and declares no members of its own.
 */
package unnamed;

final class NoopListener implements DefaultHolder {
}
