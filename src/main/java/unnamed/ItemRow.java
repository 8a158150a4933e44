/*
 * Virtualised vertical list: it holds an array of Behavior items with per-item offsets and sizes,
 * but keeps ThemedPanel slots as children only for items near the viewport. computeLayout measures
 * every visible item to fill offsets and sizes. setPosition and prepareLayout then call
 * relayoutFrom, which walks outward from the current child range, taking slots from slotCache and
 * trimming slots that scrolled away. Children are also linked through navLeft and navRight in item
 * order. Each mutator resets item priority to the item's array index, and slots find their item
 * through that priority.
 */
package unnamed;

import java.util.Vector;

public final class ItemRow extends FlingScrollPanel implements TaskListener {
    /**
     * Null until setItems or insertItems runs, and set back to null by clearItems.
     */
    private Behavior[] items;
    private int totalLength;
    /**
     * These arrays run parallel to items: offsets[i] is the item's top from the content start and
     * sizes[i] its measured height, which is 0 for a hidden item. Example: heights 40, hidden, 30
     * give offsets 0, 40, 40.
     */
    private int[] offsets, sizes;
    /**
     * layoutDirty is set once a full relayout has run after layout; mutators clear it so the next
     * prepareLayout or setPosition rebuilds the window. suppressRelayout makes this row's
     * revalidate do nothing while a slot is measured.
     */
    private boolean layoutDirty = false, suppressRelayout = false;
    /**
     * Slot cache keyed by item: the code treats peek as a lookup that may return null and acquire
     * as always yielding a slot.
     */
    private final ObjectCache slotCache = new ObjectCache(this);
    /**
     * Extra margin around the viewport for building and trimming slots. It is static, so every
     * ItemRow shares it, and each computeLayout sets it to half of Dimens.baseSize.
     */
    private static int slack = 0;

    public ItemRow(EventHandler eventHandler) {
        super(eventHandler);
        setLayoutMode(1, 1);
    }

    public final void layoutChildrenLinear(int totalHeight, int spaceUsed) {
        setBackgroundImage(0xffffffff, 0xff101010);
        highlightColor = 0xff404040;
    }

    /**
     * Only gates divider drawing in paintChild: saveFocus turns it off and enable turns it back
     * on.
     */
    private boolean enabled = true;
    private int highlightColor = 0xffe6e6e6;

    public final void saveFocus() {
        enabled = false;
    }

    public final void enable() {
        enabled = true;
    }

    protected final void paintChild(ClippedCanvas g, Component child) {
        super.paintChild(g, child);
        Behavior item = null, next = null;
        if (child instanceof ThemedPanel) {
            item = ((ThemedPanel) child).getHost();
        }
        if (item != null && child.navRight instanceof ThemedPanel) {
            next = ((ThemedPanel) child.navRight).getHost();
        }
        // A divider is drawn on a child's top edge only when its item is ready and the next linked
        // item is ready or absent, so no line appears beside an item that is still loading.
        if (enabled && item != null && item.isReady() && (next == null || next.isReady())) {
            g.setColor(highlightColor);
            g.drawHLine(child.posX, child.posY, child.contentW);
        }
    }

    // === Data management ===

    public final void startAll() {
        if (items != null) {
            for (int i = 0; i < items.length; i++) items[i].onStart();
        }
    }

    public final void stopAll() {
        if (items != null) {
            for (int i = 0; i < items.length; i++) items[i].onStop();
        }
    }

    public final void setItems(Behavior[] newItems) {
        // clearItems stops the old items, drops the children and resets the scroll before the
        // cache is emptied.
        clearItems();
        slotCache.clearAll();

        items = newItems;
        // Offsets and sizes stay zero until computeLayout measures the items.
        offsets = new int[items.length];
        sizes = new int[items.length];
        for (int i = 0; i < newItems.length; i++) {
            items[i].setParentRef(this);
            items[i].onStart();
            // Priority doubles as the item's index, and trims and relayout map a slot back through
            // items[priority].
            items[i].priority = i;
        }

        // An empty array gets one EmptyPanel placeholder through insertItem; otherwise the cache's
        // free entries are cleared.
        if (getItemCount() == 0) ensureSpacer();
        else slotCache.clearFree();

        // Clearing layoutDirty makes the next setPosition or prepareLayout rebuild the visible
        // slots, and revalidate is only requested once the row has a height.
        layoutDirty = false;
        if (contentH > 0) revalidate();
    }

    public final void insertItem(Behavior item, int index) {
        insertItems(new Behavior[]{item}, index);
    }

    public final void insertItems(Behavior[] newItems, int index) {
        // Unlink slots at or after index from chain and children
        ThemedPanel last = children.isEmpty() ? null : (ThemedPanel) children.lastElement();
        // Tail slots whose item index is at or past the insertion point are removed, because those
        // indices are about to shift. Example: slots for items 3 to 7 with index 5 leave slots 3
        // and 4.
        while (last != null && last.getHost().priority >= index) {
            if (last.consumed) last.releaseFocus();
            unlinkSlot(last);
            last = children.isEmpty() ? null : (ThemedPanel) children.lastElement();
        }

        // With no previous items, the arrays are sized to the new items alone.
        if (items == null) {
            items = new Behavior[newItems.length];
            offsets = new int[newItems.length];
            sizes = new int[newItems.length];
        } else {
            Behavior[] newBehavs = new Behavior[items.length + newItems.length];
            int[] newSizes = new int[newBehavs.length];
            int[] newOffs = new int[newBehavs.length];
            // Items before index keep their place, and the rest shift right by the number of new
            // items, carrying their old offsets and sizes until the next computeLayout. Example: 4
            // items with 2 inserted at 1 give old 0, new, new, old 1 to 3.
            System.arraycopy(items, 0, newBehavs, 0, index);
            System.arraycopy(offsets, 0, newOffs, 0, index);
            System.arraycopy(sizes, 0, newSizes, 0, index);
            if (index < items.length) {
                System.arraycopy(items, index, newBehavs, index + newItems.length, items.length - index);
                System.arraycopy(offsets, index, newOffs, index + newItems.length, offsets.length - index);
                System.arraycopy(sizes, index, newSizes, index + newItems.length, sizes.length - index);
            }
            items = newBehavs;
            offsets = newOffs;
            sizes = newSizes;
        }

        for (int i = 0; i < newItems.length; i++) {
            items[index + i] = newItems[i];
            items[index + i].setParentRef(this);
            items[index + i].onStart();
            items[index + i].priority = index + i;
        }
        // Shifted items are renumbered so that priority matches their new index.
        for (int i = index + newItems.length; i < items.length; i++) {
            items[i].priority = i;
        }

        if (getItemCount() == 0) ensureSpacer();
        else slotCache.clearFree();

        layoutDirty = false;
        if (contentH > 0) revalidate();
    }

    /** Inserts an EmptyPanel if list is empty. */
    public final void ensureSpacer() {
        // The placeholder counts as an item, so removing the last real item puts one back.
        if (getItemCount() == 0) {
            insertItem(new EmptyPanel(getScreen()), 0);
        }
    }

    public final void removeItems(int startIndex, int count) {
        // count is clipped at the array end, and a negative count gives removedCount 0, so nothing
        // is removed.
        int endIndex = Math.min(startIndex + count, items.length);

        for (int i = startIndex; i < endIndex; i++) {
            // Only items that currently own a slot need it unlinked and released, but every item
            // in the range is stopped.
            ThemedPanel slot = slotCache.peek(items[i]);
            if (slot != null) {
                if (slot.consumed) slot.releaseFocus();
                unlinkSlot(slot);
                slotCache.release(items[i]);
            }
            items[i].onStop();
        }

        int removedCount = Math.max(endIndex - startIndex, 0);
        Behavior[] newBehavs = new Behavior[items.length - removedCount];
        int[] newSizes = new int[newBehavs.length];
        int[] newOffs = new int[newBehavs.length];
        // The arrays are rebuilt without the removed range, and the tail is renumbered so priority
        // again equals index.
        System.arraycopy(items, 0, newBehavs, 0, startIndex);
        System.arraycopy(offsets, 0, newOffs, 0, startIndex);
        System.arraycopy(sizes, 0, newSizes, 0, startIndex);
        System.arraycopy(items, startIndex + removedCount, newBehavs, startIndex, newBehavs.length - startIndex);
        System.arraycopy(offsets, startIndex + removedCount, newOffs, startIndex, newBehavs.length - startIndex);
        System.arraycopy(sizes, startIndex + removedCount, newSizes, startIndex, newBehavs.length - startIndex);
        items = newBehavs;
        offsets = newOffs;
        sizes = newSizes;

        for (int i = startIndex; i < items.length; i++) {
            items[i].priority = i;
        }

        ensureSpacer();
        layoutDirty = false;
        if (contentH > 0) revalidate();
    }

    // === Lifecycle ===

    protected final void prepareLayout() {
        // On the first layout after a change the children are dropped, so the full pass starts
        // forward from item 0. Value 19 sets both the forward (1) and backward (2) bits, and as
        // this exact value it skips trimming and ends with a range dispatch and a repaint.
        super.prepareLayout();
        if (!layoutDirty && items != null) {
            releaseChildren();
            layoutDirty = true;
        }
        relayoutFrom((byte) 19);
    }

    protected final void onEnabledChanged(boolean enabled) {
        super.onEnabledChanged(enabled);
        // On enabling, listeners get event 27 with the first and last slotted item indices; an
        // empty list rewinds the scroll, and disabling clears free cache entries.
        if (enabled && children.size() > 0) {
            dispatch(this, (byte) 27, new int[]{
                ((ThemedPanel) children.firstElement()).getHost().priority,
                ((ThemedPanel) children.lastElement()).getHost().priority
            });
        }
        if (enabled && getItemCount() == 0) {
            resetScroll();
        } else if (!enabled) {
            slotCache.clearFree();
        }
    }

    public final void onTick() {
        super.onTick();
        // Each tick re-measures every slotted item, so size changes of visible items are picked up
        // continuously.
        refreshSlots();
    }

    // === Chain + children helpers ===

    /** Appends a slot to the tail of the chain and children vector. */
    private void appendSlot(ThemedPanel slot) {
        // The new slot is linked after the last child, so the nav chain mirrors children order.
        if (!children.isEmpty()) {
            ThemedPanel tail = (ThemedPanel) children.elementAt(children.size() - 1);
            tail.navRight = slot;
            slot.navLeft = tail;
        }
        addChild(slot);
    }

    /** Unlinks a slot from chain and children. */
    private void unlinkSlot(ThemedPanel slot) {
        // The neighbours are joined to each other before the slot's own links are cleared, so the
        // chain stays contiguous.
        if (slot == null) return;
        ThemedPanel l = (ThemedPanel) slot.navLeft;
        ThemedPanel r = (ThemedPanel) slot.navRight;
        if (l != null) l.navRight = r;
        if (r != null) r.navLeft = l;
        slot.navRight = null;
        slot.navLeft = null;
        removeChild(slot);
    }

    // === Core: layout-time relayout ===

    private synchronized void relayoutFrom(byte direction) {
        // Nothing happens until the row has a height and items.
        if (contentH <= 0 || items == null) return;
        boolean changed = false;

        // Forward
        if ((direction & 1) != 0) {
            // Scroll-driven passes first drop slots that left the top; a full pass (19) skips
            // trimming.
            if (direction != 19) trimLeading();

            // Forward growth starts after the last slotted item, or at 0 when there are no
            // children.
            int i = children.isEmpty() ? 0 : ((ThemedPanel) children.lastElement()).getHost().priority + 1;
            boolean last = false;
            while (i < items.length) {
                Behavior item = items[i];
                if (item == null) break;
                // Items within contentH plus slack below the scroll target are slotted. Beyond
                // that the walk continues only past hidden items, not-ready items or the item
                // after a not-ready one, and stops after the first such item that is ready. A
                // ready, visible item past the window ends the walk unslotted. Example: contentH
                // 300, slack 10, target 0: offsets up to 310 get slots, a ready item at 320 does
                // not.
                if (!item.isReady() || last || !item.isVisible()
                        || offsets[i] - getTargetOffset() <= contentH + slack) {
                    boolean pos = offsets[i] - getTargetOffset() <= contentH + slack;
                    boolean shouldStop = !pos && item.isReady();
                    last = !item.isReady();
                    // Hidden items are stepped over but never get a slot.
                    if (item.isVisible()) {
                        createSlot(i, false);
                        changed = true;
                    }
                    i++;
                    if (shouldStop) break;
                    continue;
                }
                break;
            }
        }

        // Backward
        if ((direction & 2) != 0) {
            if (direction != 19) trimTrailing();

            // Backward growth starts just before the first slotted item; with no children i is -1
            // and the loop is skipped.
            int i = children.isEmpty() ? -1 : ((ThemedPanel) children.firstElement()).getHost().priority - 1;
            boolean last = false;
            while (i >= 0) {
                Behavior item = items[i];
                if (item == null) break;
                if (!item.isReady() || last || !item.isVisible()
                        || offsets[i] + sizes[i] - getTargetOffset() >= 0 - slack) {
                    boolean pos = offsets[i] + sizes[i] - getTargetOffset() >= 0 - slack;
                    boolean shouldStop = !pos && item.isReady();
                    last = !item.isReady();
                    if (item.isVisible()) {
                        createSlot(i, true);
                        changed = true;
                    }
                    i--;
                    if (shouldStop) break;
                    continue;
                }
                break;
            }
        }

        // Only a full pass reports the new slot range as event 27 and repaints. changed implies at
        // least one child, so firstElement is safe here.
        if (direction == 19) {
            if (changed) dispatch(this, (byte) 27, new int[]{
                ((ThemedPanel) children.firstElement()).getHost().priority,
                ((ThemedPanel) children.lastElement()).getHost().priority
            });
            repaint();
        }
    }

    /** Creates (or acquires from cache) a slot and inserts it at the extreme. */
    private ThemedPanel createSlot(int i, boolean atHead) {
        // While this flag is set, this row's revalidate does nothing, so measuring and placing the
        // slot does not start a row relayout.
        suppressRelayout = true;
        ThemedPanel s = slotCache.acquire(items[i]);
        s.setPassThrough(s.canActivate());
        s.computeLayout(contentW, contentH);
        // Slots sit at unscrolled positions, posY plus the item offset; visibility tests subtract
        // getOffset to account for scrolling.
        s.setPosition(posX, posY + offsets[i]);
        suppressRelayout = false;

        // A head insert links the slot before the current first child, so children stay in
        // ascending item order.
        if (atHead) {
            ItemRow row = this;
            ThemedPanel h = s;
            if (!row.children.isEmpty()) {
                ThemedPanel f = (ThemedPanel) row.children.elementAt(0);
                f.navLeft = h;
                h.navRight = f;
            }
            row.insertChild(h);
        } else {
            appendSlot(s);
        }
        return s;
    }

    /**
     * Drops front slots whose bottom, after subtracting the scroll offset, lies more than slack
     * above the row's top. Example: posY 0, slack 10, offset 200, and a slot at 100 with height 50
     * gives v = -50, which is below -10, so the slot is dropped.
     */
    private void trimLeading() {
        ThemedPanel first = children.isEmpty() ? null : (ThemedPanel) children.firstElement();
        while (first != null) {
            int b = first.posY + first.contentH;
            int v = b - getOffset();
            if (!(v < posY - slack)) break;

            Behavior item = items[first.getHost().priority];
            ThemedPanel slot = slotCache.peek(item);
            // A slot the cache no longer knows stops the trim.
            if (slot == null) break;
            if (slot.consumed) slot.releaseFocus();
            unlinkSlot(slot);
            slotCache.release(item);
            first = children.isEmpty() ? null : (ThemedPanel) children.firstElement();
        }
    }

    /**
     * Mirror for the tail: drops slots whose scrolled top starts more than slack below the row's
     * bottom edge.
     */
    private void trimTrailing() {
        ThemedPanel last = children.isEmpty() ? null : (ThemedPanel) children.lastElement();
        while (last != null) {
            int v = last.posY - getOffset();
            if (!(v > posY + contentH + slack)) break;

            Behavior item = items[last.getHost().priority];
            ThemedPanel slot = slotCache.peek(item);
            if (slot == null) break;
            if (slot.consumed) slot.releaseFocus();
            unlinkSlot(slot);
            slotCache.release(item);
            last = children.isEmpty() ? null : (ThemedPanel) children.lastElement();
        }
    }

    // === Scroll callbacks ===

    protected final void onFlingEnd() {
        // Once a fling settles, off-screen slots at both ends are dropped, free cache entries are
        // cleared, and event 27 reports the remaining index range.
        trimTrailing();
        trimLeading();
        slotCache.clearFree();
        if (!children.isEmpty()) {
            dispatch(this, (byte) 27, new int[]{
                ((ThemedPanel) children.firstElement()).getHost().priority,
                ((ThemedPanel) children.lastElement()).getHost().priority
            });
        }
    }

    /**
     * Extends the window forward, then moves to the next focusable slot and scrolls just enough to
     * show its bottom. Example: viewport bottom 300 and target bottom 340 after offset give
     * flingByStep(40). With no target it scrolls a full page and returns false only when that step
     * returns 0.
     */
    protected final synchronized boolean stepForward() {
        relayoutFrom((byte) 1);
        Component c = findFocusable((byte) 1);
        if (c != null) {
            findComponentAny((byte) 1);
            int offset = getOffset();
            if (c.posY + c.contentH - offset > posY + contentH) {
                if (flingByStep(c.posY + c.contentH - offset - (posY + contentH)) != 0) repaint();
            }
            return true;
        }
        if (flingByStep(contentH) != 0) {
            repaint();
            return true;
        }
        return false;
    }

    /**
     * Mirror of stepForward: it scrolls up until the focused slot's top meets the row's top, or
     * else steps back to offset 0.
     */
    protected final synchronized boolean stepBackward() {
        relayoutFrom((byte) 2);
        Component c = findFocusable((byte) 0);
        if (c != null) {
            findComponentAny((byte) 0);
            int offset = getOffset();
            if (c.posY - offset < posY) {
                if (flingByStep(c.posY - offset - posY) != 0) repaint();
            }
            return true;
        }
        if (flingByStep(-getOffset()) != 0) {
            repaint();
            return true;
        }
        return false;
    }

    protected final void onScrolled(int delta) {
        // A positive delta grows the window forward and a negative one backward; zero only clears
        // free cache entries.
        if (delta > 0) {
            relayoutFrom((byte) 1);
            repaint();
        } else if (delta < 0) {
            relayoutFrom((byte) 2);
            repaint();
        }
        slotCache.clearFree();
    }

    // === Public API ===

    public final Behavior getItem(int index) {
        // Returns null before any items are set, or for an index past the end.
        if (items != null && index < items.length) return items[index];
        return null;
    }

    public final Behavior getSelectedItem() {
        Component cur = getFocusedChild();
        if (cur != null && cur instanceof ThemedPanel) {
            return ((ThemedPanel) cur).getHost();
        }
        return null;
    }

    public final int getItemCount() {
        return (items != null) ? items.length : 0;
    }

    public final void clearItems() {
        // items is nulled before clearFocusChain, so the relayoutFrom inside it returns at once
        // instead of rebuilding slots.
        stopAll();
        items = null;
        if (consumed) clearFocusChain();
        releaseChildren();
        resetScroll();
    }

    /**
     * Scrolls back to the top and stops any fling.
     */
    public final void resetScroll() {
        setContentHeight(0);
        resetTargetOffset(this, 0);
    }

    public final void selectItem(int i) {
        // Only visible items that already own a slot can be selected; other items are ignored.
        if (items == null || i >= items.length) return;
        if (!items[i].isVisible()) return;
        ThemedPanel s = slotCache.peek(items[i]);
        if (s == null) return;

        // If the slot's bottom lies past the viewport, the view flings until the item's offset is
        // at the top.
        if (s.posY + s.contentH - getOffset() > posY + contentH)
            flingByStep(offsets[i] - getOffset());
        ThemedPanel cur = (ThemedPanel) getFocusedChild();
        // The current child's consumed flag is cleared before the new slot requests focus.
        if (cur != null) cur.setConsumed(false);
        s.requestFocus();
    }

    public final void setItemMode(int index, byte key) {
        items[index].onKey(key);
        // The item is re-measured right after the key, since its height may change.
        onComplete(items[index]);
    }

    public final synchronized void refreshSlots() {
        // size() is re-read on each pass, so slots that onComplete appends during the loop are
        // visited too.
        for (int i = 0; i < children.size(); i++) {
            onComplete(((ThemedPanel) children.elementAt(i)).getHost());
        }
    }

    /**
     * text must be one of this row's items, because its priority indexes offsets and sizes. An
     * item without a slot borrows one from the cache only for measuring and releases it at the
     * end.
     */
    public final void onComplete(Behavior text) {
        Vector visuals = new Vector();
        ThemedPanel tile = slotCache.peek(text);
        suppressRelayout = true;

        boolean exist = true;
        if (tile == null) {
            exist = false;
            tile = slotCache.acquire(text);
        } else {
            tile = slotCache.refreshEntry(text);
        }
        tile.computeLayout(contentW, contentH);
        tile.setPosition(posX, posY + offsets[text.priority]);
        if (exist) visuals.addElement(tile);

        int delta;
        // A height change of delta shifts every later offset by delta and moves their slots.
        // Example: item 2 growing from 40 to 60 adds 20 to offsets[3] and beyond.
        if ((delta = tile.contentH - sizes[text.priority]) != 0) {
            sizes[text.priority] = tile.contentH;
            for (int i = tile.getHost().priority + 1; i < offsets.length; i++) {
                offsets[i] += delta;
                ThemedPanel v = slotCache.peek(items[i]);
                if (v != null) {
                    v.setPosition(posX, posY + offsets[i]);
                    visuals.addElement(v);
                } else if (offsets[i] - getOffset() >= 0 && offsets[i] - getOffset() < contentH) {
                    ThemedPanel fresh = slotCache.acquire(items[i]);
                    fresh.computeLayout(contentW, contentH);
                    fresh.setPosition(posX, posY + offsets[i]);
                    appendSlot(fresh);
                    visuals.addElement(fresh);
                }
            }

            totalLength += delta;
            setContentHeight(totalLength);
            // When the last item grows, the view scrolls by the same delta and repaints at once,
            // so the pending list is emptied to avoid a second repaint.
            if (delta > 0 && items[items.length - 1] == text) {
                scrollByFling(delta);
                repaint();
                visuals.removeAllElements();
            }
        }
        suppressRelayout = false;
        if (visuals.size() > 0) repaint();
        if (!exist) slotCache.release(text);
    }

    // === Focus / Navigation ===

    public final void clearFocusChain() {
        super.clearFocusChain();
        // A full pass then rebuilds the slot window around the current scroll.
        relayoutFrom((byte) 19);
    }

    public final void revalidate() {
        // Ignored while a slot is being measured or an item re-measured.
        if (!suppressRelayout) super.revalidate();
    }

    public final void computeLayout(int width, int height) {
        // Only runs when direction is 1. It skips the pass after a relayout when anchorY is -2 or
        // the height is unchanged; only the low 28 bits of width and height are used as sizes.
        if (direction != 1) return;
        if (layoutDirty && (anchorY == -2 || (height & 0xfffffff) == contentH)) return;
        slack = Dimens.baseSize >> 1;

        int total = 0, maxWidth = (anchorX == -2) ? 0 : (width & 0xfffffff);
        int i = 0, offset = 0;
        ThemedPanel oldItem = null, scrip = null;
        // Visible items are measured in order, and offsets grow as a running sum. The first item
        // without a slot creates a scratch panel (scrip) through attach, and later slotless items
        // pass that same panel.
        if (items != null) while (i < items.length) {
            if (items[i].isVisible()) {
                oldItem = slotCache.peek(items[i]);
                ThemedPanel s = items[i].attach(oldItem != null ? oldItem : scrip);
                s.computeLayout(width, height);
                total += s.contentH;
                maxWidth = Math.max(maxWidth, s.contentW);
                offsets[i] = offset;
                sizes[i] = s.contentH;
                offset += s.contentH;
                if (oldItem == null && scrip == null) scrip = s;
            } else {
                offsets[i] = offset;
                sizes[i] = 0;
            }
            i++;
        }

        totalLength = total;
        setFixedWidth(maxWidth);
        // With anchorY -2 and content shorter than the height, the row shrinks to the content.
        // Example: a total of 200 in height 300 fixes the height at 200; otherwise the row keeps
        // the height and scrolls over the total.
        if (anchorY == -2 && total < (height & 0xfffffff)) {
            setFixedHeight((0 << 28) + total);
        } else {
            setFixedHeight(height);
            setContentHeight(total);
        }
    }

    public final void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
        int sz = children.size();
        for (int i = 0; i < sz; i++) {
            ThemedPanel c = (ThemedPanel) children.elementAt(i);
            // Each slot is moved to its item's offset under the new origin.
            c.setPosition(posX, posY + offsets[c.getHost().priority]);
        }
        // Only the first call after a change runs the full relayout.
        if (!layoutDirty) {
            relayoutFrom((byte) 19);
            layoutDirty = true;
        }
    }

    public final Component findComponent(byte direction, boolean directionOnly) {
        // With no focused child, it scans slots along navRight from the one found in direction 3
        // and picks the first fully inside the viewport. With directionOnly it returns that slot;
        // otherwise it adopts the slot and returns this row, or null if none fits.
        if (getFocusedChild() != null) return super.findComponent(direction, directionOnly);

        if (items != null && items.length > 0) {
            Component c = super.findComponent((byte) 3, true), f = null;
            int off;
            while (c != null) {
                if (c.posY - (off = getOffset()) >= posY && c.posY + c.contentH - off <= posY + contentH) {
                    if (directionOnly) {
                        f = c;
                    } else {
                        c.findComponentAny((byte) 3);
                        adoptChild(c);
                        f = this;
                    }
                    break;
                }
                c = c.navRight;
            }
            return f;
        }
        return null;
    }

    public final boolean onDrag(int x, int y) {
        // The y values 10003 and 10002 run the fling-end cleanup before the base drag handling.
        if (y == 10003 || y == 10002) onFlingEnd();
        return super.onDrag(x, y);
    }

    protected final boolean isPresentable() {
        return false;
    }

    public final int getFirstIndex() {
        // firstElement and lastElement throw when there are no slots, and both methods give item
        // indices, not child positions.
        return ((ThemedPanel) children.firstElement()).getHost().priority;
    }

    public final int getLastIndex() {
        return ((ThemedPanel) children.lastElement()).getHost().priority;
    }
}
