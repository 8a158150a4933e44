package unnamed;

/**
 * A labelled byte range; two ranges are equal when offset and length match.
 */
public final class ByteRange {
  public String label;
  public String source;
  public long offset;
  public long length;

  public ByteRange(String label, String source, long offset, long length) {
    this.label = label;
    this.source = source;
    this.offset = offset;
    this.length = length;
  }

  /**
   * label and source are ignored; hashCode is not overridden to match.
   */
  public final boolean equals(Object o) {
    if (!(o instanceof ByteRange))
      return false;
    ByteRange other = (ByteRange) o;
    if (other.offset == offset && other.length == length)
      return true;
    return false;
  }
}
