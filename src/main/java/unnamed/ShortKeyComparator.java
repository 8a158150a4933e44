package unnamed;

import javax.microedition.rms.RecordComparator;

/**
 * Orders records by their first two bytes read as a key; equal keys compare as 1, never 0.
 */
final class ShortKeyComparator implements RecordComparator {
    public final int compare(byte[] first, byte[] second) {
        // Bytes are signed, so each is masked to read the key as an unsigned 16-bit value.
        int firstKey = (first[0] & 0xFF) << 8 | (first[1] & 0xFF);
        int secondKey = (second[0] & 0xFF) << 8 | (second[1] & 0xFF);
        if (firstKey < secondKey) {
            return -1;
        } else {
            return 1;
        }
    }
}
