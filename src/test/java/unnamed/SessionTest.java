package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SessionTest {

    @Test
    public void decryptsWhatItEncrypts() {
        Session session = new Session("0123456789abcdef");
        String[] texts = { "", "1234567", "12345678", "{\"k\":\"v\"}", "p\u00e4ss \u20ac w\u00f6rd" };
        for (int i = 0; i < texts.length; i++) {
            String secret = session.encrypt(texts[i]);
            assertEquals(0, secret.length() % 8);
            assertFalse(secret.equals(texts[i]));
            for (int c = 0; c < secret.length(); c++) {
                assertTrue(secret.charAt(c) < 256);
            }
            assertEquals(texts[i], new Session("0123456789abcdef").decrypt(secret));
        }
    }

    @Test
    public void anotherKeyDoesNotDecrypt() {
        // the licence key is bound to the user and to the device
        String key = RangeHeader.buildKeyPart(Md5Digest.hashStringHex("user@host"), Md5Digest.hashStringHex("device-1"));
        String other = RangeHeader.buildKeyPart(Md5Digest.hashStringHex("user@host"), Md5Digest.hashStringHex("device-2"));
        String licence = new Session(key).encrypt("{\"a\":{\"b\":1},\"c\":\"d\"}");
        String result;
        try {
            result = new Session(other).decrypt(licence);
        } catch (IllegalArgumentException e) {
            result = null;
        }
        assertFalse("{\"a\":{\"b\":1},\"c\":\"d\"}".equals(result));
    }

    @Test
    public void streamPathRoundTrip() {
        // as the stream URL is built: encode(encrypt(encode(payload)))
        String payload = "abc\u00a41\u00a4123\u00a40";
        String path = RangeHeader.encode(new Session("").encrypt(RangeHeader.encode(payload)));
        for (int c = 0; c < path.length(); c++) {
            assertTrue("0123456789abcdef".indexOf(path.charAt(c)) >= 0);
        }
        assertEquals(payload, RangeHeader.decode(new Session("").decrypt(RangeHeader.decode(path))));
    }
}
