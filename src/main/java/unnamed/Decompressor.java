/*
 * Decodes a buffer in 6144-byte blocks: only the first 2048 bytes of each block pass through a
 * CipherStream, and the other 4096 are copied unchanged. The decoders live in a two-slot static
 * array. inflate builds them through init on first use, unless loadKey has already filled a slot
 * and set the initialized flag.
 */
package unnamed;

public final class Decompressor {
    private static final long key = RangeHeader.KEY;
    /**
     * Indexed by the offset argument of inflate, so inflate can only use slot 0 or 1.
     */
    private static CipherStream[] sms = new CipherStream[2];
    private static boolean initialized = false;

    /**
     * Rebuilds slot 0 and the slot named by ApiClient.keyIndex; when that index is 0, the same
     * slot is built twice.
     */
    private static final synchronized void init() {
        Decompressor.sms[0] = new CipherStream(ApiClient.keys[0], 0, ApiClient.keys[0].length, key);
        final int index = ApiClient.keyIndex;
        Decompressor.sms[index] = new CipherStream(ApiClient.keys[index], 0,
                ApiClient.keys[index].length, key);
        Decompressor.initialized = true;
    }

    public static void loadKey(String source, int part) {
        final String hash = Md5Digest.hashStringHex(source);
        String[] defaultValues = {};
        final byte[] bytes = RangeHeader.buildKeyBytes(defaultValues, 16);
        Decompressor.sms[part] = new CipherStream(bytes, 0, bytes.length, key);
        Decompressor.initialized = true;
    }

    /**
     * Decodes the first 2k of every 6k block and copies the remaining 4k unchanged.
     * 
     * @return the number of bytes produced in the destination
     */
    public static int inflate(byte[] source, byte[] destination, int available, int offset) {
        if (!Decompressor.initialized) {
            init();
        }
        try {
            final int length = source.length;
            int src_index = 0;
            int dest_index = 0;
            // Only whole blocks are processed: with 13000 source bytes, blocks is 2 and the last
            // 712 bytes are neither decoded nor copied.
            final int blocks = length / 6144;
            if (blocks == 0) {
                // all
                System.arraycopy(source, 0, destination, 0, available);
            }
            for (int n = 0; n < blocks; ++n) {
                sms[offset].setKey(Decompressor.key);
                dest_index += sms[offset].decodeBytes(source, src_index, destination, dest_index,
                        2 * 1024);
                src_index += 2 * 1024;
                // copy the rest as is
                System.arraycopy(source, src_index, destination, dest_index, 4 * 1024);
                src_index += 4 * 1024;
                dest_index += 4 * 1024;
            }
            return dest_index;
        }
        catch (final Exception e) {
            return 0;
        }
    }

}
