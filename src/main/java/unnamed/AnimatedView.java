/*
 * Wraps a Box so that its lifecycle, layout, position and paint calls also reach a ScrollHelper
 * made in the constructor and held as an InputHandler. Some overrides run the Box behaviour first
 * and then notify the helper. computeLayout and paintExtra instead give the call to the helper in
 * place of the Box whenever the helper exists. The pendingFlag set by propagateVisible decides
 * which helper callback setState and onEnabledChanged use.
 */
package unnamed;

import java.util.Vector;

public final class AnimatedView extends Box {

    /**
     * Starts false and only ever becomes true, on the first propagateVisible call; nothing clears
     * it.
     */
    private boolean pendingFlag = false;
    private InputHandler animator = null;
    
    /**
     * Static accessors that let other classes in the package read inherited fields of a given
     * view; several return the same field under different names, and the padding-named ones return
     * the bounds fields.
     */
    static Vector getItems(AnimatedView v) { return v.children; }
    static int getFieldWidth(AnimatedView v) { return v.contentW; }
    static int getFieldHeight(AnimatedView v) { return v.contentH; }
    static int getFieldX(AnimatedView v) { return v.posX; }
    static int getFieldY(AnimatedView v) { return v.posY; }
    static Vector getItemsB(AnimatedView v) { return v.children; }
    static Vector getItemsC(AnimatedView v) { return v.children; }
    static int getFieldXB(AnimatedView v) { return v.posX; }
    static int getFieldYB(AnimatedView v) { return v.posY; }
    static int getFieldXC(AnimatedView v) { return v.posX; }
    static int getFieldYC(AnimatedView v) { return v.posY; }
    static int getFieldWidthB(AnimatedView v) { return v.contentW; }
    static int getFieldHeightB(AnimatedView v) { return v.contentH; }
    static Vector getItemsD(AnimatedView v) { return v.children; }
    static Vector getItemsE(AnimatedView v) { return v.children; }
    static Vector getItemsF(AnimatedView v) { return v.children; }
    static int getPaddingLeft(AnimatedView v) { return v.boundsX; }
    static int getPaddingRight(AnimatedView v) { return v.boundsY; }
    static int getPaddingTop(AnimatedView v) { return v.boundsW; }
    static int getPaddingBottom(AnimatedView v) { return v.boundsH; }
    
    /**
     * styleFlags is not used; the helper is bound to this view, so animator is non-null from here
     * on.
     */
    public AnimatedView(EventHandler p, int styleFlags) {
        super(p);

        this.animator = new ScrollHelper(this);
    }
    
    /**
     * Only the first call has an effect: it sets pendingFlag and calls onStart whatever the
     * argument, and later calls fail the outer test.
     */
    public final void propagateVisible(boolean visible) {
        if(this.animator != null && !pendingFlag) {
            pendingFlag = true;
            if(pendingFlag) {
                animator.onStart();
            }
            else {
                animator.onProgress();
            }
        }
    }
    
    /**
     * After the Box state changes, the helper gets onStart once propagateVisible has run and
     * onProgress before that.
     */
    public final void setState(int state) {
        super.setState(state);
        if(this.animator != null) {
            if(pendingFlag) {
                this.animator.onStart();
            }
            else {
                this.animator.onProgress();
            }
        }
    }
    
    /**
     * Nothing reaches the helper until propagateVisible has run; after that, enabling maps to
     * onStart and disabling to onProgress.
     */
    protected final void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        if(this.animator != null && pendingFlag) {
            if(enabled) {
                animator.onStart();
            }
            else {
                animator.onProgress();
            }
        }
    }
    
    /**
     * The helper hears onPress after the Box revalidates, and the repaint runs last, after both
     * have updated.
     */
    public final void revalidate() {
        super.revalidate();
        
        AnimatedView x = this;
        if(x.animator != null) {
            x.animator.onPress();
        }
        
        x.repaint();
    }
    
    public final void appendChild(ChainedHandler child) {
        super.appendChild(child);
        if(this.animator != null) {
            this.animator.onRelease();
        }
    }
    
    public final void releaseChildren() {
        super.releaseChildren();
        if(this.animator != null) {
            this.animator.onHover();
        }
    }

    /**
     * With a helper present the Box layout is skipped; the helper's isInside gets the coordinates
     * and its result is discarded.
     */
    public final void computeLayout(int x, int y) {
        if(this.animator != null) {
            this.animator.isInside(x, y);
            return;
        }

        super.computeLayout(x, y);
    }
    
    /**
     * The Box moves only without a helper or when isOutside returns false for the new point;
     * onLeave is sent either way when a helper exists.
     */
    public final void setPosition(int x, int y) {
        if(this.animator == null || !animator.isOutside(x, y)) {
            super.setPosition(x, y);
        }
        
        if(this.animator != null) {
            this.animator.onLeave();
        }
    }

    /**
     * With a helper the canvas goes to handleEvent instead of the Box painting, and the byte
     * argument is unused.
     */
    protected final void paintExtra(ClippedCanvas g, byte a) {
        if(this.animator != null) {
            this.animator.handleEvent(g);
            return;
        }

        super.paintExtra(g, a);
    }
}
