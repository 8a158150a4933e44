/*
 * Holds a kind byte and start, end and step integers.
 */
package unnamed;

final class Span {
	public byte kind;
	public int start;
	public int end;
	public int step;
	
	public Span(byte kind, int start, int end, int step) {
		this.kind = kind;
		this.start = start;
		this.end = end;
		this.step = step;
	}		
}
