package unnamed;

/**
 * Orders tracks by title; a null title throws.
 */
public final class NameComparator implements Comparator {
	public final int compare(Track o1, Track o2) {
		return o1.title.compareTo(o2.title);
	}
}
