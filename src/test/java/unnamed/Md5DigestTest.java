package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class Md5DigestTest {

    @Test
    public void digestsMatchTheKnownValues() {
        assertEquals("d41d8cd98f00b204e9800998ecf8427e", Md5Digest.hashStringHex(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5Digest.hashStringHex("abc"));
        // more than one 64-byte block
        assertEquals("57edf4a22be3c955ac49da2e2107b67a",
                Md5Digest.hashStringHex("12345678901234567890123456789012345678901234567890123456789012345678901234567890"));
        assertEquals(Md5Digest.hashStringHex("abc"), Md5Digest.hashToHex("abc".getBytes()));
    }
}
