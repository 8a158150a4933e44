package unnamed;

import javax.microedition.rms.RecordComparator;

/**
 * Orders records by their first two bytes read as a key; equal keys compare as 1, never 0.
 */
final class ShortKeyComparator implements RecordComparator {
    public final int compare(byte[] first, byte[] second) {
        // Bytes are signed, so a first byte of 0x80 or more makes the key negative and a negative
        // second byte overrides the high byte.
        int firstKey = first[0] << 8 | first[1];
        int secondKey = second[0] << 8 | second[1];
        if (firstKey < secondKey) {
            return -1;
        } else {
            return 1;
        }
    }
}
