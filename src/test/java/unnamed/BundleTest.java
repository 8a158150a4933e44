package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

public class BundleTest {

    @Test
    public void readsNestedObjectsAndArrays() {
        Bundle root = new Bundle(" {\"results\": {\"data\": [ {\"SNG_TITLE\":\"One\"}, {\"SNG_TITLE\":\"Two\", \"ids\":[1,[2]]} ], \"total\":2},"
                + " \"empty\":{}, \"none\":[] } ");
        ArrayPayload data = root.getBundle("results").getArray("data");
        assertEquals(2, data.size());
        assertEquals("Two", data.getBundle(1).getString("SNG_TITLE"));
        assertEquals("1", data.getBundle(1).getArray("ids").getString(0));
        assertEquals("[2]", data.getBundle(1).getArray("ids").getString(1));
        assertEquals(0, root.getBundle("empty").size());
        assertEquals(0, root.getArray("none").size());
        // a value of the wrong kind is not an object or an array
        assertNull(root.getBundle("none"));
        assertNull(root.getArray("empty"));
    }

    @Test
    public void unescapesStrings() {
        Bundle b = new Bundle("{\"s\":\"a\\\"b\\\\c\\/d\\n\\t\\u00e9\\u20AC\",\"k\\u0041\":\"x\"}");
        assertEquals("a\"b\\c/d\n\t\u00e9\u20ac", b.getString("s"));
        assertEquals("x", b.getString("kA"));
        // written back and read again, the text is unchanged
        assertEquals(b.getString("s"), new Bundle(b.toString()).getString("s"));
    }

    @Test
    public void convertsNumbersBooleansAndNull() {
        Bundle b = new Bundle("{\"i\":-42,\"l\":1234567890123,\"d\":1.5,\"si\":\"17\",\"t\":true,\"f\":false,"
                + "\"one\":\"1\",\"n\":null,\"w\":\"abc\"}");
        assertEquals(-42, b.getInt("i"));
        assertEquals(1234567890123L, b.getLong("l"));
        assertEquals("1.5", b.getString("d"));
        assertEquals(1, b.getInt("d"));
        assertEquals(17, b.getInt("si"));
        assertEquals("-42", b.getString("i"));
        assertEquals(5, b.getInt("w", 5));
        assertTrue(b.getBoolean("t"));
        assertFalse(b.getBoolean("f", true));
        assertTrue(b.getBoolean("one"));
        assertEquals("true", b.getString("t"));
        assertTrue(b.hasKey("n"));
        assertNull(b.getString("n"));
        assertEquals("dflt", b.getString("n", "dflt"));
        assertEquals(3, b.getInt("n", 3));
        assertEquals(b.toString(), new Bundle(b.toString()).toString());
        assertTrue(b.toString().indexOf("\"n\":null") > 0);
    }

    @Test
    public void absentKeyGivesNullOrTheDefault() {
        Bundle b = new Bundle("{\"a\":1}");
        assertFalse(b.hasKey("x"));
        assertNull(b.getString("x"));
        assertNull(b.getBundle("x"));
        assertNull(b.getArray("x"));
        assertEquals("d", b.getString("x", "d"));
        assertFalse(b.getBoolean("x"));
        assertEquals(9, b.getInt("x", 9));
        try {
            b.getInt("x");
            fail("an absent int must throw");
        } catch (NumberFormatException expected) {
        }
    }

    @Test
    public void handsOutARepeatedKeysValuesInOrder() {
        // as the login answer: user id, account object and user name all under the blank key
        Bundle b = new Bundle("{\"\":\"7\",\"EMAIL\":\"a@b\",\"\":{\"\":\"2030-01-01\",\"\":null},\"\":\"Ann\"}");
        assertEquals("7", b.getString(""));
        Bundle account = b.getBundle("");
        assertEquals("Ann", b.getString(""));
        assertEquals("2030-01-01", account.getString(""));
        assertNull(account.getString(""));
        // a key that occurs once reads the same each time; a repeated one starts again after its last
        assertEquals("a@b", b.getString("EMAIL"));
        assertEquals("a@b", b.getString("EMAIL"));
        assertEquals("7", b.getString(""));
        assertEquals(4, b.size());
        assertEquals("{\"\":\"7\",\"EMAIL\":\"a@b\",\"\":{\"\":\"2030-01-01\",\"\":null},\"\":\"Ann\"}", b.toString());
    }

    @Test
    public void rejectsMalformedText() {
        String[] bad = { "", "[1]", "{\"a\":1", "{\"a\" 1}", "{\"a\":1}x", "{\"a\":tru}", "{\"a\":\"b}", "{a:1}" };
        for (int i = 0; i < bad.length; i++) {
            try {
                new Bundle(bad[i]);
                fail("accepted " + bad[i]);
            } catch (RuntimeException expected) {
            }
        }
    }
}
