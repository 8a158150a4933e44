/*
 * Builds a FlagLayout from shorthand values, repeating one value across top, bottom, right, left
 * and the two paddings as each constructor chooses.
 */
package unnamed;

public final class Padding extends FlagLayout {
	
	private Padding(int top, int bottom, int right, int left, int paddingH, int paddingV) {
		super(top, bottom, right, left, paddingH, paddingV);
	}
	
	public Padding(int v, int h, int s, int t) {
		this(v, v, v, h, s, t);
	}
	
	public Padding(int v, int h, int t) {
		this(v, v, v, h, t, t);
	}
	
	public Padding(int h, int v) {
		this(h, v, v, h, v, v);
	}
	
	public Padding(int h) {
		this(h, h, h, h, h, h);
	}
	
}
