package unnamed;

/**
 * A rectangle of a component that must be repainted: left/top is its corner, right/bottom its
 * width and height, as ClippedCanvas.intersectClip takes them.
 */
public final class DirtyRect {
	public int left;
	public int top;
	public int right;
	public int bottom;

	public DirtyRect(int x, int y, int w, int h) {
		left = x;
		top = y;
		right = w;
		bottom = h;
	}

	/**
	 * Returns the part of this rectangle that lies inside the given one (empty when they do not
	 * meet).
	 */
	public DirtyRect intersect(int x, int y, int w, int h) {
		int x0 = Math.max(left, x);
		int y0 = Math.max(top, y);
		int x1 = Math.min(left + right, x + w);
		int y1 = Math.min(top + bottom, y + h);
		return new DirtyRect(x0, y0, Math.max(0, x1 - x0), Math.max(0, y1 - y0));
	}

	public boolean equals(Object o) {
		if (!(o instanceof DirtyRect)) {
			return false;
		}
		DirtyRect r = (DirtyRect) o;
		return r.left == left && r.top == top && r.right == right && r.bottom == bottom;
	}

	public int hashCode() {
		return ((left * 31 + top) * 31 + right) * 31 + bottom;
	}
}
