/*
 * Draws one image or a horizontal strip of equal frames, optionally over a filled overlay colour,
 * and can act as a pressable button. setFrames divides the image width by the frame count to get
 * the frame size, which computeLayout uses for anchor -2; onDone steps the frame index and
 * repaints. A Padding drawable, when set, picks the image from the shown, consumed and pressed
 * state and is picked again on press, release and consumed changes. Presses only change the look,
 * while onDrag and onDragEnd dispatch event 98 once the icon is clickable.
 */
package unnamed;

/**
 * Значок узла панели.
 */
public final class IconView extends ChainedHandler implements ProgressListener2 {
    
    /** Идентификатор изображения - image heap */
    private int imageId = -1;
    
    /** Ширина кадра */
    private int frameX;
    
    /** Высота кадра */
    private int frameY;
    
    /** Число кадров */
    private int frameCount = 1;
    
    /** Текущий номер кадра */
    private int frameIndex;
    
    /** Хранимый рисунок. */
    private Padding drawable;
    
    /**
     * Returned by isPresentable; only propagateEnabled sets it.
     */
    private boolean loaded = false;
    
    /** Возможность нажатия. */
    private boolean clickable = false;
    
    /** Нажатость значка. */
    private boolean pressed = false;
    
    /** Хранимый наложенный цвет. */
    private int overlayId = 0x00000000;
    
    /**
     * Создает новый неинициализированный значок.
     * @param parent родитель
     */
    public IconView(EventHandler parent) {
        super(parent);
        frameX = 0;
        frameY = 0;
        frameIndex = 0;
    }
    
    /**
     * Any call marks the icon clickable, which the hold, drag, drag-end and cancel handlers
     * require.
     */
    public final void propagateVisible(boolean visible) {
        clickable = true;
    }
    
    public final void propagateEnabled(boolean enabled) {
        loaded = true;
    }
    
    /** 
     * Устанавливает заданный рисунок для отображения.
     * Видимый размер значка подстраивается под размер изображения.
     * @param image рисунок для отображения
     */
    public final void setImage(int image) {
        // Treats the image as a single frame, so a frame count from an earlier setFrames call is
        // dropped.
        setFrames(image, 1);
        repaint();
    }
    
    public final void setDrawable(Padding map) {
        drawable = map;
        updateDrawable();
    }
    
    /**
     * Does nothing while drawable is null, so an image set through setFrames or setImage stays.
     */
    private void updateDrawable() {
        if (drawable != null)
            setImage(drawable.indexFor(isShown(), consumed, pressed));
    }
    
    /** 
     * Заменяет рисунки кадров для отображения.
     * Видимый размер значка определяется величиной изображения/количеством кадров.
     * @param images рисунок с кадрами
     * @param frameNumber число кадров
     */
    public final void setFrames(int images, int frameNumber) {
        imageId = images;
        if (imageId != -1) {
            // frameNumber must be nonzero here; e.g. a 480-pixel strip with 24 frames gives frameX
            // 20.
            frameX = Strings.getImageWidth(imageId) / frameNumber;
            frameY = Strings.getImageHeight(imageId);
            frameCount = frameNumber;
        } else {        
            frameX = 0;
            frameY = 0;            
            // With no image frameCount is 0, so onStart, onProgress and onDone all do nothing.
            frameCount = 0;
        }
        frameIndex = 0;
    }
    
    /**
     * Mode 2 shows the waiting animation and starts it; any other mode stops the animation.
     */
    public final void setAnimation(int mode) {
        if (mode == 2) {
            setFrames(Strings.waitFrames, 24);
            onStart();
        } else {
            onProgress();
        }
    }
    
    /**
     * Запускает анимацию, если значок активен и кадров больше одного.
     */
    public final void onStart() {
        // Single-frame or empty icons are never handed to GameCanvas2.
        if (isActive() && frameCount > 1)
            GameCanvas2.postCommand(this);
    }
    
    /**
     * Останавливает анимацию, если кадров больше одного.
     */
    public final void onProgress() {
        if (frameCount > 1)
            GameCanvas2.postCommandLater(this);
    }
    
    /** 
     * Переключает значок на следующий кадр, если кадров больше одного.
     */
    public final void onDone() {
        if (frameCount > 1) {
            // Wraps around: with 24 frames, index 23 goes back to 0.
            frameIndex = (frameIndex + 1) % frameCount;
            repaint();
        }
    }
    
    protected final void beforeChange() {}
    
    protected final void prepareLayout() {}
    
    protected final void onEnabledChanged(boolean value) {}
    
    public final void computeLayout(int vertical, int horizontal) {
        int width;
        switch (anchorX) {
        case -3:
        case -1:
            // Anchors -3 and -1 take the size passed in, keeping only its low 28 bits.
            width = vertical & 0xfffffff;
            break;
        // Example: frameX 20 with boundsX 4 and boundsY 4 gives width 28.
        case -2:
            // по размеру кадра с отступами
            width = frameX + boundsX + boundsY;
            break;
        default:
            width = anchorX;
            break;
        }
        int height;
        switch (anchorY) {
        case -3:
        case -1:
            height = horizontal & 0xfffffff;
            break;
        case -2:
            height = frameY + boundsW + boundsH;
            break;
        default:
            height = anchorY;
            break;
        }
        setFixedWidth(width);
        setFixedHeight(height);
    }
    
    protected final boolean isPresentable() {
        return loaded;
    }
    
    protected final void onConsumedChanged() {
        updateDrawable();
    }
    
    public final void paintBackground(ClippedCanvas g) {}
    
    public final void paintForeground(ClippedCanvas g) {
        // Content size minus insets gives the area whose centre (midx, midy) is passed to
        // drawRepeatedX.
        int viewportWidth = contentW - boundsX - boundsY;
        int viewportHeight = contentH - boundsH - boundsW;
        int midx = posX + boundsX + (viewportWidth) / 2;
        int midy = posY + boundsW + (viewportHeight) / 2;
        // The overlay is filled before the frame so the image lies on top; overlayId starts at 0,
        // so the fill happens unless setOverlay(-1) was called.
        if (overlayId != -1) {
            g.setColor(overlayId);
            g.fillRect(posX, posY, contentW, contentH);
        }
        if (imageId != -1) {
            g.drawRepeatedX(imageId, frameIndex,
                    frameCount, 
                    midx, 
                    midy, 
                    48);
        }
    }
    
    private void press() {
        pressed = true;
        updateDrawable();
        repaint();
    }
    
    private void release() {
        pressed = false;
        updateDrawable();
        repaint();
    }
    
    public final boolean onPress(int x, int y) {
        // Pressing only updates the pressed look; no event is dispatched until a drag or drag end.
        if (y == 10004) {
            press();
            return true;
        } else
            return false;
    }
    
    public final boolean onRelease(int x, int y) {
        return false;
    }
    
    public final boolean onDrag(int x, int y) {
        // Releases the pressed look and sends event 98 up the chain with no data.
        if (clickable && y == 10004) {
            release();
            dispatch(this, (byte) 98, null);
            return true;
        } else
            return false;
    }
    
    protected final boolean onHold(int x, int y) {
        if (clickable) {
            press();
            return true;
        } else
            return false;
    }
    
    protected final boolean onDragEnd(int x, int y) {
        if (clickable) {
            release();
            dispatch(this, (byte) 98, null);
            return true;
        } else
            return false;
    }
    
    protected final boolean onCancel(int x, int y) {
        // Reports the cancel as handled only for clickable icons.
        return clickable;
    }
    
    protected final void onReset() {
        release();
    }
    
    public final void onTick() {}
    
    public final void setOverlay(int argb) {
        overlayId = argb;
    }
}
