package unnamed;

/**
 * Scroll indicator that is shown while scrolling and fades out after a delay.
 * Animation steps are driven through GameCanvas2.
 */
final class ScrollHint implements ProgressListener2
{
    /**
     * The panel whose repaint and scroll state this hint reads.
     */
    private final FlingScrollPanel owner;
    /** Last update time (for delay calculation) */
    private long lastUpdate;
    /** Animation state */
    private byte state;
    /** Frame counter (count down for FADE_IN, count up for FADE_OUT) */
    private int frames;
    
    private static final byte HINT_HIDDEN = 0;  //!< Hidden state (no animation, no updates)
    private static final byte HINT_FADE_IN = 1; //!< Fade in animation state
    private static final byte HINT_SHOWN = 2;   //!< Shown state (waiting for delay)
    private static final byte HINT_FADE_OUT = 3;//!< Fade out animation state
    private static final long HINT_DELAY = 1000; //!< Delay before fade out (1000ms)
    private static final int FADE_FRAMES = 4; //!< Number of animation frames for fade in/out
    private static final int HINT_WIDTH = 2;//!< Extra width added around the marker.
    
    private static final byte HINT_HIDDEN_FRAME = 0;
    
    /**
     * Creates a new ScrollHint.
     * @param owner the FlingScrollPanel that owns this hint
     */
    public ScrollHint(FlingScrollPanel owner)
    {
        this.owner = owner;
        this.state = HINT_HIDDEN;
        this.frames = HINT_HIDDEN_FRAME;
    }
    
    /**
     * Called on scroll events, show the hint and start animation.
     */
    public final synchronized void markActive()
    {
        // Each scroll event restarts the HINT_DELAY countdown before the fade-out.
        lastUpdate = System.currentTimeMillis();
        switch(state)
        {
            case HINT_HIDDEN:
                // Goes straight to HINT_SHOWN rather than fading in; frames is set but not counted
                // down in this state.
                frames = 3;
                state = HINT_SHOWN;
                owner.repaint();
                GameCanvas2.postCommand(this);
                break;
                
            case HINT_FADE_IN:
            case HINT_SHOWN:
                break;
                
            // A scroll during fade-out shows the hint fully again.
            case HINT_FADE_OUT:
                state = HINT_SHOWN;
                break;
        }
    }
    
    /** Called when animation starts */
    public final void onStart() { GameCanvas2.postCommand(this); }
    /** Called to reset animation state */
    public final void onProgress(){ state = HINT_HIDDEN; GameCanvas2.postCommandLater(this);}
    
    /** Called each frame, updates animation state and repaints. */
    public final void onDone()
    {
        switch(state)
        {
            case HINT_HIDDEN:
                // Each callback in the hidden state posts another later callback and repaints.
                onProgress();
                owner.repaint();
                break;
            
            // fade in animation
            case HINT_FADE_IN:
                frames--;
                if (frames < 0)
                {
                    state = HINT_SHOWN;
                    owner.repaint();
                }
                break;
                
            // delay before start fade out
            case HINT_SHOWN:
                long time = System.currentTimeMillis();
                // Fade-out starts once no scroll event has arrived for 1000 ms.
                if (time> lastUpdate + HINT_DELAY)
                {
                    frames = HINT_HIDDEN_FRAME;
                    state = HINT_FADE_OUT;
                    owner.repaint();
                }
                break;
                
            // fade out animation
            case HINT_FADE_OUT:
                // Frames count 0 to 3 and select the fade image; at 4 the hint is hidden.
                frames++;
                if (frames >= FADE_FRAMES)
                {
                    state = HINT_HIDDEN;
                    owner.repaint();
                }
                break;
        }
    }
    
    /**
     * Draws the scroll hint indicator at the right edge of the owner.
     */
    public final void draw(ClippedCanvas canvas)
    {
        // Checking for a non-zero maxOffset also prevents division by zero below.
        if (this.state != HINT_HIDDEN && FlingScrollPanel.isOverflowing(owner) && FlingScrollPanel.getMaxOffset(owner) != 0)
        {
            canvas.pushClip();
            int markerWidth = Strings.getImageWidth(Strings.MARKER_TOP);
            // Calculate position: inside right border at current scroll position
            int hintX = owner.posX + owner.contentW - Strings.getImageWidth(Strings.MARKER_TOP) - HINT_WIDTH;  // Inside right border
            // Maps offset 0..maxOffset onto 0..(height - indicator length); offset 50 of 200 in
            // height 100 with length 20 gives posY + 20.
            int hintY = owner.posY + FlingScrollPanel.getScrollOffset(owner) * (owner.contentH - FlingScrollPanel.getScrollThreshold(owner)) / FlingScrollPanel.getMaxOffset(owner);
            canvas.intersectClip(hintX, hintY, markerWidth + HINT_WIDTH, FlingScrollPanel.getScrollThreshold(owner));
            if (this.state == HINT_SHOWN)
            {
                canvas.drawImageAligned(Strings.MARKER_TOP, markerWidth, FlingScrollPanel.getScrollThreshold(owner), hintX + 1, hintY, 3);
            }
            else
            {
                // Draws fade frame `frames` out of FADE_FRAMES.
                canvas.drawTiledRegion(Strings.MARKER_MID, frames, FADE_FRAMES, markerWidth, FlingScrollPanel.getScrollThreshold(owner), hintX + 1, hintY, 3);
            }
            canvas.popClip();
        }
    }
}
