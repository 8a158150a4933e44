/*
 * Base panel class that adds color schemes, gating by a host `Behavior` and navigation linking to
 * `Box`. Most press, hold and dispatch methods act only while the host reports `isReady`, so
 * `setHost` has to be called before any of them, since they dereference `host2`. Two flags carry
 * state between calls: `autoLayout`, set by `canActivate` and `findComponent` and read by
 * `onConsumedChanged`, and `hovered`, set by `handleHold` and cleared by `handleDragEnd`.
 * Subclasses choose fixed-size behavior through `isFixedSize`, which turns on child hold routing
 * and navigation linking.
 */
package unnamed;

public abstract class ThemedPanel extends Box {
    /**
     * Default colors that every panel gets in its constructor.
     */
    private static ColorScheme normalScheme = new ColorScheme(-1, -16088381, -16088381, -1, -16088381, -16088381);

    public static ColorScheme accentScheme = new ColorScheme(-14540254, -16088381, -16088381, -14540254, -16088381, -16088381);

    public static ColorScheme darkScheme = new ColorScheme(-3092272, -5186080, -5186080, -16777216, -1, -1);

    // Text field panels
    public static ColorScheme mutedScheme = new ColorScheme(-3092272, -5186080, -5186080, -8750470, -5447961, -5447961);

    protected static final ColorScheme buttonScheme = new ColorScheme(-3092272,
            -5186080, -5186080, -10066330, -1, -1);

    protected static final ColorScheme linkScheme = new ColorScheme(-3092272,
            -5186080, -5186080, -16731150, -1, -1);

    /**
     * Gate for interaction: while it is not ready, press, abort and hold fall back or return
     * false.
     */
    private Behavior host2;
    /**
     * When false, `onConsumedChanged` does not push the consumed state down to the children.
     */
    private boolean autoLayout = true;
    /**
     * Child that accepted the last hold; it receives the following drag end first.
     */
    private Component hovered = null;

    static {
        new ColorScheme(-16088381, -1, -1, -16088381, -1, -1);
    }

    protected ThemedPanel(EventHandler handler) {
        super(handler);
        setLayoutMode(0, 1);
        setAnchor(-1, -2);
        setColorSource(normalScheme);
    }

    final void setHost(Behavior b) {
        this.host2 = b;
    }

    public final Behavior getHost() {
        return this.host2;
    }

    public final boolean canActivate() {
        // A hidden panel also turns off consumed-state propagation until `findComponent` turns it
        // on again.
        if (isHidden()) {
            autoLayout = false;
            return false;
        } else if (getFocusedChild() == null && host2.isReady()) {
            return true;
        }
        return false;
    }

    /**
     * Panel-specific flag consulted by the press, hold and
     * consumed-state propagation logic.
     */
    protected abstract boolean isFixedSize();

    protected boolean isHidden() {
        return false;
    }

    /**
     * True when activated and presentable.
     */
    public final boolean isInView() {
        // Needs both presentable (host ready and not hidden) and the base active state.
        return isPresentable() && isActive() ? true : false;
    }

    /**
     * True when the panel should be visible and responsive.
     */
    protected final boolean isPresentable() {
        return host2.isReady() && !isHidden() ? true : false;
    }

    /**
     * Propagates the consumed state to the children.
     */
    public final void onConsumedChanged() {
        // Each child is marked consumed only if this panel is consumed and the child is not in
        // view. Panels that are not fixed-size pass true as the second argument.
        if (autoLayout) {
            int size = children.size();

            for (int i = 0; i < size; i++) {
                Component ct1 = (Component) children.elementAt(i);
                ct1.propagateConsumed(consumed && !ct1.isInView(), !isFixedSize());
            }
        }
        super.onConsumedChanged();
    }

    /**
     * Returns this panel when the base search finds a target.
     */
    public final Component findComponent(byte lvl, boolean deep) {
        // Any hit inside the subtree is reported as this panel, not as the child.
        Component ct1 = super.findComponent(lvl, deep);

        if (ct1 != null) {
            // Propagation is enabled only while no child has focus; after a miss it is enabled
            // again.
            autoLayout = getFocusedChild() == null;
            return this;
        } else {
            autoLayout = true;
            return null;
        }
    }

    /**
     * For fixed-size panels, links the first matching child into the navigation chain.
     */
    public final boolean onPress(int x, int y) {
        // Runs only for fixed-size panels and only when y equals 10001.
        if (isFixedSize() && y == 10001) {
            ThemedPanel ctp = this;
            boolean canActivate = ctp.canActivate();

            // Pass-through is turned off during the deep search and then restored to the
            // `canActivate` result, not to its previous value.
            ctp.setPassThrough(false);
            Component ct1 = super.findComponent((byte) 3, true);
            ctp.setPassThrough(canActivate);
            Component ct2 = ct1;

            // The found child goes below this panel in navigation, points back up to it and
            // inherits this panel's left and right links.
            if (ct1 != null) {
                navDown = ct2;
                ct2.navUp = this;
                ct2.navLeft = navLeft;
                ct2.navRight = navRight;
            }
        }

        return super.onPress(x, y);
    }

    public final boolean handleHold(int px, int py) {
        // Holds are routed to the children only when the point is inside, the panel is active and
        // shown, and the host is ready.
        if (isInside(px, py) && isActive() && isShown() && host2.isReady()) {
            if (isFixedSize()) {
                boolean found = false;
                // Offers the hold to the children in order and stops at the first one that
                // accepts.
                for (int i = 0, count = children.size(); !found && i < count; i++) {
                    if ((found = ((Component) children.elementAt(i))
                            .handleHold(px, py))) {
                        hovered = (Component) children.elementAt(i);
                    }
                }

                if (found) {
                    return true;
                }
            }
        }
        return super.handleHold(px, py);
    }

    public final boolean handleDragEnd(int px, int py) {
        // The remembered child gets the drag end first; it is forgotten whether it accepts or not,
        // and a refusal passes the event to the base class.
        if (hovered != null) {
            if (hovered.handleDragEnd(px, py)) {
                hovered = null;
                return true;
            }
            hovered = null;
        }

        return super.handleDragEnd(px, py);
    }

    protected final boolean onPressStart() {
        return host2.isReady() && isShown() && super.onPressStart();
    }

    /**
     * The pressed state is cleared before the enter dispatch, so it ends even when the dispatch
     * returns false.
     */
    protected final boolean onPressEnd() {
        if (!host2.isReady()) {
            return false;
        }
        clearPressed();

        return dispatchEnter(host2);
    }

    /**
     * Pressed state is cleared only when the exit dispatch succeeds.
     */
    protected final boolean onAbort() {
        if (host2.isReady() && dispatchExit(host2)) {
            clearPressed();
            return true;
        }
        return false;
    }

    /**
     * Dispatches code 16 to the given behavior when the panel is shown; otherwise it returns
     * false.
     */
    public boolean dispatchEnter(Behavior hb1) {
        return isShown() ? dispatch(this, (byte) 16, hb1) : false;
    }

    /**
     * Dispatches code 17 under the same shown check as `dispatchEnter`.
     */
    public boolean dispatchExit(Behavior hb1) {
        return isShown() ? dispatch(this, (byte) 17, hb1) : false;
    }

    /**
     * Sends code 20 to the host and returns false whatever the dispatch result.
     */
    protected final boolean dispatchBack() {
        dispatch(this, (byte) 20, host2);
        return false;
    }

    /**
     * An icon of a row, as wide as its image, with the row icons' insets.
     */
    protected static IconView createIcon(EventHandler handler) {
        IconView view = new IconView(handler);
        // Each icon gets a fresh priority from `WidgetFactory.nextId`.
        view.setPriority(WidgetFactory.nextId());
        view.setAnchor(-2, -2);
        view.setUniformInset(Dimens.ICON_X, Dimens.ICON_Y);
        return view;
    }
}
