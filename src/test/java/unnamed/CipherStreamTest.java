package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

public class CipherStreamTest {

    private static byte[] sample(int length) {
        byte[] data = new byte[length];
        // repeats every 6 KiB block, with runs of zeros
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (i % 6144 % 7 == 0 ? 0 : i % 6144 * 31);
        }
        return data;
    }

    /** Runs the first 2 KiB of every 6 KiB block through the cipher, resetting the IV per block as Decompressor does. */
    private static byte[] blocks(CipherStream cipher, byte[] src, boolean encode) {
        byte[] out = (byte[]) src.clone();
        for (int off = 0; off + 6144 <= src.length; off += 6144) {
            cipher.setKey(RangeHeader.KEY);
            int n = encode ? cipher.encodeBytes(src, off, out, off, 2048) : cipher.decodeBytes(src, off, out, off, 2048);
            assertEquals(2048, n);
        }
        return out;
    }

    @Test
    public void audioBlocksRoundTrip() {
        byte[] key = "0123456789abcdef".getBytes();
        byte[] plain = sample(3 * 6144);
        byte[] secret = blocks(new CipherStream(key, 0, 16, RangeHeader.KEY), plain, true);
        assertFalse(Arrays.equals(Arrays.copyOfRange(plain, 0, 2048), Arrays.copyOfRange(secret, 0, 2048)));
        // the other 4 KiB of each block pass unchanged
        assertArrayEquals(Arrays.copyOfRange(plain, 2048, 6144), Arrays.copyOfRange(secret, 2048, 6144));
        // with the IV reset per block, equal blocks encrypt alike
        assertArrayEquals(Arrays.copyOfRange(secret, 0, 2048), Arrays.copyOfRange(secret, 2 * 6144, 2 * 6144 + 2048));
        assertArrayEquals(plain, blocks(new CipherStream(key, 0, 16, RangeHeader.KEY), secret, false));
    }

    @Test
    public void chainsBlocksAndDependsOnKeyAndIv() {
        byte[] plain = new byte[32];
        byte[] key = "xx0123456789abcdefxx".getBytes();
        byte[] a = new byte[32];
        new CipherStream(key, 2, 16, 5L).encodeBytes(plain, 0, a, 0, 32);
        // equal plain blocks give different cipher blocks
        assertFalse(Arrays.equals(Arrays.copyOfRange(a, 0, 8), Arrays.copyOfRange(a, 8, 16)));
        byte[] b = new byte[32];
        new CipherStream(key, 3, 16, 5L).encodeBytes(plain, 0, b, 0, 32);
        assertFalse(Arrays.equals(a, b));
        new CipherStream(key, 2, 16, 6L).encodeBytes(plain, 0, b, 0, 32);
        assertFalse(Arrays.equals(a, b));
        // a key given at an offset decodes in place; a tail shorter than a block passes unchanged
        byte[] c = new byte[36];
        System.arraycopy(a, 0, c, 0, 32);
        c[35] = 9;
        assertEquals(36, new CipherStream("0123456789abcdef".getBytes(), 0, 16, 5L).decodeBytes(c, 0, c, 0, 36));
        assertArrayEquals(new byte[] { 0, 0, 0, 9 }, Arrays.copyOfRange(c, 32, 36));
        assertArrayEquals(plain, Arrays.copyOfRange(c, 0, 32));
    }
}
