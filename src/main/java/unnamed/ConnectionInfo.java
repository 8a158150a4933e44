/*
 * Connection base: public status, name and retry limit; subclasses define update and availability.
 */
package unnamed;

public abstract class ConnectionInfo {
    public String status = "NONE";
    public int maxRetries = 10;
    public String name = "UNKNOWN";

    public abstract void update();

    public abstract boolean isAvailable();
}
