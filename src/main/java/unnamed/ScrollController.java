/*
 * Smooths FlingList scrolling: requests accumulate in pendingDelta and onDone releases them in
 * steps, with the controller posted through GameCanvas2. Requests are clamped so the offset plus
 * pending movement stays within 0 and maxScroll. Reversing direction drops pending movement.
 */
package unnamed;

final class ScrollController implements ProgressListener2 {
	private static final int MAX_STEP = Dimens.SCROLL_MAX_STEP;
	private FlingList model;
	private int pendingDelta = 0;
	private int direction = 0;
	
	private ScrollController() {}
	
	public ScrollController(FlingList model) {
		this.model = model;
	}

	public synchronized void reset() {
		direction = 0;
		pendingDelta = 0;
	}

	public synchronized int scrollBy(int delta) {
		if (delta != 0) {
			int dir = delta < 0 ? -1 : 1;
			if (direction != dir) {
				direction = dir;
				pendingDelta = 0;
			}
		}

		int distance = 0;
		if (direction != 0) {
			// Clamps against the offset plus what is still pending. For example, offset 10,
			// pending -4 and delta -20 becomes -6. A zero delta with no direction set returns 0
			// and posts nothing.
			if (model.scrollOffset + pendingDelta + delta < 0)
				delta = -model.scrollOffset - pendingDelta;
			else if (model.scrollOffset + pendingDelta + delta > model.maxScroll)
				delta = model.maxScroll - model.scrollOffset - pendingDelta;
			distance = delta;
			pendingDelta += delta;
			GameCanvas2.postCommand(this);
		}
		return distance;
	}
	
	public synchronized int scrollTo(int dest) {
		GameCanvas2.postCommandLater(this);
		// dest is relative to the current offset and is applied at once after clamping, and
		// pending movement is discarded.
		if (model.scrollOffset + dest < 0)
			dest = -model.scrollOffset;
		if (model.scrollOffset + dest > model.maxScroll)
			dest = model.maxScroll - model.scrollOffset;
		
		model.scrollBy(dest);
		pendingDelta = 0;
		direction = 0;
		
		return dest;
	}
	
	public void applyDrag(long offsetY, int offsetX) {
		// Squares the vertical offset and shifts right by 10, keeping the sign, so -64 gives -4096
		// >> 10 = -4.
		long scaled = offsetY * offsetY >> 10;
		if (offsetY < 0) scaled = -scaled;
		model.measureItem((int) scaled);
	}
	
	public void stop() {
		GameCanvas2.postCommandLater(this);
		reset();
	}
	
	public synchronized boolean isMoving() {
		if (pendingDelta != 0) 
			return true;
		return false;
	}

	public void onStart() {
		GameCanvas2.postCommand(this);
	}

	public void onProgress() {
		GameCanvas2.postCommandLater(this);
	}

	public void onDone() {
		// While more than 4 remains, it moves a quarter of the pending amount, clamped to MAX_STEP
		// either way. Pending 40 moves 10 and leaves 30. Four or less is applied in full and the
		// state resets.
		if (pendingDelta > 4 || pendingDelta < -4) {
			int step = pendingDelta >> 2;
			if (step == 0) step = (pendingDelta > 0) ? 1 : -1;
			else if (step > MAX_STEP) step = MAX_STEP;
			else if (step < -MAX_STEP)	step = -MAX_STEP;
			pendingDelta -= step;
			model.scrollBy(step);
		}
		
		if (pendingDelta < -4 || pendingDelta > 4) return;
		GameCanvas2.postCommandLater(this);

		model.scrollBy(pendingDelta);
		direction = 0;
		pendingDelta = 0;
	}
}
