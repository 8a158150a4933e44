/*
 * Runs screen navigation over a stack of ItemKey entries, each pairing a screen id and parameters
 * with a screen object cached in AppMain.instance.preloadedObjects. goToScreen creates or reuses
 * the cached screen, then either unwinds the stack to an equal entry or pushes a new one; goBack
 * pops and shows the one beneath. Each screen swap places the screen's root layout in fallbackView
 * between beginTransition/lockDraw and finishDraw/endTransition, so child changes queue in
 * deferredTasks and layout changes only set redrawPending until the swap ends. setRootView must
 * run before navigation, since layout and painting go through rootView and fallbackView.
 */
package unnamed;

import app.main.AppMain;

import java.util.Enumeration;
import java.util.Vector;

public abstract class ScreenManager implements Widget {

    /**
     * Set by show(); prepareScreen updates player flags only when it runs on this object.
     */
    private static ScreenManager instance;

    private Box rootView;

    private Box fallbackView;

    private boolean started = false;

    private final Vector screenStack = new Vector();

    /**
     * False during a transition; onChildChanged then only queues and leaves the update request to
     * endTransition.
     */
    private boolean uiReady = true;

    private static final Object uiLock = new Object();

    /**
     * Components awaiting invalidateBounds, held without duplicates and touched only under uiLock.
     */
    private final Vector deferredTasks = new Vector();

    /**
     * While false, onLayoutChanged sets redrawPending instead of laying out, and finishDraw later
     * clears both.
     */
    private boolean drawReady = true;

    private boolean redrawPending = false;

    private static final Object drawLock = new Object();

    public static ScreenManager getInstance() {
        return instance;
    }

    /**
     * Runs at most once: started is set before instantiation, so a failed attempt prints the error
     * and is not retried. The screen is only cached here, not initialized or pushed.
     */
    public final void startScreen() {
        if (started) {
            return;
        }

        started = true;

        reset();

        try {
            BaseScreen screen = (BaseScreen) AppMain.instance.preloadClasses[getState()].newInstance();
            AppMain.instance.preloadedObjects[getState()] = screen;
        } catch (Exception e) {
            System.out.println("START SCREEN INSTANCIATION FAILED AND THIS CASE SHOULD NEVER ARRIVE !!! WHAT HAPPENED ?\n" + e.toString());
            return;
        }
    }

    /**
     * Becomes the instance, removes two stored flags, sets another, and shows the getState()
     * screen in place of the current top.
     */
    public final void show() {
        instance = this;

        FeatureFlags.remove("custom.last.name");
        FeatureFlags.remove("custom.last.type");

        FeatureFlags.putString("custom.orange.active", "true");

        goToScreen(getState(), false, null, null);
    }

    public final void setRootView(Box rootView, Box fallbackView) {
        this.rootView = rootView;
        this.rootView.setHost(this);

        this.fallbackView = fallbackView;

        this.rootView.revalidate();
    }

    /**
     * Same flags as prepareScreen: the first is true when the top screen has any menu item, the
     * second when the stack holds at most one entry.
     */
    public void updateState() {

        final Cell[] items = peekScreen().getMenuItems();

        GameCanvas2.setPlayerFlags((items != null && items.length != 0), isSingleScreen());
    }

    public void onIdle() {
    }


    /**
     * To check if the screen is single or not.
     * @return true if single, false otherwise.
     */
    public final boolean isSingleScreen() {

        if (screenStack.size() <= 1) {
            return true;
        }

        return false;
    }

    /**
     * Calls initScreen every time, inside a transition closed with finishDraw(false) and
     * endTransition(false), so no paint or update is requested yet. For example, with stack [A,
     * B], goToScreen(C, false, ...) gives [A, C] and goToScreen(C, true, ...) gives [A, B, C].
     */
    public final void goToScreen(byte screenId, boolean keepCurrent, String[] paramKeys, String[] paramValues) {

        if (AppMain.instance.preloadedObjects[screenId] == null) {
            try {
                BaseScreen screen = (BaseScreen) AppMain.instance.preloadClasses[screenId].newInstance();
                AppMain.instance.preloadedObjects[screenId] = screen;

                beginTransition();
                lockDraw();
                screen.initScreen();
                finishDraw(false);
                endTransition(false);
            } catch (Exception e) {
                System.out.println("goToScreen: SCREEN INSTANCIATION FAILED AND THIS CASE SHOULD NEVER ARRIVE !!! WHAT HAPPENED ?\n" + e.toString());
                return;
            }
        } else {
            beginTransition();
            lockDraw();
            AppMain.instance.preloadedObjects[screenId].initScreen();
            finishDraw(false);
            endTransition(false);
        }

        final ItemKey ih = new ItemKey(screenId, paramKeys, paramValues, AppMain.instance.preloadedObjects[screenId]);

        // An equal entry already on the stack means unwinding to it instead of pushing a
        // duplicate.
        if (screenStack.contains(ih)) {
            restoreEntry(ih);
            return;
        }

        // With keepCurrent false the top entry is removed here; showEntry then hides it, but its
        // cached screen object stays.
        final BaseScreen2 current = (keepCurrent) ? peekScreen() : popScreen();
        showEntry(ih, current);
    }

    /**
     * Puts the entry on top of the stack over current, which is hidden, and shows its screen.
     */
    private void showEntry(final ItemKey ih, final BaseScreen2 current) {
        // Pushing first makes isSingleScreen in prepareScreen count the new entry.
        screenStack.addElement(ih);

        if (current != null) {
            current.onHide();
        }

        beginTransition();
        lockDraw();

        prepareScreen(ih.owner);
        // The draw lock is already held, so paintItem lays out the root directly and leaves
        // repainting to finishDraw(true).
        paintItem(rootView);

        ih.owner.onRefresh(ih.names, ih.values, false);
        ih.owner.startScreen();
        bind(ih.owner);

        finishDraw(true);
        endTransition(true);

        // Focus moves only when the last input was 0: first to the view the screen creates, then
        // through focusFirst on its root layout.
        if (GameCanvas2.getLastInput() == 0) {
            final Component view = ih.owner.self().createView();

            if (view != null) {
                view.requestFocus();
            }

            ih.owner.getRootLayout().focusFirst();
        }
    }

    /**
     * Shows a screen that has no slot, such as a popup, on top of the stack. Its entry has type
     * -1, so going back from it drops no slot.
     */
    public final void pushScreen(BaseScreen screen) {
        beginTransition();
        lockDraw();
        screen.initScreen();
        finishDraw(false);
        endTransition(false);

        // The current top stays on the stack beneath the new entry and only receives onHide.
        showEntry(new ItemKey((byte) -1, null, null, screen), peekScreen());
    }

    /**
     * Leaves only the home screen on the stack.
     */
    public final void showHome() {
        // popScreens(true) leaves only the top entry, which goToScreen then replaces with home, or
        // refreshes if it already equals the home entry.
        popScreens(true);
        goToScreen(AppMain.SCREEN_HOME, false, null, null);
    }

    /**
     * Pops the top entry and drops its cached screen unless its preload flag is set, then reloads
     * the new top with the restore flag true. When no entry is left the manager hides.
     */
    public final void goBack() {
        final ItemKey ihPrevious = peekEntry();

        final BaseScreen2 previousScreen = popScreen();

        if (previousScreen != null) {
            previousScreen.onHide();

            // Entries of type -1 from pushScreen have no slot, so only typed entries can drop
            // their cache.
            if (ihPrevious.type >= 0 && !AppMain.instance.preloadFlags[ihPrevious.type]) {
                AppMain.instance.preloadedObjects[ihPrevious.type] = null;
            }
        }

        final ItemKey ih = peekEntry();

        if (ih == null) {
            hide();
            return;
        }

        beginTransition();
        lockDraw();

        prepareScreen(ih.owner);

        ih.owner.onRefresh(ih.names, ih.values, true);
        ih.owner.startScreen();

        bind(ih.owner);

        // Uses restoreFocus, where showEntry uses focusFirst for new entries.
        ih.owner.getRootLayout().restoreFocus();

        finishDraw(true);
        endTransition(true);
    }

    /**
     * With [A, B, C]: keepCurrent true removes A and B, leaving [C]; false hides and pops C, then
     * removes A and B, leaving an empty stack. Entries removed in the loop get no onHide and keep
     * their cached screens.
     */
    public final void popScreens(boolean keepCurrent) {
        final int size = screenStack.size();

        if (!keepCurrent && size > 0) {
            popScreen().onHide();
        }

        for (int i = size - 1; --i >= 0;) {
            screenStack.removeElementAt(i);
        }
    }

    /**
     * size is read before goBack, so the loop starts one below the old top. With [A, B, C],
     * removing C goes back to B and finds nothing more; removing B deletes it, leaving [A, C] with
     * C still shown.
     */
    protected final void removeScreen(BaseScreen2 screen) {
        final int size = screenStack.size();

        if (screen == peekScreen()) {
            goBack();
        }

        for (int i = size - 1; --i >= 0;) {
            final ItemKey ih = (ItemKey) screenStack.elementAt(i);

            if (ih.owner == screen) {
                screenStack.removeElementAt(i);

                break;
            }
        }
    }

    BaseScreen2 peekScreen() {
        if (screenStack.size() > 0) {
            return ((ItemKey) screenStack.lastElement()).owner;
        }

        return null;
    }

    private ItemKey peekEntry() {
        if (screenStack.size() > 0) {
            return (ItemKey) screenStack.lastElement();
        }

        return null;
    }

    /**
     * Only detaches the top entry; callers decide on onHide and on clearing the cache slot.
     */
    private BaseScreen2 popScreen() {
        if (screenStack.size() > 0) {
            BaseScreen screen = ((ItemKey) screenStack.lastElement()).owner;
            screenStack.removeElementAt(screenStack.size() - 1);
            return screen;
        }

        return null;
    }

    /**
     * With [A, B, C] and ih equal to A: C is hidden, popped and its slot cleared unless preloaded,
     * then B is removed the same way without onHide, and A is refreshed and shown.
     */
    private void restoreEntry(ItemKey ih) {
        int size = screenStack.size();
        ItemKey ihPrevious = peekEntry();

        if (ihPrevious != null && !ihPrevious.equals(ih)) {
            ihPrevious.owner.onHide();

            if (!AppMain.instance.preloadFlags[ihPrevious.type]) {
                AppMain.instance.preloadedObjects[ihPrevious.type] = null;
            }

            screenStack.removeElementAt(size - 1);
            size--;
        }

        for (int i = size; --i >= 0;) {
            final ItemKey ihCurrent = (ItemKey) screenStack.elementAt(i);

            if (ihCurrent.equals(ih)) {
                beginTransition();
                lockDraw();

                prepareScreen(ihCurrent.owner);

                boolean isRestore = false;

                // True only when both hold the same number of names and every stored name and
                // value is non-null and equal to the new one; for example stored id=7 against new
                // id=8 gives false.
                if (ihCurrent.names.length == ih.names.length) {
                    isRestore = true;

                    for (int j = 0, l = ihCurrent.names.length; j < l; j++) {
                        if ((ihCurrent.names[j] == null) || (!ihCurrent.names[j].equals(ih.names[j]))
                                || (ihCurrent.values[j] == null) || (!ihCurrent.values[j].equals(ih.values[j]))) {
                            isRestore = false;

                            break;
                        }
                    }
                }

                ihCurrent.owner.onRefresh(ih.names, ih.values, isRestore);
                ihCurrent.owner.startScreen();

                bind(ihCurrent.owner);

                ihCurrent.owner.getRootLayout().restoreFocus();

                finishDraw(true);
                endTransition(true);

                return;
            } else {
                screenStack.removeElementAt(i);

                if (!AppMain.instance.preloadFlags[ihCurrent.type]) {
                    AppMain.instance.preloadedObjects[ihCurrent.type] = null;
                }
            }
        }
    }

    /**
     * fallbackView is held in state 1 while its children are replaced by the screen's root layout
     * and its focus chain cleared, then set back to 0.
     */
    private void prepareScreen(BaseScreen screen) {
        fallbackView.setState(1);
        fallbackView.releaseChildren();
        fallbackView.clearFocusChain();
        fallbackView.appendChild(screen.getRootLayout());
        fallbackView.setState(0);

        final Cell[] items = screen.getMenuItems();

        // Only the main manager sets the soft keys; the popup layer's come from tryPlay and tryStop.
        if (this == instance) GameCanvas2.setPlayerFlags((items != null && items.length != 0), isSingleScreen());

        fallbackView.repaint();
    }

    /**
     * When the caller already holds the draw lock, layout runs directly. Otherwise the lock is
     * taken around computeLayout, and finishDraw(false) then discards any redrawPending set
     * meanwhile, so layout changes during layout cause no second pass.
     */
    private void paintItem(Component item) {
        boolean forceLayout = false;

        synchronized (drawLock) {
            forceLayout = !drawReady;
        }

        if (!forceLayout) {
            lockDraw();
        }

        final int maxWidth = Dimens.screenWidth;
        // The height excludes SoftKeyScreen.contentWidth; for example 320 minus 40 gives 280. The
        // 0 << 28 term adds nothing, leaving the top four bits zero.
        final int maxHeight = Dimens.screenHeight - SoftKeyScreen.contentWidth;
        item.computeLayout(
                (0 << 28) + maxWidth,
                (0 << 28) + maxHeight);

        if (!forceLayout) {
            finishDraw(false);
        }

        item.setPosition(0, 0);
    }

    /**
     * Copies and clears the queue under uiLock, then invalidates outside the lock, so onChildChanged
     * can run meanwhile. It paints only if something was queued.
     */
    protected final synchronized void runPendingTasks(ClippedCanvas g) {

        final Vector tasks;

        synchronized (uiLock) {
            tasks = new Vector(deferredTasks.size());

            final Enumeration enm = deferredTasks.elements();

            while (enm.hasMoreElements()) {
                tasks.addElement(enm.nextElement());
            }

            deferredTasks.removeAllElements();
        }

        final Enumeration enm = tasks.elements();

        while (enm.hasMoreElements()) {
            ((Component) enm.nextElement()).invalidateBounds();
        }

        if (tasks.size() > 0) {
            rootView.paintDirty(g);
        }
    }

    /**
     * Outside a transition, the first queued item requests one updateUi; later items join the
     * queue without another request until runPendingTasks empties it. During a transition items
     * only queue, and endTransition(true) requests the update.
     */
    public final void onChildChanged(Component item) {
        synchronized (uiLock) {
            if (uiReady && deferredTasks.size() <= 0) {
                deferredTasks.addElement(item);

                GameCanvas2.updateUi();
            } else if (!deferredTasks.contains(item)) {
                deferredTasks.addElement(item);
            }
        }
    }

    /**
     * With callUpdate false, as around initScreen, queued items wait for a later request.
     */
    protected final void endTransition(boolean callUpdate) {
        synchronized (uiLock) {
            uiReady = true;

            if (callUpdate && deferredTasks.size() > 0) {
                GameCanvas2.updateUi();
            }
        }
    }

    protected final void beginTransition() {
        synchronized (uiLock) {
            uiReady = false;
        }
    }

    protected final void lockDraw() {
        synchronized (drawLock) {
            drawReady = false;
        }
    }

    /**
     * A layout change noted while locked is laid out and repainted once when requestPaint is true;
     * with false it is discarded. Either way the lock opens.
     */
    protected final void finishDraw(boolean requestPaint) {
        synchronized (drawLock) {
            if (redrawPending && requestPaint) {
                paintItem(rootView);
                rootView.repaint();
            }

            redrawPending = false;
            drawReady = true;
        }
    }

    /**
     * Lays out and repaints at once when unlocked; during a locked section it only notes the
     * change for finishDraw.
     */
    public final void onLayoutChanged() {
        synchronized (drawLock) {
            if (drawReady) {
                paintItem(rootView);
                rootView.repaint();
            } else {
                redrawPending = true;
            }
        }
    }

    public final void flush() {
        rootView.repaint();
        BaseScreen2.relayoutCurrent();
    }

    /**
     * Each of these six methods passes index and pointerId unchanged to one rootView handler and
     * returns its result: isAtLeft to handlePress, isAtRight to handleRelease, isAtTop to
     * handleDrag, isAtBottom to handleHold, isInside to handleDragEnd, isOutside to handleCancel.
     */
    public final boolean isAtLeft(int index, int pointerId) {
        return rootView.handlePress(index, pointerId);
    }

    public final boolean isAtRight(int index, int pointerId) {
        return rootView.handleRelease(index, pointerId);
    }

    public final boolean isAtTop(int index, int pointerId) {
        return rootView.handleDrag(index, pointerId);
    }

    public final boolean isAtBottom(int index, int pointerId) {
        return rootView.handleHold(index, pointerId);
    }

    public final boolean isInside(int index, int pointerId) {
        return rootView.handleDragEnd(index, pointerId);
    }

    public final boolean isOutside(int index, int pointerId) {
        return rootView.handleCancel(index, pointerId);
    }
}
