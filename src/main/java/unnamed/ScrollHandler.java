/*
 * Animates a FlingScrollPanel by holding a pending offset and applying it a step at a time in
 * onDone, with GameCanvas2 asked to run this handler through postCommand. scrollBy and snapTo
 * clamp the target so the panel's scroll offset stays between 0 and its maximum; snapTo applies it
 * at once. offset and direction are shared state, guarded by synchronized on reset, scrollBy,
 * snapTo and isMoving, while onDone and fling run unsynchronized.
 */
package unnamed;

/**
 * Handles smooth scroll animation.
 */
final class ScrollHandler implements ProgressListener2 {

    private static final int maxStep = Dimens.SCROLL_STEP_LIMIT;
    private FlingScrollPanel owner;
    private int offset = 0;
    // 0=idle, 1=forward, -1=backward
    private int direction = 0;

    private ScrollHandler() {
    }

    public ScrollHandler(FlingScrollPanel panel) {
        owner = panel;
    }

    public final synchronized void reset() {
        direction = 0;
        offset = 0;
        FlingScrollPanel.resetTargetOffset(owner, 0);
    }

    /**
     * A delta that reverses direction drops the remaining offset; a zero delta while idle returns
     * 0. The pending offset is clamped, not added to: at scroll 10 with max 100, delta -30 gives
     * -10.
     */
    public final synchronized int scrollBy(int delta) {
        if(delta != 0) {
            int newDir = delta < 0 ? -1 : 1;
            if(direction != newDir) {
                direction = newDir;
                offset = 0;
            }
        }
        if(direction != 0) {
            if(FlingScrollPanel.getScrollOffset(owner) + delta < 0) {
                offset = -FlingScrollPanel.getScrollOffset(owner);
            } else if(FlingScrollPanel.getScrollOffset(owner) + delta > FlingScrollPanel.getMaxOffset(owner)) {
                offset = FlingScrollPanel.getMaxOffset(owner) - FlingScrollPanel.getScrollOffset(owner);
            } else {
                offset = delta;
            }
            GameCanvas2.postCommand(this);
            return offset;
        }
        return 0;
    }

    public final synchronized int snapTo(int delta) {
        GameCanvas2.postCommandLater(this);
        int clamped = delta;
        if(FlingScrollPanel.getScrollOffset(owner) + delta < 0) {
            clamped = -FlingScrollPanel.getScrollOffset(owner);
        }
        if(FlingScrollPanel.getScrollOffset(owner) + delta > FlingScrollPanel.getMaxOffset(owner)) {
            clamped = FlingScrollPanel.getMaxOffset(owner) - FlingScrollPanel.getScrollOffset(owner);
        }
        owner.scrollBy(clamped);
        offset = 0;
        direction = 0;
        return clamped;
    }

    public final void fling(long velocity, int direction) {
        // The impulse is velocity squared divided by 1024 with the velocity's sign; velocity 64
        // gives 4096 >> 10 = 4, and -64 gives -4.
        long impulse = velocity * velocity >> 10;
        if(velocity < 0) {
            impulse = -impulse;
        }
        owner.scrollByFling((int)impulse);
    }

    public final void onStart() {
        GameCanvas2.postCommand(this);
    }

    public final synchronized boolean isMoving() {
        if(offset != 0) {
            return true;
        }
        return false;
    }

    public final void onProgress() {
        GameCanvas2.postCommandLater(this);
    }

    // Tiered step size based on remaining offset
    public final void onDone() {
        int step;
        // Each step is a quarter of the remaining offset, capped at maxStep either way: offset 40
        // takes steps 10, 7, 5, 4, 3, 2, 2, 1, 1, 1, and the last 4 is then applied whole.
        if(offset > 4 || offset < -4) {
            if((step = offset >> 2) == 0) {
                step = offset > 0 ? 1 : -1;
            } else if(step > maxStep) {
                step = maxStep;
            } else if(step < -maxStep) {
                step = -maxStep;
            }
            offset -= step;
            owner.scrollBy(step);
            owner.onScrolled(step);
        }
        // Also reached in the same call right after a step brings the remainder within ±4, so the
        // animation ends without another round.
        if(offset >= -4 && offset <= 4) {
            GameCanvas2.postCommandLater(this);
            owner.scrollBy(offset);
            owner.onScrolled(offset);
            direction = 0;
            offset = 0;
            owner.onFlingEnd();
        }
        if(FlingScrollPanel.getScrollHint(owner) != null && FlingScrollPanel.isOverflowing(owner)) {
            FlingScrollPanel.getScrollHint(owner).markActive();
        }
    }

    /**
     * Clears the pending offset and direction, so isMoving reports false afterwards.
     */
    public final void stop() {
        GameCanvas2.postCommandLater(this);
        reset();
    }
}
