package unnamed;

/**
 * The popup layer: a second screen manager whose stack holds the popup screens (PopupManager)
 * shown over the main screen while the canvas is in state 4. Binding a popup brings the layer up,
 * and closing the last one leaves it.
 */
public final class ScreenManager2 extends ScreenManager implements EventHandler {

    public static final ScreenManager2 instance = new ScreenManager2();

    private ScreenManager2() {
        reset();
    }

    /**
     * The layer has no start slot: popups are pushed one by one through pushScreen.
     */
    public final byte getState() {
        return -1;
    }

    public final void reset() {
        Box layer = new Box(this);
        layer.setPriority(WidgetFactory.nextAltId());
        layer.setAnchor(-1, -1);
        // Popups are centred on the screen.
        layer.setLayoutMode(1, 0);
        layer.setBackgroundImage(-1, 0);
        // The popup screen's layout is the only child of the layer.
        setRootView(layer, layer);
    }

    public final void bind(BaseScreen screen) {
        // A plain grey panel under the popup, where its frame art would be: its texts are black
        // and its button labels white, and both read on it over any screen.
        screen.getRootLayout().setBackgroundImage(-1, 0xff808080);
        GameCanvas2.tryPlay((PopupManager) screen);
    }

    public final void hide() {
        GameCanvas2.tryStop();
    }

    public final boolean onEvent(ChainedHandler source, byte eventType, Object data) {
        return false;
    }
}
