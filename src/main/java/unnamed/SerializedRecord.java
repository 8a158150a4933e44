/*
 * Converts a record of text, time, id, flag and checksum to and from a flat byte array. The layout
 * is one length byte, then the text's bytes in the platform default charset, then the time as 8
 * bytes and the three ints as 4 bytes each, all big-endian. A record therefore takes 21 bytes plus
 * the text. Both directions return null on any exception instead of throwing.
 */
package unnamed;

public class SerializedRecord {
    public String text;

    public Long timeValue;

    public int idValue;

    public Integer flagValue;

    private Integer checksum;

    public SerializedRecord(int id, String str, int flag, long timestamp, int checkSum) {
        this.text = str;
        this.idValue = id;
        this.flagValue = flag;
        this.timeValue = timestamp;
        this.checksum = checkSum;
    }

    /**
     * With text "ab" the array is 23 bytes: the time starts at offset 3, the id at 11, the flag at
     * 15 and the checksum at 19 to 22. An array that is too short fails with an index exception
     * and yields null.
     */
    public static SerializedRecord deserialize(byte[] data) {
        SerializedRecord record;
        try {
            // The mask reads the length byte as 0 to 255 rather than as a negative value.
            int offset = data[0] & 0xFF;
            String str = new String(data, 1, offset);
            int cursor = offset + 1;
            long time = ((data[cursor++] & 0xFFL) << 56) |
                    ((data[cursor++] & 0xFFL) << 48) |
                    ((data[cursor++] & 0xFFL) << 40) |
                    ((data[cursor++] & 0xFFL) << 32) |
                    ((data[cursor++] & 0xFFL) << 24) |
                    ((data[cursor++] & 0xFFL) << 16) |
                    ((data[cursor++] & 0xFFL) << 8) |
                    (data[cursor++] & 0xFFL);
            int id = ((data[cursor++] & 0xFF) << 24) |
                    ((data[cursor++] & 0xFF) << 16) |
                    ((data[cursor++] & 0xFF) << 8) |
                    (data[cursor++] & 0xFF);
            int flag = ((data[cursor++] & 0xFF) << 24) |
                    ((data[cursor++] & 0xFF) << 16) |
                    ((data[cursor++] & 0xFF) << 8) |
                    (data[cursor++] & 0xFF);
            int checksum = ((data[cursor++] & 0xFF) << 24) |
                    ((data[cursor++] & 0xFF) << 16) |
                    ((data[cursor++] & 0xFF) << 8) |
                    (data[cursor] & 0xFF);
            record = new SerializedRecord(id, str, flag, time, checksum);
        } catch (Exception e) {
            return null;
        }
        return record;
    }

    /**
     * A null text, time, flag or checksum throws on getBytes or on unboxing, and the method then
     * returns null.
     */
    public static byte[] serialize(SerializedRecord stream) {
        byte[] data;
        try {
            byte[] str = stream.text.getBytes();
            int length = str.length;
            // The array is sized from the encoded byte count, so multi-byte characters fit.
            data = new byte[1 + length + 8 + 4 + 4 + 4];
            data[0] = (byte) length;
            System.arraycopy(str, 0, data, 1, str.length);
            int offset = 1 + str.length;
            long time = stream.timeValue;
            // Each byte is masked out and shifted down. The cast keeps only the low 8 bits, so the
            // sign-extending >> does not matter.
            data[offset++] = (byte) ((time & 0xFF00000000000000L) >> 56);
            data[offset++] = (byte) ((time & 0xFF000000000000L) >> 48);
            data[offset++] = (byte) ((time & 0xFF0000000000L) >> 40);
            data[offset++] = (byte) ((time & 0xFF00000000L) >> 32);
            data[offset++] = (byte) ((time & 0xFF000000L) >> 24);
            data[offset++] = (byte) ((time & 0xFF0000L) >> 16);
            data[offset++] = (byte) ((time & 0xFF00L) >> 8);
            data[offset++] = (byte) (time & 0xFFL);
            int value = stream.idValue;
            data[offset++] = (byte) (value >> 24);
            data[offset++] = (byte) ((value >> 16) & 0xFF);
            data[offset++] = (byte) ((value >> 8) & 0xFF);
            data[offset++] = (byte) (value & 0xFF);
            value = stream.flagValue;
            data[offset++] = (byte) (value >> 24);
            data[offset++] = (byte) ((value >> 16) & 0xFF);
            data[offset++] = (byte) ((value >> 8) & 0xFF);
            data[offset++] = (byte) (value & 0xFF);
            value = stream.checksum;
            data[offset++] = (byte) (value >> 24);
            data[offset++] = (byte) ((value >> 16) & 0xFF);
            data[offset++] = (byte) ((value >> 8) & 0xFF);
            data[offset++] = (byte) (value & 0xFF);
        } catch (Exception ex) {
            return null;
        }
        return data;
    }

    public SerializedRecord() {
    }
}
