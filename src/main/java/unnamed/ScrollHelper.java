/*
 * Lays a view's children side by side in one row and, when their total width exceeds the view,
 * scrolls them sideways as a looping marquee. isInside does the layout and decides whether
 * scrolling is needed; onStart and onProgress mark the view attached or detached, and scrolling
 * runs only while it is attached and overflowing. Each onDone call advances the animation one
 * step, and handleEvent paints the children shifted by the current offset. The lock keeps offset
 * stable while a paint reads it.
 */
package unnamed;

class ScrollHelper implements InputHandler {
	private int maxScroll;
	private byte state;
	private int offset;
	private int ticks;
	private boolean overflowing;
	private boolean attached;
	private int baseOffset;
	private final Object lock;
	private boolean scrolling;
	private final AnimatedView view;

	public ScrollHelper(final AnimatedView view) {
		this.state = 0;
		this.offset = 0;
		this.ticks = 0;
		this.overflowing = false;
		this.attached = false;
		this.baseOffset = 0;
		this.lock = new Object();
		this.scrolling = false;
		this.view = view;
		this.view.setAnchor(-1, -2);
	}

	/**
	 * Rewinds the animation to its initial wait with no offset.
	 */
	public final void onPress() {
		synchronized (this.lock) {
			this.state = 0;
			this.offset = 0;
			this.ticks = 0;
		}
	}

	public final void onRelease() {
	}

	public final void onHover() {
	}

	public final boolean isInside(int n, final int n2) {
		final int size = AnimatedView.getItems(this.view).size();
		// This sum wraps to a value whose low 28 bits are all set, so each child measures against
		// the largest size the field holds.
		final int n3 = (1 << 28) + Integer.MAX_VALUE;
		int n4 = 0;
		int n5 = 0;
		final int n6 = n2 - (AnimatedView.getPaddingTop(this.view) + AnimatedView.getPaddingBottom(this.view));
		n -= AnimatedView.getPaddingLeft(this.view) + AnimatedView.getPaddingRight(this.view);
		for (int i = 0; i < size; ++i) {
			final ChainedHandler child;
			(child = (ChainedHandler)AnimatedView.getItemsB(this.view).elementAt(i)).computeLayout(n3, n6);
			n5 += child.contentW;
			n4 = Math.max(n4, child.contentH);
		}
		for (int j = 0; j < size; ++j) {
			final ChainedHandler child2 = (ChainedHandler)AnimatedView.getItemsC(this.view).elementAt(j);
			// Centres each child vertically in the tallest child's height; heights 30 and 20 give
			// a 5 pixel margin above and below.
			final int margin = n4 - child2.contentH >> 1;
			child2.setFixedHeight(0 << 28 | n4);
			child2.setInsets(0, margin, 0, margin);
		}
		// A fixed anchorX is used as given, -1 fills the offered width, and anything else takes
		// the content width capped at the offered width. Padding is added in the last two cases.
		if (this.view.anchorX > 0) {
			this.view.setFixedWidth(0 << 28 | (this.view.anchorX & 0xFFFFFFF));
		} else if (this.view.anchorX == -1) {
			this.view.setFixedWidth(0 << 28 | ((n & 0xFFFFFFF) + AnimatedView.getPaddingLeft(this.view) + AnimatedView.getPaddingRight(this.view)));
		} else {
			this.view.setFixedWidth(0 << 28 | (Math.min(n5, n & 0xFFFFFFF) + AnimatedView.getPaddingLeft(this.view) + AnimatedView.getPaddingRight(this.view)));
		}
		this.view.setFixedHeight(0 << 28 | (n4 + AnimatedView.getPaddingTop(this.view) + AnimatedView.getPaddingBottom(this.view)));
		// The excess width is the scroll distance; a 300 wide row in a 240 wide view scrolls 60
		// pixels.
		if (n5 > this.view.contentW) {
			this.overflowing = true;
			this.startScrolling();
			this.maxScroll = n5 - this.view.contentW;
		} else {
			this.overflowing = false;
			this.stopScrolling();
			this.maxScroll = 0;
		}
		return true;
	}

	public final boolean isOutside(final int n, final int n2) {
		return false;
	}

	public final void onLeave() {
		this.baseOffset = 0;
		// With justify 0 the row is centred, so the draw shifts right by half the excess and the
		// scroll sweeps from one end to the other.
		if (this.overflowing && this.view.justify == 0) {
			this.baseOffset = this.maxScroll >> 1;
		}
	}

	public final boolean handleEvent(final ClippedCanvas clippedCanvas) {
		clippedCanvas.pushClip();
		if (clippedCanvas.intersectClip(this.view.posX, this.view.posY, this.view.contentW, this.view.contentH)) {
			synchronized (this.lock) {
				// The shift is undone after painting so later drawing on the canvas is not offset.
				clippedCanvas.translate(this.baseOffset - this.offset, 0);
				for (int size = AnimatedView.getItemsD(this.view).size(), i = 0; i < size; ++i) {
					((ChainedHandler)AnimatedView.getItemsE(this.view).elementAt(i)).paintDirty(clippedCanvas);
				}
				clippedCanvas.translate(-this.baseOffset + this.offset, 0);
			}
		}
		clippedCanvas.popClip();
		return true;
	}

	public final void onStart() {
		this.attached = true;
		if (this.overflowing) {
			this.startScrolling();
		}
	}

	public final void onProgress() {
		this.attached = false;
		this.stopScrolling();
	}

	private synchronized void startScrolling() {
		if (AnimatedView.getItemsF(this.view).size() <= 0) {
			return;
		}
		// Scrolling starts only with children present, overflow, the view attached and no scroll
		// already running.
		if (this.scrolling || !this.overflowing) {
			return;
		}
		if (!this.attached) {
			return;
		}
		this.scrolling = true;
		this.onPress();
		GameCanvas2.postCommand(this);
	}

	private synchronized void stopScrolling() {
		if (this.scrolling) {
			GameCanvas2.postCommandLater(this);
			this.onPress();
			this.scrolling = false;
			this.view.repaint();
		}
	}

	/**
	 * A three-step cycle: wait 100 calls, move one pixel per call until maxScroll, wait 100 more,
	 * then jump back to 0. With maxScroll 60 one cycle takes 260 calls.
	 */
	public final void onDone() {
		synchronized (this.lock) {
			switch (this.state) {
			case 0: {
				++this.ticks;
				if (this.ticks >= 100) {
					this.ticks = 0;
					this.state = 1;
					break;
				}
				break;
			}
			case 1: {
				++this.offset;
				if (this.offset >= this.maxScroll) {
					this.offset = this.maxScroll;
					this.state = 2;
				}
				this.view.repaint();
				break;
			}
			case 2: {
				++this.ticks;
				if (this.ticks >= 100) {
					this.ticks = 0;
					this.offset = 0;
					this.state = 0;
					this.view.repaint();
					break;
				}
				break;
			}
			}
		}
	}
}
