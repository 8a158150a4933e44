package unnamed;

/**
 * Container that scrolls its content vertically.
 * Handles scroll steps, pointer drags, fling gestures, focus maintenance
 * and a scroll indicator.
 */
public class FlingScrollPanel extends Box implements Measurable
{
    /** Whether content exceeds visible area */
    private boolean overflowing = false;
    /** Current scroll offset in pixels */
    private int offset = 0;
    /** Scroll offset expected after the current scroll has finished */
    private int targetOffset = 0;
    /** Maximum scroll offset */
    private int maxOffset = 0;
    /** Length of the scroll indicator in pixels */
    private int scrollThreshold = 0;
    /** Scroll step size per key press */
    private int scrollStep = 0;
    /** Pointer Y position for drag/fling calculation */
    private int lastPointerY;
    /** Timestamp of last pointer event */
    private long lastPointerTime = 0;
    /** Whether a pointer drag is in progress */
    private boolean flinging = false;
    /** Scroll position indicator */
    private ScrollHint scrollHint;
    /** Fling ScrollHandler for momentum scrolling */
    private ScrollHandler flingScroller;
    /** Recent drag steps (distance, elapsed ms) used to compute the fling velocity */
    private final int[][] velocityHistory = new int[20][2];
    /** Circular buffer index for velocity history */
    private int historyIndex = -1;
    /** Number of valid entries in history */
    private int historyCount = 0;
    /** Whether dragging clears the focus */
    private boolean snapPending = true;
    /** Drag distance accumulated since the focused child changed */
    private int pendingDelta = 0;
    /** Focused child seen at the last drag step */
    private Component focusedItem = null;
    
    /** Maximum velocity history entries */
    private static final int MAX_VELOCITY_HISTORY = 20;
    /** Minimum pointer movement in pixels that scrolls */
    private static final int TAP_DISTANCE_THRESHOLD = 5;
    /** Maximum age (ms) of the last move for a fling to start */
    private static final int TAP_TIME_THRESHOLD = 100;
    /** Time (ms) after which the velocity history is discarded */
    private static final int VELOCITY_REVERSAL_TIME = 80;
    /** Accumulated drag distance after which the focus is cleared */
    private static final int SNAP_MIN_OFFSET = 5;
    
    /**
     * Creates a new FlingScrollPanel.
     * @param handler the event handler
     */
    public FlingScrollPanel(EventHandler handler)
    {
        // The hint and fling handler keep a reference to this panel, so they are created after the
        // base constructor has run.
        super(handler);
        scrollHint = new ScrollHint(this);
        flingScroller = new ScrollHandler(this);
        scrollStep = Dimens.SCROLL_STEP;
    }
    
    /**
     * Always returns false.
     */
    public final boolean clipsX()
    {
        return false;
    }

    /**
     * Clips its children vertically, the axis it scrolls.
     */
    public final boolean clipsY()
    {
        return true;
    }

    /**
     * No horizontal scrolling.
     * 
     * @return always 0
     */
    public final int getScrollX()
    {
        return 0;
    }
    
    /**
     * Gets the current scroll offset.
     * @return scroll offset in pixels
     */
    public final int getOffset() { return offset; }
    
    /**
     * Returns the absolute X position where content area starts (after left border).
     */
    public final int getContentX() { return posX + boundsX; }
    
    /**
     * Returns the absolute Y position where content area starts (after top border).
     */
    public final int getContentY() { return posY + boundsW; }
    
    /**
     * Returns the width of content area (viewport width minus left/right borders).
     */
    public final int getContentWidth() { return contentW - boundsX - boundsY; }
    
    /**
     * Returns the height of content area (viewport height minus top/bottom borders).
     */
    public final int getContentHeight() { return contentH - boundsW - boundsH; }

    /**
     * Sets child height and determines if scrolling is needed.
     * @param height child total height
     */
    protected final void setContentHeight(int height)
    {
        int viewportHeight = contentH;
        
        if (height > viewportHeight)
        {
            // Content exceeds viewport - setup scrolling
            overflowing = true;
            // Largest offset that still fills the viewport; content 300 high in a 100 high
            // viewport gives 200.
            maxOffset = height - viewportHeight;
            
            // Calculate scroll threshold based on content/viewport ratio
            int minThreshold = 3 * Strings.getImageHeight(Strings.MARKER_TOP);
            // Indicator length scales with the visible fraction: viewport 100, content 400 gives
            // 100*100/400 = 25, raised to at least three marker heights so it stays visible.
            int calculatedThreshold = viewportHeight * viewportHeight / height;
            scrollThreshold = Math.max(minThreshold, calculatedThreshold);
            
            // Reset position if beyond bounds
            if (offset > maxOffset)
            {
                // Shrunk content can leave the offset past the new end; the step is negative and
                // pulls the view back before the offset is clamped.
                flingByStep(maxOffset - offset);
                offset = maxOffset;
                repaint();
            }
        }
        else
        {
            // Content fits - no scrolling needed
            overflowing = false;
            // Content fits, so the hint is reset to hidden and the offset forced to 0; any earlier
            // scroll position is dropped.
            scrollHint.onProgress();
            flingScroller.onProgress();
            maxOffset = 0;
            offset = 0;
        }
    }
    
    /**
     * Starts fling scrolling with velocity.
     * @param velocity fling velocity
     * @return amount scrolled
     */
    protected final int scrollByFling(int velocity)
    {
        // targetOffset records where the fling is expected to stop, not the current position.
        int scrolled = flingScroller.scrollBy(velocity);
        targetOffset = offset + scrolled;
        return scrolled;
    }
    
    /**
     * Instantly scrolls by discrete step.
     * @param step scroll amount
     * @return actual amount scrolled
     */
    protected final int flingByStep(int step)
    {
        // A snap finishes immediately, so the target equals the current offset.
        int scrolled = flingScroller.snapTo(step);
        targetOffset = offset;
        onScrolled(scrolled);
        return scrolled;
    }
    
    /**
     * Get fling panel target offset.
     * @return target offset after animations finish.
     */
    protected final int getTargetOffset() { return targetOffset; }
    
    /**
     * Stops fling animation if active.
     * @return true if animation was running
     */
    private boolean finishFlingIfDone()
    {
        // Returns true only when a fling was actually stopped, letting callers treat that key or
        // press as consumed.
        if (flingScroller.isMoving())
        {
            flingScroller.stop();
            onFlingEnd();
            return true;
        }
        return false;
    }
    
    /** Called when fling ends */
    protected void onFlingEnd() { }
    
    /**
     * Advances to next focusable item or scrolls down.
     * @return true if moved/scrolled
     */
    protected boolean stepForward()
    {
        // Direction 3 is forward; a visible neighbour is preferred over scrolling the content.
        Component focusable = findFocusable((byte) 3);
        // Try to find focusable child first
        if (focusable != null && focusable.isInView())
        {
            findComponentAny((byte) 3);
            return true;
        }
        // No child focus - scroll down if possible
        else if (offset < maxOffset)
        {
            // Scroll by one step and clamp, so the last step may be shorter than scrollStep.
            offset += scrollStep;
            if (offset > maxOffset)
            {
                offset = maxOffset;
            }
            repaint();
            // Try to restore focus to child after scrolling
            focusable = findFocusable((byte) 3);
            if (focusable != null && focusable.isInView())
            {
                findComponentAny((byte) 3);
            }
            else
            {
                // A focused child that scrolled out of view loses focus instead of staying focused
                // off-screen.
                Component focused = findDeepestFocus();
                if (focused != null && !focused.isInView())
                {
                    focused.releaseFocus();
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Moves to previous focusable item or scrolls up.
     * @return true if moved/scrolled
     */
    protected boolean stepBackward()
    {
        // Direction 2 is backward; mirrors stepForward with the offset clamped at 0.
        Component focusable = findFocusable((byte) 2);
        // Try to find focusable child first
        if (focusable != null && focusable.isInView())
        {
            findComponentAny((byte) 2);
            return true;
        }
        // No child focus - scroll up if possible
        else if (offset > 0)
        {
            offset -= scrollStep;
            if (offset < 0)
            {
                offset = 0;
            }
            repaint();
            // Try to restore focus to child after scrolling
            focusable = findFocusable((byte) 2);
            if (focusable != null && focusable.isInView())
            {
                findComponentAny((byte) 2);
            }
            else
            {
                Component focused = findDeepestFocus();
                if (focused != null && !focused.isInView())
                {
                    focused.releaseFocus();
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * Scrolls by pixel amount, clamped to bounds.
     * @param amount pixels to scroll
     */
    protected final void scrollBy(int amount)
    {
        // Clamped to [0, maxOffset]; with no overflow maxOffset is 0, so the offset stays 0.
        offset += amount;
        if (offset < 0)
        {
            offset = 0;
        }
        else if (offset > maxOffset)
        {
            offset = maxOffset;
        }
        repaint();
    }
    
    /** Called after scroll position changes */
    protected void onScrolled(int amount) { }
    
    /**
     * Moves focus in the given navigation direction.
     * Directions 2 and 3 first try the neighbours of the focused child.
     * Delegates to parent if no focusable component is found.
     * 
     * @param state the navigation direction
     * @return the newly focused Component
     */
    public final Component findComponentAny(byte state)
    {
        Component focused = findDeepestFocus();
        if (focused != null)
        {
            Component focusable = null;
            // Directions 0 and 1 have no neighbour link here and fall through to the parent
            // search.
            switch (state)
            {
                case 0:
                case 1:
                break;
                case 2:
                focusable = focused.navPrev;
                break;
                case 3:
                focusable = focused.navNext;
                break;
            }
            if (focusable != null && focusable.isInView())
            {
                focusable.requestFocus();
                // Focus only counts as moved if the neighbour accepted it; otherwise the parent
                // search runs.
                if (focusable.consumed)
                {
                    return focusable;
                }
            }
        }
        return super.findComponentAny(state);
    }
    
    /**
     * Checks if panel can be displayed (content overflows and no child fully visible).
     * @return true if presentable
     */
    protected boolean isPresentable()
    {
        boolean allChildrenOffscreen = true;
        int childCount = children.size();
        
        for (int i = 0; i < childCount; i++)
        {
            Component child = (Component)children.elementAt(i);
            if (child.isInView())
            {
                // Calculate child position relative to scroll offset
                int childTop = child.posY - offset;
                int childBottom = child.posY + child.contentH - offset;
                int viewportTop = posY;
                int viewportBottom = posY + contentH;
                
                // Check if child is fully visible within the viewport
                boolean fullyVisible = childTop >= viewportTop && childBottom <= viewportBottom;
                if (fullyVisible)
                {
                    allChildrenOffscreen = false;
                    break;
                }
            }
        }
        
        // Presentable when overflowing and no child is fully visible
        return overflowing && allChildrenOffscreen;
    }
    
    /**
     * Handles consumed state changes and shows the scroll hint.
     */
    public final void onConsumedChanged()
    {
        super.onConsumedChanged();
        if (consumed)
        {
            // Gaining consumed state stops any running fling so the view stays where it is.
            finishFlingIfDone();
            if (overflowing && scrollHint != null)
            {
                scrollHint.markActive();
            }
        }
    }
    
    /**
     * Prepares layout for children.
     */
    protected void prepareLayout()
    {
        super.prepareLayout();
        if (scrollHint != null)
        {
            scrollHint.onProgress();
        }
        if (flingScroller != null)
        {
            flingScroller.reset();
        }
        // A new layout always starts at the top.
        offset = 0;
    }
    
    /**
     * Arranges children and sets content height.
     */
    public void computeLayout(int padding, int extraHeight)
    {
        int originalAlignment = anchorY;
        
        // Temporarily override children alignment to allow overflow
        if (direction == 1)
        {
            int childCount = children.size();
            for (int i = 0; i < childCount; i++)
            {
                Component child = (Component)children.elementAt(i);
                if (child.anchorY < 0)
                {
                    child.anchorY = -2;
                }
            }
            anchorY = -2;
        }
        
        super.computeLayout(padding, extraHeight);
        
        if (direction == 1)
        {
            anchorY = originalAlignment;
            
            int calculatedHeight = getFixedHeight();
            int requestedHeight = extraHeight;
            // The low 28 bits of extraHeight hold the available height; the top bits are masked
            // off before the borders are added.
            int maxHeight = (extraHeight & 0x0FFFFFFF) + boundsW + boundsH;
            
            // Detect overflow
            if (calculatedHeight > maxHeight)
            {
                // Taller content is capped to the available height and becomes scrollable.
                setFixedHeight(maxHeight - boundsW - boundsH);
            }
            else if (anchorY == -3)
            {
                setFixedHeight(extraHeight);
            }
            
            // Uses the unclipped height so maxOffset reflects the whole content.
            setContentHeight(calculatedHeight);
        }
    }
    
    /**
     * Clears focus chain and resets scroll.
     */
    public void clearFocusChain()
    {
        super.clearFocusChain();
        offset = 0;
        targetOffset = 0;
        if (scrollHint != null)
        {
            scrollHint.onProgress();
        }
    }
    
    /**
     * Paints visible children with scroll offset translation.
     */
    protected final void paintExtra(ClippedCanvas canvas, byte flag)
    {
        int currentOffset = offset;
        
        canvas.pushClip();
        // Children are painted only when the viewport intersects the current clip; the clip is
        // restored in either case.
        if (canvas.intersectClip(posX, posY, contentW, contentH))
        {
            // Apply scroll offset to visible children
            canvas.translate(0, -currentOffset);
            
            for (int i = 0; i < children.size(); i++)
            {
                Component child = (Component)children.elementAt(i);
                child.paintDirty(canvas);
                paintChild(canvas, child);
            }
            
            canvas.translate(0, currentOffset);
        }
        canvas.popClip();
        
        if (scrollHint != null)
        {
            scrollHint.draw(canvas);
        }
    }
    
    /**
     * Handles key press for focus navigation and scrolling.
     * @param action key event type
     * @param key key code
     * @return true if handled
     */
    public final boolean onPress(int action, int key)
    {
        boolean handled = false;
        
        // Only keys 10003 (down) and 10002 (up) get scroll handling; other keys go to the base
        // class.
        if (key != 10003 && key != 10002)
        {
            handled = super.onPress(action, key);
        }
        else
        {
            int childCount = children.size();
            for (int i = 0; i < childCount; i++)
            {
                children.elementAt(i);
            }
            
            // Try to handle with focused child first
            Component focused = getFocusedChild();
            // A focused child gets the first chance to handle the key.
            if (focused != null && focused.handlePress(action, key))
            {
                handled = true;
            }
            // Handle navigation - no focused child
            else if (key == 10003)
            {
                // Down button
                handled = finishFlingIfDone();
                if (!handled)
                {
                    handled = stepForward();
                    // Show scroll hint when scrolling occurs
                    if (scrollHint != null && overflowing)
                    {
                        scrollHint.markActive();
                    }
                }
            }
            // Up button
            else if (key == 10002)
            {
                // stop fling first, then scroll up by step
                finishFlingIfDone();
                handled = stepBackward();
                // Show scroll hint when scrolling occurs
                if (scrollHint != null && overflowing)
                {
                    scrollHint.markActive();
                }
            }
            
            // Check visibility after scrolling
            if (focused != null)
            {
                focused.isInView();
            }
        }
        
        // A key press always ends drag tracking.
        flinging = false;
        return handled;
    }
    
    /**
     * Handles a drag event; ends the own drag handling if a parent consumed it.
     * @param x pointer X position
     * @param y pointer Y position
     * @return true if drag was processed
     */
    public boolean onDrag(int x, int y)
    {
        if (super.onDrag(x, y))
        {
            // A parent that consumed the drag ends this panel's own drag tracking.
            flinging = false;
            return true;
        }
        return false;
    }
    
    /**
     * Starts a drag on pointer down and stops a running fling.
     * @param px pointer X
     * @param py pointer Y
     * @return true if handled
     */
    protected final boolean onHold(int px, int py)
    {
        if (overflowing)
        {
            // Drag origin and time are recorded only when there is something to scroll.
            lastPointerY = py;
            lastPointerTime = System.currentTimeMillis();
            flinging = true;
            // A press that stops a running fling is consumed and not passed on to children.
            if (finishFlingIfDone())
            {
                return true;
            }
        }
        // The pointer Y is shifted into content coordinates for the children.
        return super.onHold(px, py + offset);
    }
    
    
    /**
     * Called when the drag ends; starts a fling from the recent drag history.
     * @param px pointer X
     * @param py pointer Y
     * @return true if handled
     */
    protected final boolean onDragEnd(int px, int py)
    {
        flinging = false;
        saveFocus();
        return super.onDragEnd(px, py + offset);
    }
    
    /**
     * Handles pointer cancel/release.
     * Starts a fling when the pointer has left the panel during a drag.
     * @param px pointer X
     * @param py pointer Y
     * @return result of the parent handling
     */
    public final boolean handleCancel(int px, int py)
    {
        // Only a pointer leaving the panel with recorded drag steps starts a fling; a release
        // inside does not.
        if (historyCount > 0 && !isInside(px, py))
        {
            saveFocus();
            flinging = false;
        }
        return super.handleCancel(px, py);
    }
    
    /**
     * Starts a fling from the velocity history if the last move was recent,
     * then clears the history.
     */
    private final void saveFocus()
    {
        // A fling starts only if the last move was at most TAP_TIME_THRESHOLD ms ago, so a paused
        // drag ends without momentum.
        int tapTime = (int)(System.currentTimeMillis() - lastPointerTime);
        // Calculate velocity for fling from recent pointer events
        if (historyCount > 0 && tapTime <= TAP_TIME_THRESHOLD)
        {
            int count = 0;
            int totalDelta = 0;
            int velocity = 0;
            // The history is walked backwards from the newest entry, wrapping from 0 to the last
            // slot.
            int idx = historyIndex;
            
            while (count++ < historyCount)
            {
                int delta = velocityHistory[idx][0];
                // A zero time span is treated as 1 ms to avoid dividing by zero.
                int timeSpan = velocityHistory[idx][1] == 0 ? 1 : velocityHistory[idx][1];
                // Speed in pixels per ms scaled by 1024; 10 px over 5 ms gives 2048.
                int instantVelocity = (delta << 10) / timeSpan;
                
                totalDelta += delta;
                // Each older sample is averaged into the running value, so every step back halves
                // the weight of the newer samples.
                velocity = velocity == 0 ? instantVelocity : (velocity + instantVelocity) >> 1;
                idx = (idx == 0) ? MAX_VELOCITY_HISTORY - 1 : idx - 1;
            }
            
            // A net drag of zero starts no fling.
            if (totalDelta != 0)
            {
                // start fling
                flingScroller.fling(velocity, 10);
            }
        }
        
        // Reset velocity history
        historyIndex = -1;
        historyCount = 0;
    }
    
    /**
     * Processes drag scrolling on pointer move.
     * Records velocity and clears the focus once the drag has moved far enough.
     * @param px pointer X position
     * @param py pointer Y position
     * @return always true
     */
    protected final boolean onCancel(int px, int py)
    {
        // Children see the move first in content coordinates; the panel drags only when no child
        // took it.
        if (!super.onCancel(px, py + offset) && flinging && overflowing)
        {
            // Skip tiny movements
            int deltaY = lastPointerY - py;
            // Moves under 5 px are ignored and lastPointerY is not updated, so small moves add up
            // until they pass the threshold.
            if (Math.abs(deltaY) < TAP_DISTANCE_THRESHOLD)
            {
                return true;
            }
            
            // Works with the distance actually scrolled; at either end this can be 0 and the step
            // is not recorded.
            deltaY = flingByStep(deltaY);
            if (deltaY == 0)
            {
                return true;
            }
            
            // Reset velocity history if direction changed or too much time passed
            if (historyCount != 0)
            {
                // Compares signs of the newest stored step and this one; both are non-zero, so the
                // divisions are safe.
                boolean directionChanged = (velocityHistory[historyIndex][0] / Math.abs(velocityHistory[historyIndex][0])) != (deltaY / Math.abs(deltaY));
                long timeSinceLastMove = System.currentTimeMillis() - lastPointerTime;
                
                // A reversal or a pause longer than 80 ms restarts the history so old motion does
                // not affect the fling.
                if (directionChanged || timeSinceLastMove > VELOCITY_REVERSAL_TIME)
                {
                    historyCount = 0;
                }
            }
            
            // Update velocity history for fling calculation
            historyIndex = (historyIndex == MAX_VELOCITY_HISTORY - 1) ? 0 : historyIndex + 1;
            if (historyCount < MAX_VELOCITY_HISTORY)
            {
                historyCount++;
            }
            velocityHistory[historyIndex][0] = deltaY;
            // Elapsed time since the previous recorded move, before lastPointerTime is updated
            // below.
            velocityHistory[historyIndex][1] = (int)(System.currentTimeMillis() - lastPointerTime);
            
            lastPointerY = py;
            lastPointerTime = System.currentTimeMillis();
            
            // Show scroll hint
            if (scrollHint != null && overflowing)
            {
                scrollHint.markActive();
            }
            
            // Track focus changes during the drag
            Component deepestFocus = findDeepestFocus();
            // A focus change during the drag stops focus clearing until the drag moves more than
            // SNAP_MIN_OFFSET further.
            if (focusedItem != deepestFocus)
            {
                focusedItem = deepestFocus;
                snapPending = false;
            }
            
            // Accumulate drag distance since the focus changed
            if (!snapPending)
            {
                pendingDelta += deltaY;
                if (Math.abs(pendingDelta) > SNAP_MIN_OFFSET)
                {
                    pendingDelta = 0;
                    snapPending = true;
                }
            }
            
            // Drop the focus once the drag has moved far enough
            if (snapPending)
            {
                // Once that distance is passed, every further drag step clears the focus.
                clearFocus();
            }
            return true;
        }
        
        // Moves are always reported as handled, even when nothing scrolled.
        return true;
    }
    
    /**
     * Handles screen onReset event.
     */
    protected final void onReset()
    {
        super.onReset();
    }

    static boolean isOverflowing(FlingScrollPanel panel)
    {
        return panel.overflowing;
    }

    static int getMaxOffset(FlingScrollPanel panel)
    {
        return panel.maxOffset;
    }

    static int getScrollOffset(FlingScrollPanel panel)
    {
        return panel.offset;
    }

    static int getScrollThreshold(FlingScrollPanel panel)
    {
        return panel.scrollThreshold;
    }

    /**
     * Always sets the target to 0 and returns 0; the value argument is not used.
     */
    static int resetTargetOffset(FlingScrollPanel panel, int value)
    {
        panel.targetOffset = 0;
        return 0;
    }

    static ScrollHint getScrollHint(FlingScrollPanel panel)
    {
        return panel.scrollHint;
    }
}
