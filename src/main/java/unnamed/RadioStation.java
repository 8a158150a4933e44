package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * One bought track in the purchase registry: its registry name, title and track id, whether its
 * file is saved (enabled), and the user who bought it.
 */
public final class RadioStation {
    /** Registry name, the key of the entry (see NamedRegistry). */
    public String name;
    public String title;
    public String trackId;
    /** True once the bought file is saved on the device. */
    public boolean enabled;
    public String userId;

    public RadioStation(String name, String title, String trackId, boolean enabled, String userId) {
        this.name = name;
        this.title = title;
        this.trackId = trackId;
        this.enabled = enabled;
        this.userId = userId;
    }

    static byte[] serialize(RadioStation entry) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.writeUTF(text(entry.name));
        out.writeUTF(text(entry.title));
        out.writeUTF(text(entry.trackId));
        out.writeBoolean(entry.enabled);
        out.writeUTF(text(entry.userId));
        out.close();
        return bytes.toByteArray();
    }

    static RadioStation deserialize(byte[] data) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(data));
        RadioStation entry = new RadioStation(in.readUTF(), in.readUTF(), in.readUTF(), in.readBoolean(), in.readUTF());
        in.close();
        return entry;
    }

    private static String text(String value) {
        return value == null ? "" : value;
    }
}
