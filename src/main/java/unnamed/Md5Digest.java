/*
 * Computes MD5 digests of byte arrays and strings through static helpers, each using a fresh
 * instance. Input goes into stateA: its 64-byte buffer collects partial blocks, and transformBlock
 * folds every complete block into its four state words. computeDigest copies stateA into stateB,
 * pads the copy, appends the bit length and reads the 16 result bytes from its state words.
 * stateB.ready keeps that result until updateState runs again. toHexString and toString render it
 * as 32 lowercase hex characters.
 */
package unnamed;

public final class Md5Digest {

    private MD5Context stateA = new unnamed.MD5Context(this);
    /**
     * Scratch copy that computeDigest pads and finalizes, so finishing never disturbs stateA.
     */
    private MD5Context stateB = new unnamed.MD5Context(this);
    /**
     * Reused by every decodeBlock call; transformBlock consumes it at once, so one block at a time
     * is held.
     */
    private int[] workBuffer = new int[16];

    /**
     * The first byte is 0x80 and the rest are zero; computeDigest takes between 1 and 64 bytes of
     * it.
     */
    private static final byte[] PADDING = new byte[] {
            (byte)0x80,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,
            0,0,0,0,0,0,0,0,0,0,0,0,0,0,0,0
    };

    /**
     * stateB starts not ready, so the first computeDigest always finalizes a fresh copy.
     */
    public Md5Digest() {
        stateA.reset();
        stateB.ready = false;
    }

    private byte[] computeDigest() {
        if (!stateB.ready) {
            unnamed.MD5Context src = stateA;
            unnamed.MD5Context dst = stateB;
            System.arraycopy(src.buffer, 0, dst.buffer, 0, dst.buffer.length);
            System.arraycopy(src.state, 0, dst.state, 0, dst.state.length);
            dst.ready = src.ready;
            dst.byteCount = src.byteCount;

            // byteCount holds a count of bits, since updateState adds length shifted left by 3;
            // lastBlockSize is that count in bytes modulo 64.
            long bitCount = stateB.byteCount;
            int lastBlockSize = (int)(stateB.byteCount >>> 3 & 0x3FL);
            // Pads to 56 modulo 64 so the 8-byte length closes a block. For 3 bytes hashed,
            // lastBlockSize is 3 and shift is 53, giving 64 bytes. For 60 bytes, shift is 60,
            // giving 120 and then 128 bytes, two blocks.
            int shift = lastBlockSize < 56 ? 56 - lastBlockSize : 120 - lastBlockSize;

            updateState(stateB, PADDING, 0, shift);

            // The bit count captured before padding is written low byte first, so padding bytes
            // are not counted.
            byte[] trailer = new byte[8];
            trailer[0] = (byte)(bitCount & 0xFF);
            trailer[1] = (byte)(bitCount >>> 8 & 0xFF);
            trailer[2] = (byte)(bitCount >>> 16 & 0xFF);
            trailer[3] = (byte)(bitCount >>> 24 & 0xFF);
            trailer[4] = (byte)(bitCount >>> 32 & 0xFF);
            trailer[5] = (byte)(bitCount >>> 40 & 0xFF);
            trailer[6] = (byte)(bitCount >>> 48 & 0xFF);
            trailer[7] = (byte)(bitCount >>> 56 & 0xFF);

            updateState(stateB, trailer, 0, 8);
            // Set only after the trailer, because updateState clears the flag on each call,
            // including the two above.
            stateB.ready = true;
        }

        // Each state word yields four digest bytes, low byte first, in state order.
        int[] words = stateB.state;
        byte[] digest = new byte[16];
        int wPos = 0;
        for (int bPos = 0; bPos < 16; bPos += 4) {
            digest[bPos]     = (byte)words[wPos];
            digest[bPos + 1] = (byte)(words[wPos] >>> 8);
            digest[bPos + 2] = (byte)(words[wPos] >>> 16);
            digest[bPos + 3] = (byte)(words[wPos] >>> 24);
            wPos++;
        }
        return digest;
    }

    private String toHexString() {
        byte[] digestBytes = computeDigest();
        StringBuffer hexBuf = new StringBuffer(digestBytes.length << 1);
        for (int i = 0; i < digestBytes.length; i++) {
            int unsigned = digestBytes[i] & 0xFF;
            // A leading zero keeps every byte at two characters, e.g. 0x0A becomes 0a.
            if (unsigned < 16) {
                hexBuf.append("0");
            }
            hexBuf.append(Integer.toHexString(unsigned));
        }
        return hexBuf.toString();
    }

    public static String hashToHex(byte[] data) {
        Md5Digest d = new Md5Digest();
        d.updateBytes(data);
        return d.toHexString();
    }

    public static byte[] hashStringBytes(String input) {
        Md5Digest d = new Md5Digest();
        d.updateString(input);
        return d.computeDigest();
    }

    public static String hashStringHex(String input) {
        Md5Digest d = new Md5Digest();
        d.updateString(input);
        return d.toHexString();
    }

    public final String toString() {
        return toHexString();
    }

    private void updateState(unnamed.MD5Context state, byte[] input, int offset, int length) {
        // stateB.ready is cleared whichever context is passed, so new input invalidates a cached
        // digest.
        stateB.ready = false;
        if (length + offset > input.length) {
            length = input.length - offset;
        }
        // Bytes already waiting in the buffer, i.e. bytes so far modulo 64.
        int bufIdx = (int)(state.byteCount >>> 3) & 0x3F;
        state.byteCount += (long)(length << 3);
        int space = 64 - bufIdx;
        int consumed = 0;

        // Fills the pending block, then transforms whole 64-byte blocks straight from input. For
        // example, with 60 bytes buffered and 10 new, 4 complete the block, the loop does not run,
        // and 6 go to the tail copy at index 0.
        if (length >= space) {
            System.arraycopy(input, offset, state.buffer, bufIdx, space);
            transformBlock(state, decodeBlock(state.buffer, 64, 0));
            for (consumed = space; consumed + 63 < length; consumed += 64) {
                transformBlock(state, decodeBlock(input, 64, consumed));
            }
            bufIdx = 0;
        }

        // Fewer than 64 leftover bytes are placed after those already buffered, awaiting more
        // input or the padding.
        if (consumed < length) {
            int pos = consumed;
            while (consumed < length) {
                state.buffer[bufIdx + consumed - pos] = input[consumed + offset];
                consumed++;
            }
        }
    }

    private void updateBytes(byte[] data) {
        int len = data.length;
        updateState(stateA, data, 0, len);
    }

    private void updateString(String s) {
        // String.getBytes uses the platform default charset, so non-ASCII text may hash
        // differently between devices.
        updateBytes(s.getBytes());
    }

    /**
     * Each step mixes b, c and d with its own function, adds a, the message word x and the
     * constant ac, rotates left by s bits and adds b. Only the mixing function differs among md5F,
     * md5G, md5H and md5I.
     */
    private static int md5F(int a, int b, int c, int d, int x, int s, int ac) {
        int t = a + (b & c | ~b & d);
        t = t + x + ac;
        t = t << s | t >>> (32 - s);
        return t + b;
    }

    private static int md5G(int a, int b, int c, int d, int x, int s, int ac) {
        int t = a + (b & d | c & ~d);
        t = t + x + ac;
        t = t << s | t >>> (32 - s);
        return t + b;
    }

    private static int md5H(int a, int b, int c, int d, int x, int s, int ac) {
        int t = a + (b ^ c ^ d);
        t = t + x + ac;
        t = t << s | t >>> (32 - s);
        return t + b;
    }

    private static int md5I(int a, int b, int c, int d, int x, int s, int ac) {
        int t = a + (c ^ (b | ~d));
        t = t + x + ac;
        t = t << s | t >>> (32 - s);
        return t + b;
    }

    /**
     * Builds 16 words from 64 bytes at startIdx, low byte first; & 0xFF stops negative bytes from
     * sign-extending.
     */
    private int[] decodeBlock(byte[] block, int blockSize, int startIdx) {
        int wi = 0;
        for (int i = 0; i < 64; i += 4) {
            workBuffer[wi] = block[i + startIdx] & 0xFF
                    | (block[i + 1 + startIdx] & 0xFF) << 8
                    | (block[i + 2 + startIdx] & 0xFF) << 16
                    | (block[i + 3 + startIdx] & 0xFF) << 24;
            wi++;
        }
        return workBuffer;
    }

    /**
     * Runs the four 16-step rounds of the MD5 compression function on one decoded block, rotating
     * the roles of a, b, c and d each step.
     */
    private static void transformBlock(unnamed.MD5Context ctx, int[] x) {
        int a = ctx.state[0];
        int b = ctx.state[1];
        int c = ctx.state[2];
        int d = ctx.state[3];

        a = md5F(a, b, c, d, x[0], 7, -680876936);
        d = md5F(d, a, b, c, x[1], 12, -389564586);
        c = md5F(c, d, a, b, x[2], 17, 606105819);
        b = md5F(b, c, d, a, x[3], 22, -1044525330);
        a = md5F(a, b, c, d, x[4], 7, -176418897);
        d = md5F(d, a, b, c, x[5], 12, 1200080426);
        c = md5F(c, d, a, b, x[6], 17, -1473231341);
        b = md5F(b, c, d, a, x[7], 22, -45705983);
        a = md5F(a, b, c, d, x[8], 7, 1770035416);
        d = md5F(d, a, b, c, x[9], 12, -1958414417);
        c = md5F(c, d, a, b, x[10], 17, -42063);
        b = md5F(b, c, d, a, x[11], 22, -1990404162);
        a = md5F(a, b, c, d, x[12], 7, 1804603682);
        d = md5F(d, a, b, c, x[13], 12, -40341101);
        c = md5F(c, d, a, b, x[14], 17, -1502002290);
        b = md5F(b, c, d, a, x[15], 22, 1236535329);

        a = md5G(a, b, c, d, x[1], 5, -165796510);
        d = md5G(d, a, b, c, x[6], 9, -1069501632);
        c = md5G(c, d, a, b, x[11], 14, 643717713);
        b = md5G(b, c, d, a, x[0], 20, -373897302);
        a = md5G(a, b, c, d, x[5], 5, -701558691);
        d = md5G(d, a, b, c, x[10], 9, 38016083);
        c = md5G(c, d, a, b, x[15], 14, -660478335);
        b = md5G(b, c, d, a, x[4], 20, -405537848);
        a = md5G(a, b, c, d, x[9], 5, 568446438);
        d = md5G(d, a, b, c, x[14], 9, -1019803690);
        c = md5G(c, d, a, b, x[3], 14, -187363961);
        b = md5G(b, c, d, a, x[8], 20, 1163531501);
        a = md5G(a, b, c, d, x[13], 5, -1444681467);
        d = md5G(d, a, b, c, x[2], 9, -51403784);
        c = md5G(c, d, a, b, x[7], 14, 1735328473);
        b = md5G(b, c, d, a, x[12], 20, -1926607734);

        a = md5H(a, b, c, d, x[5], 4, -378558);
        d = md5H(d, a, b, c, x[8], 11, -2022574463);
        c = md5H(c, d, a, b, x[11], 16, 1839030562);
        b = md5H(b, c, d, a, x[14], 23, -35309556);
        a = md5H(a, b, c, d, x[1], 4, -1530992060);
        d = md5H(d, a, b, c, x[4], 11, 1272893353);
        c = md5H(c, d, a, b, x[7], 16, -155497632);
        b = md5H(b, c, d, a, x[10], 23, -1094730640);
        a = md5H(a, b, c, d, x[13], 4, 681279174);
        d = md5H(d, a, b, c, x[0], 11, -358537222);
        c = md5H(c, d, a, b, x[3], 16, -722521979);
        b = md5H(b, c, d, a, x[6], 23, 76029189);
        a = md5H(a, b, c, d, x[9], 4, -640364487);
        d = md5H(d, a, b, c, x[12], 11, -421815835);
        c = md5H(c, d, a, b, x[15], 16, 530742520);
        b = md5H(b, c, d, a, x[2], 23, -995338651);

        a = md5I(a, b, c, d, x[0], 6, -198630844);
        d = md5I(d, a, b, c, x[7], 10, 1126891415);
        c = md5I(c, d, a, b, x[14], 15, -1416354905);
        b = md5I(b, c, d, a, x[5], 21, -57434055);
        a = md5I(a, b, c, d, x[12], 6, 1700485571);
        d = md5I(d, a, b, c, x[3], 10, -1894986606);
        c = md5I(c, d, a, b, x[10], 15, -1051523);
        b = md5I(b, c, d, a, x[1], 21, -2054922799);
        a = md5I(a, b, c, d, x[8], 6, 1873313359);
        d = md5I(d, a, b, c, x[15], 10, -30611744);
        c = md5I(c, d, a, b, x[6], 15, -1560198380);
        b = md5I(b, c, d, a, x[13], 21, 1309151649);
        a = md5I(a, b, c, d, x[4], 6, -145523070);
        d = md5I(d, a, b, c, x[11], 10, -1120210379);
        c = md5I(c, d, a, b, x[2], 15, 718787259);
        b = md5I(b, c, d, a, x[9], 21, -343485551);

        // Adds the round output to the stored words, so each block builds on all earlier ones.
        ctx.state[0] += a;
        ctx.state[1] += b;
        ctx.state[2] += c;
        ctx.state[3] += d;
    }
}
