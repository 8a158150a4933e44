package unnamed;

/**
 * A scrolling viewport: the components inside it are clipped to its content area and offset by
 * its scroll position on the axes it clips.
 */
public interface Measurable {

	boolean clipsX();

	boolean clipsY();

	int getScrollX();

	int getOffset();

	int getContentX();

	int getContentY();

	int getContentWidth();

	int getContentHeight();
}
