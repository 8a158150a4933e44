/*
 * Callback for events: given the source component, an event type byte and data, it returns a
 * boolean.
 */
package unnamed;

public interface EventHandler
{

    boolean onEvent(ChainedHandler component, byte eventType, Object eventData);
}
