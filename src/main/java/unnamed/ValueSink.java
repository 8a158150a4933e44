package unnamed;

/**
 * Receives int and byte values.
 */
public interface ValueSink {

    /**
     * Receives one int value.
     */
    void acceptInt(int value);

    /**
     * Receives one byte value.
     */
    void acceptByte(byte value);

}
