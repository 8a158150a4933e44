package unnamed;

/**
 * Mutable state holder for the MD5 algorithm.
 * Tracks input byte count, internal state registers, and current
 * partial block buffer across incremental update calls.
 */
final class MD5Context {
    public int[] state;
    public byte[] buffer;
    public long byteCount;
    public boolean ready;

    public final void reset() {
        // These are the standard MD5 initial state words as signed ints. The buffer and ready are
        // left unchanged.
        state[0] = 1732584193;
        state[1] = -271733879;
        state[2] = -1732584194;
        state[3] = 271733878;
        byteCount = 0L;
    }

    public MD5Context(Md5Digest parent) {
        ready = true;
        state = new int[4];
        buffer = new byte[64];
        reset();
    }

    public final String toString() {
        // This gives the four state words as signed decimals, not a hex digest.
        return state[0] + " " + state[1] + " " + state[2] + " " + state[3];
    }
}
