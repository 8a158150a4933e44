/*
 * Abstract base for a tree of on-screen widgets. Each node keeps its children in a Vector and
 * pushes visibility, enabled state and its nearest Measurable ancestor down to them. It walks up
 * through parent to reach a root Host for repaint and layout requests. Painting has two phases:
 * markDirty sets flag bits and collects DirtyRect areas along the parent chain, then paintDirty
 * reads and clears them. A consumed flag set by requestFocus marks the path from a focused node to
 * the root. Pointer events go through the handle methods, which share one static focusOwner across
 * every instance and call the abstract on-hooks.
 */
package unnamed;

import java.util.Vector;

public abstract class Component implements TickListener {
	/**
	 * Node that owns the current pointer gesture, shared by all instances; handlePress and
	 * handleHold set it, while clearFocus or an owner's drag end clears it.
	 */
	private static Component focusOwner = null;
	/**
	 * Starts at Integer.MAX_VALUE and is only stored and returned here.
	 */
	private int priority;
	/**
	 * getPrefWidth and getPrefHeight force both anchors to -2 while measuring; computeLayout gives
	 * the value its meaning.
	 */
	public int anchorX;
	public int anchorY;
	/**
	 * visible is this node's own flag, parentVisible is pushed down by an ancestor's
	 * propagateVisible, and isShown needs both.
	 */
	private boolean visible;
	private boolean parentVisible;
	/**
	 * 0 counts as active in isActive; a change to or from 2 asks for a layout pass instead of a
	 * repaint.
	 */
	public int state;
	/**
	 * Written by the parent's propagateEnabled, never by this node's own setState.
	 */
	private boolean enabled;
	/**
	 * Current bounds; offsetBounds recomputes them from the origin fields, so repeated offsets do
	 * not add up.
	 */
	protected int boundsX;
	protected int boundsY;
	protected int boundsW;
	protected int boundsH;
	private int originX;
	private int originY;
	private int originW;
	private int originH;
	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	/**
	 * Layout position and size used for hit tests, view checks, dirty areas and painting.
	 */
	public int posX;
	public int posY;
	public int contentW;
	public int contentH;
	/**
	 * Once true, getPrefWidth and getPrefHeight return contentW and contentH without running
	 * computeLayout.
	 */
	private boolean sizeSet;
	/**
	 * Holds the value as passed, upper four bits included; contentW and contentH keep only the low
	 * 28 bits.
	 */
	private int rawWidth;
	private int rawHeight;
	/**
	 * Dirty bits: 0 clean, 1 partial with areas in dirtyRects, 3 whole area; paintDirty resets it
	 * to 0.
	 */
	private byte flags;
	private EventHandler screen;
	private Host host;
	/**
	 * Nearest Measurable ancestor, used for scroll clipping in isInView and markDirty.
	 */
	protected Measurable container;
	protected Component parent;
	protected Vector children;
	/**
	 * Cached children.size(); the loops iterate up to this count, so every change to children must
	 * refresh it.
	 */
	private int childCount;
	/**
	 * True on each node of the path from the focused component up to the root.
	 */
	public boolean consumed;
	public Component navUp;
	public Component navDown;
	public Component navLeft;
	public Component navRight;
	public Component navTab;
	public Component navBack;
	public Component navNext;
	public Component navPrev;
	/**
	 * Pending partial-repaint rectangles, meaningful only while flags is 1.
	 */
	private Vector dirtyRects;

	protected Component(EventHandler widgetFactory) {
		priority = 2147483647;
		anchorX = -2;
		anchorY = -2;
		visible = true;
		parentVisible = true;
		state = 0;
		enabled = true;
		sizeSet = false;
		flags = 0;
		container = null;
		children = new Vector(0);
		childCount = 0;
		consumed = false;
		navTab = null;
		navBack = null;
		navNext = null;
		navPrev = null;
		dirtyRects = new Vector();

		screen = widgetFactory;
		toString();
	}

	protected final void setHost(Host pageHost) {
		host = pageHost;
	}

	public final EventHandler getScreen() {
		return screen;
	}

	protected final synchronized void addChild(Component component) {
		children.addElement(component);
		childCount = children.size();
		adoptChild(component);
	}

	protected final synchronized void insertChild(Component component) {
		children.insertElementAt(component, 0);
		childCount = children.size();
		adoptChild(component);
	}

	/**
	 * When onChildRemoved runs, the Vector has already shrunk but childCount still holds the old
	 * size.
	 */
	protected final synchronized void removeChild(Component component) {
		children.removeElement(component);
		detachChild(component);
		childCount = children.size();
	}

	/**
	 * Every child is detached, and gets onChildRemoved, before the list is emptied.
	 */
	protected final synchronized void removeAllChildren() {
		for(int i = 0;i < childCount;i++) {
			Component component = (Component)children.elementAt(i);
			detachChild(component);
		}
		childCount = 0;
		children.removeAllElements();
	}

	/**
	 * A Measurable parent becomes the child's container; otherwise the child inherits this node's
	 * container, if it has one.
	 */
	private void adoptChild(Component component) {
		component.parent = this;
		if(this instanceof Measurable) {
			component.propagateContainer((Measurable)this);
			return;
		}
		if(container != null) {
			component.propagateContainer(container);
		}
	}

	/**
	 * Recursion stops at a Measurable node, because its subtree keeps that node as container;
	 * passing null clears the reference down to that point.
	 */
	private void propagateContainer(Measurable component) {
		container = component;
		if(this instanceof Measurable) {
			return;
		}

		for(int i = 0;i < childCount;i++) {
			Component component2 = (Component)children.elementAt(i);
			component2.propagateContainer(component);
		}
	}

	private void detachChild(Component component) {
		component.parent = null;
		component.propagateContainer(null);
		onChildRemoved(component);
	}

	protected void onChildRemoved(Component component) {
	}

	public final void setPriority(int priority2) {
		priority = priority2;
	}

	public final int getPriority() {
		return priority;
	}

	public final void setAnchor(int anchorX2, int anchorY2) {
		anchorX = anchorX2;
		anchorY = anchorY2;
	}

	/**
	 * Without a fixed size, runs computeLayout(0, 0) with both anchors forced to -2 and restores
	 * them afterwards; the width is whatever contentW the layout left.
	 */
	public final int getPrefWidth() {
		if(sizeSet) {
			return contentW;
		}
		int savedAnchorX = anchorX;
		int savedAnchorY = anchorY;
		anchorX = -2;
		anchorY = -2;
		computeLayout(0, 0);
		anchorX = savedAnchorX;
		anchorY = savedAnchorY;
		return contentW;
	}

	/**
	 * Same measuring pass as getPrefWidth, reading contentH instead.
	 */
	public final int getPrefHeight() {
		if(sizeSet) {
			return contentH;
		}
		int savedAnchorX = anchorX;
		int savedAnchorY = anchorY;
		anchorX = -2;
		anchorY = -2;
		computeLayout(0, 0);
		anchorX = savedAnchorX;
		anchorY = savedAnchorY;
		return contentH;
	}

	public void setVisible(boolean visible2) {
		// Only a real change calls beforeChange, informs the children and requests a repaint.
		boolean hasChanged = (visible != visible2);
		visible = visible2;
		if(hasChanged) {
			beforeChange();
			propagateVisible(visible && parentVisible);
			requestRepaint(this, false);
		}
	}

	/**
	 * Each child stores the value as parentVisible but passes on only the value combined with its
	 * own visible flag. A hidden child therefore keeps its subtree hidden even when the ancestor
	 * is shown.
	 */
	private void propagateVisible(boolean visible2) {
		for(int i = 0;i < childCount;i++) {
			Component comp = (Component)children.elementAt(i);
			comp.parentVisible = visible2;
			comp.beforeChange();
			comp.propagateVisible(visible2 && comp.visible);
		}
	}

	public final boolean isShown() {
		if(visible && parentVisible) {
			return true;
		}
		return false;
	}

	public void setState(int state2) {
		boolean changed = (state != state2);
		// True when either the old or the new state is 2.
		boolean wasVirtual = (state == 2 || state2 == 2);
		state = state2;
		if(changed) {
			// Children become enabled only when this node's state is 0 and it is itself enabled.
			propagateEnabled((state == 0) && enabled);
			// A node disabled by its parent does no repaint or relayout.
			if(!enabled) {
				return;
			}
			if(wasVirtual) {
				revalidate();
			}
			else {
				// Passing true lets requestRepaint continue even though the node may now be
				// inactive.
				requestRepaint(this, true);
			}
		}
	}

	/**
	 * Sets every descendant to the same value; a descendant's own state is not consulted.
	 */
	private void propagateEnabled(boolean status) {
		for(int i = 0;i < childCount;i++) {
			Component component = (Component)children.elementAt(i);
			component.enabled = status;
			component.propagateEnabled(status);
		}
	}

	public final boolean isActive() {
		if(state == 0 && enabled) {
			return true;
		}
		return false;
	}

	/**
	 * Stores the bounds both as current and as the origin that offsetBounds works from.
	 */
	public final void setBounds(int x, int y, int width, int height) {
		boundsX = x;
		boundsY = y;
		boundsW = width;
		boundsH = height;
		originX = x;
		originY = y;
		originW = width;
		originH = height;
	}

	/**
	 * Example: after setBounds(10, 20, 100, 50), offsetBounds(5, 0, -10, 0) gives 15, 20, 90, 50,
	 * and calling it again gives the same result.
	 */
	public final void offsetBounds(int deltaX, int deltaY, int deltaW, int deltaH) {
		boundsX = originX + deltaX;
		boundsY = originY + deltaY;
		boundsW = originW + deltaW;
		boundsH = originH + deltaH;
	}

	public final void setUniformInset(int insetX, int insetY) {
		setInsets(insetX, insetY, insetX, insetY);
	}

	public void setInsets(int left, int right, int top, int bottom) {
		insetLeft = left;
		insetRight = top;
		insetTop = right;
		insetBottom = bottom;
	}

	public final void clearNavigation() {
		navUp = null;
		navDown = null;
		navLeft = null;
		navRight = null;
		navTab = null;
		navBack = null;
		navNext = null;
		navPrev = null;
	}

	/**
	 * The node must be presentable, active and shown. On each axis the container clips, the
	 * content span shifted by the scroll must also lie wholly inside the container's content area.
	 */
	public boolean isInView() {
		boolean inView = this.isPresentable() && this.isActive() && this.isShown();
		if(inView && container != null) {
			if(container.clipsX()) {
				int left = posX - container.getScrollX();
				// Example: posX 120, scroll 40, container content from 0 and 100 wide: left is 80,
				// and 80 plus contentW 30 passes 100, so the node is out of view.
				if(left < container.getContentX() || left + contentW > container.getContentX() + container.getContentWidth()) {
					inView = false;
				}
			}
			if(container.clipsY()) {
				int top = posY - container.getOffset();
				if(top < container.getContentY() || top + contentH > container.getContentY() + container.getContentHeight()) {
					inView = false;
				}
			}
		}
		return inView;
	}

	/**
	 * The base node answers for itself: null when already on the focus path, itself when in view;
	 * direction and focusableOnly are not used here.
	 */
	public Component findComponent(byte direction, boolean focusableOnly) {
		if(this.consumed) {
			return null;
		}
		if(this.isInView()) {
			return this;
		}
		return null;
	}

	public Component findComponentAny(byte direction) {
		return findComponent(direction, false);
	}

	public Component findFocusable(byte direction) {
		return findComponent(direction, true);
	}

	/**
	 * Sets or clears the flag and repeats up the parent chain, calling onConsumedChanged at each
	 * node; each parent receives this node as the link. Returns whether this node's own flag
	 * changed.
	 */
	protected boolean setConsumedBy(Component node) {
		boolean changed = consumed;
		consumed = node != null;
		onConsumedChanged();
		if(parent != null) {
			parent.setConsumedBy((node == null)? null: this);
		}
		if(consumed != changed) {
			return true;
		}
		return false;
	}

	public final void requestFocus() {
		Component root = this;
		while(root.parent != null) {
			root = root.parent;
		}
		// Clearing the root's flag also clears the focused chain below it (Box.onConsumedChanged).
		root.setConsumed(false);
		// A node that was already focused reports no change and gets no repaint.
		if(setConsumedBy(this)) {
			requestRepaint(this, false);
		}
	}

	public final void releaseFocus() {
		// Clears the flag along the whole parent chain, and repaints only if this node had it set.
		if(consumed && setConsumedBy(null)) {
			requestRepaint(this, false);
		}
	}

	/**
	 * Touches only this node's flag, unlike setConsumedBy and propagateConsumed.
	 */
	public final void setConsumed(boolean consumed2) {
		consumed = consumed2;
		onConsumedChanged();
		if(this.isPresentable()) {
			requestRepaint(this, false);
		}
	}

	/**
	 * Sets the flag here and recursively below; each child's value depends on includeInvisibles
	 * and on that child's isPresentable.
	 */
	public final void propagateConsumed(boolean consumed2, boolean includeInvisibles) {
		Component component = null;
		consumed = consumed2;
		onConsumedChanged();
		for(int i = 0;i < childCount;i++) {
			component = (Component)children.elementAt(i);
			component.propagateConsumed(consumed2 && (includeInvisibles || !component.isPresentable()), includeInvisibles);
		}
	}

	/**
	 * Pre-order: this node's prepareLayout runs before any child's.
	 */
	public final void updateLayout() {
		prepareLayout();
		for(int i = 0;i < childCount;i++) {
			Component component = (Component)children.elementAt(i);
			component.updateLayout();
		}
	}

	/**
	 * Calls onEnabledChanged on every node of the subtree, parent first.
	 */
	public final void setDirtyRecursive(boolean immediate) {
		onEnabledChanged(immediate);
		for(int i = 0;i < childCount;i++) {
			Component component = (Component)children.elementAt(i);
			component.setDirtyRecursive(immediate);
		}
	}

	// flag 1 collects dirty rectangles, flag 3 repaints the whole component
	private void markDirty(boolean deep, boolean includeChildren, byte tentativeFlag, DirtyRect rect) {
		// Walks from this node toward the root. The start node gets tentativeFlag and each
		// ancestor gets 1 with rect as its area. At a Measurable the rect is fitted to its scroll
		// and content box, and the walk then restarts from its parent with rect intersected with
		// that node's bounds.
		Component node = this;

		do {
			byte prevFlags = node.flags;
			node.flags = (byte)(node.flags | tentativeFlag);
			// Areas are kept only in the partial state; in state 3 the whole area is painted
			// anyway.
			if(node.flags == 1 && rect != null) {
				boolean addRect = true;
				if(node instanceof Measurable) {
					Measurable meas = (Measurable)node;
					// Moves rect by the horizontal scroll and limits it to the node's content box
					// before it is stored; the vertical block below does the same.
					if(meas.clipsX()) {
						int scrollX = meas.getScrollX();
						int x = rect.left - scrollX;
						if(node.posX > x) {
							rect.right -= node.posX - x;
							x = node.posX;
						}
						rect.left = x;
						if(rect.right - rect.left > node.contentW - node.posX) {
							rect.right = node.contentW;
						}
					}
					if(meas.clipsY()) {
						int scrollY = meas.getOffset();
						int y = rect.top - scrollY;
						if(node.posY > y) {
							rect.bottom -= node.posY - y;
							y = node.posY;
						}
						rect.top = y;
						if(rect.bottom - rect.top > node.contentH - node.posY) {
							rect.bottom = node.contentH;
						}
					}
				}
				// An AnimatedView on the walk forces its children to be fully repainted.
				if(node instanceof AnimatedView) {
					includeChildren = true;
				}
				// A rectangle with nonpositive bottom or right is not stored.
				if(rect.bottom <= 0 || rect.right <= 0) {
					addRect = false;
				}
				// Equal rectangles, by DirtyRect.equals, are stored once.
				for(int i = 0, cnt = node.dirtyRects.size();i < cnt && addRect == true;i++) {
					if(node.dirtyRects.elementAt(i).equals(rect)) {
						addRect = false;
					}
				}
				if(addRect) {
					node.dirtyRects.addElement(rect);
				}
			}
			else if(node.flags == 3 && prevFlags == 1) {
				node.dirtyRects.removeAllElements();
			}
			if(includeChildren) {
				synchronized(node) {
					// Children are marked fully dirty without climbing back up, since deep is
					// false for them.
					for(int i = 0, cnt = node.childCount;i < cnt;i++) {
						Component component = (Component)node.children.elementAt(i);
						component.markDirty(false, true, (byte)3, null);
					}
				}
			}
			// With deep false only this node, and its children if asked, are marked.
			if(!deep || node.parent == null) {
				break;
			}
			if(node instanceof Measurable) {
				DirtyRect newRect;
				if(rect == null) {
					newRect = new DirtyRect(node.posX, node.posY, node.contentW, node.contentH);
				}
				else {
					newRect = rect.intersect(node.posX, node.posY, node.contentW, node.contentH);
				}
				node.parent.markDirty(true, false, (byte)1, newRect);
				break;
			}
			// An ordinary ancestor is marked partial with the same rect, and its children are left
			// alone.
			node = node.parent;
			tentativeFlag = 1;
			includeChildren = false;
			deep = true;
		} while(true);
	}

	public final void repaint() {
		requestRepaint(this, false);
	}

	/**
	 * Climbs to the root and tells its Host which component changed; an inactive node on the way
	 * stops the request unless source is true.
	 */
	private void requestRepaint(Component component, boolean source) {
		if(!this.isActive() && !source) {
			return;
		}
		if(parent != null) {
			parent.requestRepaint(component, source);
		}
		else if(host != null) {
			host.onChildChanged(component);
		}
	}

	public final void invalidateBounds() {
		markDirty(true, true, (byte)3, new DirtyRect(posX, posY, contentW, contentH));
	}

	/**
	 * Reads and clears flags in one step; an inactive node drops its areas and paints nothing.
	 */
	public final synchronized void paintDirty(ClippedCanvas canvas) {
		byte prevFlags = flags;
		flags = 0;
		if(!this.isActive()) {
			this.dirtyRects.removeAllElements();
			return;
		}
		if(prevFlags == 1) {
			// Each stored area is painted under its own clip, pushed and popped so clips do not
			// carry over between areas.
			while(this.dirtyRects.size() > 0) {
				DirtyRect rect = (DirtyRect)this.dirtyRects.elementAt(0);
				this.dirtyRects.removeElementAt(0);
				canvas.pushClip();
				if(canvas.intersectClip(rect.left, rect.top, rect.right, rect.bottom)) {
					this.paintBackground(canvas);
					this.paintForeground(canvas);
				}
				canvas.popClip();
			}
		}
		else if(prevFlags == 3) {
			canvas.pushClip();
			if(canvas.intersectClip(posX, posY, contentW, contentH)) {
				this.paintBackground(canvas);
				this.paintForeground(canvas);
			}
			canvas.popClip();
		}
		// paintExtra receives the pending flag value, so a subclass can tell a partial pass from a
		// full one.
		if(prevFlags != 0) {
			paintExtra(canvas, prevFlags);
		}
	}

	protected void paintExtra(ClippedCanvas clippedCanvas, byte b) {
	}

	/**
	 * Passes the request up to the root, whose Host runs onLayoutChanged.
	 */
	public void revalidate() {
		if(parent != null) {
			parent.revalidate();
		}
		else if(host != null) {
			host.onLayoutChanged();
		}
	}

	/**
	 * Example: 0x10000064 gives contentW 100, while getFixedWidth still returns the full value.
	 */
	public final void setFixedWidth(int width) {
		sizeSet = true;
		rawWidth = width;
		contentW = rawWidth & 268435455;
	}

	public final void setFixedHeight(int height) {
		sizeSet = true;
		rawHeight = height;
		contentH = rawHeight & 268435455;
	}

	public final int getFixedWidth() {
		return rawWidth;
	}

	public final int getFixedHeight() {
		return rawHeight;
	}

	public abstract void computeLayout(int width, int height);

	public void setPosition(int x, int y) {
		posX = x;
		posY = y;
	}

	protected abstract void beforeChange();

	protected abstract void prepareLayout();

	protected abstract void onEnabledChanged(boolean immediate);

	protected abstract void onConsumedChanged();

	protected abstract boolean isPresentable();

	public abstract void paintBackground(ClippedCanvas clippedCanvas);

	public abstract void paintForeground(ClippedCanvas clippedCanvas);

	protected abstract boolean onPress(int fingerX, int fingerY);

	protected abstract boolean onRelease(int fingerX, int fingerY);

	protected abstract boolean onDrag(int fingerX, int fingerY);

	protected abstract boolean onHold(int fingerX, int fingerY);

	protected abstract boolean onDragEnd(int fingerX, int fingerY);

	protected abstract boolean onCancel(int fingerX, int fingerY);

	protected abstract void onReset();

	protected final boolean isInside(int fingerX, int fingerY) {
		return RangeHeader.contains(fingerX, fingerY, posX, posY, contentW, contentH);
	}

	/**
	 * Resets any earlier gesture owner first. With fingerY 10004 this node becomes owner before
	 * onPress runs, and a false result from onPress leaves no owner.
	 */
	public boolean handlePress(int fingerX, int fingerY) {
		clearFocus();
		if(fingerY == 10004) {
			focusOwner = this;
		}
		if(onPress(fingerX, fingerY)) {
			return true;
		}
		focusOwner = null;
		return false;
	}

	public final boolean handleRelease(int fingerX, int fingerY) {
		return onRelease(fingerX, fingerY);
	}

	/**
	 * With fingerY 10004, only the current owner receives the drag.
	 */
	public boolean handleDrag(int fingerX, int fingerY) {
		if(fingerY == 10004
				&& focusOwner != this) {
			return false;
		}
		return onDrag(fingerX, fingerY);
	}

	/**
	 * Resets the previous owner. For an active node under the point, a hidden node absorbs the
	 * hold without calling onHold, and a shown one becomes owner when onHold returns true.
	 */
	public boolean handleHold(int fingerX, int fingerY) {
		clearFocus();
		if(this.isInside(fingerX, fingerY)
				&& this.isActive()) {
			if(!this.isShown()) {
				return true;
			}
			else {
				boolean consumed = onHold(fingerX, fingerY);
				if(consumed) {
					focusOwner = this;
				}
				return consumed;
			}
		}
		return false;
	}

	/**
	 * Only the owner's onDragEnd runs, and its ownership then ends without onReset. A point inside
	 * a non-owner, or outside the owner, counts as consumed and resets the current owner.
	 */
	public boolean handleDragEnd(int fingerX, int fingerY) {
		if(!this.isActive()
				|| !this.isShown()) {
			return false;
		}
		boolean consumed = false;
		if(this.isInside(fingerX, fingerY)) {
			if(this == focusOwner) {
				consumed = onDragEnd(fingerX, fingerY);
				focusOwner = null;
			}
			else {
				consumed = true;
				clearFocus();
			}
		}
		else if(this == focusOwner) {
			consumed = true;
			clearFocus();
		}
		return consumed;
	}

	/**
	 * Unlike handleDragEnd, a cancel on the owner keeps it as owner; the non-owner and outside
	 * cases reset the owner but return false.
	 */
	public boolean handleCancel(int fingerX, int fingerY) {
		if(!this.isActive()
				|| !this.isShown()) {
			return false;
		}
		boolean consumed = false;
		if(this.isInside(fingerX, fingerY)) {
			if(this == focusOwner) {
				consumed = onCancel(fingerX, fingerY);
			}
			else {
				clearFocus();
			}
		}
		else if(this == focusOwner) {
			clearFocus();
		}
		return consumed;
	}

	/**
	 * onReset runs on the owner before the reference is dropped.
	 */
	public static void clearFocus() {
		if(focusOwner != null) {
			focusOwner.onReset();
			focusOwner = null;
		}
	}
}
