package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Files on the emulator's memory card root c/ through FileStore, and the response cache that keeps
 * its entries in RMS and its bodies in those files.
 */
public class StorageTest {

    private static final String CACHE = "file:///c/cache/";

    @BeforeClass
    public static void startHost() {
        Emulator.host();
        PlatformInfo.init();
        FileHandle.createDirectory(CACHE);
        FeatureFlags.putString("cache.location", CACHE);
        FeatureFlags.putString("suggest.bigger.storage.ns", "true");
        DatabaseHelper.initStore(1L << 40, 1L << 40);
    }

    private static byte[] bytes(int length, int seed) {
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = (byte) (i * seed);
        }
        return data;
    }

    private static byte[] readAll(FileHandle file, int length) {
        byte[] data = new byte[length];
        file.openInput(0);
        int done = 0;
        for (int n; done < length && (n = file.read(data, done, length - done)) > 0;) {
            done += n;
        }
        assertEquals(length, done);
        return data;
    }

    @Test
    public void filesAreWrittenAndReadBackOnTheMemoryCard() {
        byte[] data = bytes(70000, 7);
        FileHandle out = new FileHandle("tmp.dl");
        // missing folders are made on the way
        assertEquals("file:///c/music/tmp/tmp.dl", out.open("file:///c/music/tmp/"));
        out.seek(0, 0);
        out.write(data, 0, data.length);
        out.close();
        assertTrue(FileStore.exists("file:///c/music/tmp/tmp.dl"));

        FileHandle in = new FileHandle("tmp.dl");
        in.open("file:///c/music/tmp/");
        assertEquals(70000L, in.getFileSize());
        assertArrayEquals(data, readAll(in, 70000));
        in.close();

        // a download resumes at the bytes already kept
        FileHandle resume = new FileHandle("tmp.dl");
        resume.open("file:///c/music/tmp/");
        resume.seek(1000, 0);
        resume.write(new byte[] { 1, 2, 3 }, 0, 3);
        assertEquals(1003, resume.written);
        resume.close();
        FileHandle again = new FileHandle("tmp.dl");
        again.open("file:///c/music/tmp/");
        byte[] head = readAll(again, 1003);
        again.close();
        assertEquals(data[999], head[999]);
        assertArrayEquals(new byte[] { 1, 2, 3 }, new byte[] { head[1000], head[1001], head[1002] });

        assertTrue(FileStore.listFiles("file:///c/music/").contains("file:///c/music/tmp/tmp.dl"));
        assertTrue(FileStore.deleteFile("file:///c/music/tmp/tmp.dl"));
        assertFalse(FileStore.exists("file:///c/music/tmp/tmp.dl"));
    }

    /** Reads the cache's own record store, left open since the cache holds it open too. */
    private static boolean inRecordStore(String key) throws Exception {
        RecordStore store = RecordStore.openRecordStore("dzUserData", false);
        for (RecordEnumeration e = store.enumerateRecords(null, null, false); e.hasNextElement();) {
            SerializedRecord entry = SerializedRecord.deserialize(e.nextRecord());
            if (entry != null && key.equals(entry.text)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void cachedAnswersAreKeptAndExpireAfterADay() throws Exception {
        String key = ResourcePaths.buildPath(5, "42");
        byte[] answer = "{\"results\":{\"ADD_STATUS\":true}}".getBytes();
        assertFalse(DatabaseHelper.hasEntry(5, key));

        DatabaseHelper.putEntry(5, key, answer);
        assertTrue(DatabaseHelper.hasEntry(5, key));
        assertTrue(inRecordStore(key));
        assertFalse(DatabaseHelper.isExpired(5, key));
        InputStream in = DatabaseHelper.openStream(5, key);
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != -1;) {
            body.write(b);
        }
        DatabaseHelper.releaseStream(in);
        assertArrayEquals(answer, body.toByteArray());

        assertTrue(DatabaseHelper.removeEntry(5, key, true));
        assertNull(DatabaseHelper.getEntry(5, key));
        assertFalse(inRecordStore(key));
        assertFalse(FileStore.exists(CACHE + key));

        // an answer stored two days ago is still there but expired; a missing one is not expired
        String old = ResourcePaths.buildPath(5, "43");
        DatabaseHelper.storeEntry(new SerializedRecord(5, old, 10, System.currentTimeMillis() - 2 * 86400000L, 0));
        assertTrue(DatabaseHelper.hasEntry(5, old));
        assertTrue(DatabaseHelper.isExpired(5, old));
        assertFalse(DatabaseHelper.isExpired(5, key));
    }
}
