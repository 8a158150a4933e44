/*
 * Lays out child components in a column or a row, links them for directional focus moves, and
 * tracks which child holds focus. computeLayout measures children and sets this box's fixed size,
 * then setPosition places each visible child from those measured sizes. findComponent walks the
 * navUp/navDown/navLeft/navRight links to move focus, and at the root onPress turns direction
 * codes into such searches. The fields focused, lastFocused and savedFocus record the focus path
 * through nested boxes. In pass-through mode the box takes presses itself rather than passing them
 * to children, and it paints a color, image, gradient, overlay icon and busy spinner.
 */
package unnamed;

import java.util.Vector;

public class Box extends ChainedHandler implements ProgressListener2 {

	/**
	 * A value of 1 stacks children top to bottom and links them with navUp/navDown; any other
	 * value lays them out left to right with navLeft/navRight.
	 */
	protected int direction = 0;
	/**
	 * In setPosition, 1 packs children from the start edge, 0 centers them, and any other value
	 * packs them against the end edge in reverse order.
	 */
	protected int justify = 0;

	/**
	 * A value of -1 means no fixed background image; paintBackground then falls back to
	 * imageSource, colorSource or the flat color.
	 */
	private int imageId = -1;
	private int backgroundColor = 0xffffff;

	private boolean gradientEnabled = false;
	private int gradientDirection = 1;
	private int gradientStart = 0;
	private int gradientEnd = 0;
	/**
	 * Built lazily by paintBackground at the content size; it is set to null whenever the
	 * background source changes or the content size changes, so the next paint rebuilds it.
	 */
	private ClippedCanvas gradientCache = null;
	private Padding imageSource = null;
	private ColorScheme colorSource = null;

	private Component tail = null;// tail of the children in order they exist in vector
	private Component focused = null;// this contained child has focus
	private Component lastFocused = null;// this contained child had focus before losing
	/**
	 * Written by saveFocus and read, then cleared, by restoreFocus.
	 */
	private Component savedFocus = null;
	private boolean passThrough = false;
	/**
	 * Passed to colorSource and imageSource when painting, so a pressed pass-through box can draw
	 * a different background.
	 */
	private boolean pressed = false;
	/**
	 * Scheduled when a pass-through press starts and cancelled when it ends, aborts or resets.
	 */
	private DebounceTimer keyRepeater = new DebounceTimer(this);

   /** Overlay properties **/
	private int overlayId = -1;
	private int overlayX = 0;
	private int overlayY = 0;

  /** Progress spinner properties **/
	private final static int busyImage = Strings.spinnerImage;
	private boolean busy = false;
	/**
	 * Current spinner frame; onDone advances it and wraps it back to 0 after 23, so it stays in
	 * 0..23.
	 */
	private int busyFrame = 0;

	/**
	 * Once invalidateLayout clears this flag, findComponent stops trying the lastFocused shortcut.
	 */
	private boolean layoutValid = true;

	public Box(EventHandler parent) {
		super(parent);
	}

	/**
	 * When set, the box acts as a single focusable, pressable component
	 * instead of delegating focus and touch handling to its children.
	 */
	public final void setPassThrough(boolean set) {
		passThrough = set;
	}

	public final void setLayoutMode(int direction, int justify) {
		this.direction = direction;
		this.justify = justify;
	}

	/**
	 * An id of -1 is not loaded, so the call falls to the else branch and clears every background
	 * source, leaving only the flat color.
	 */
	public final void setBackgroundImage(int id, int backgroundColor) {
		imageId = -1;
		this.backgroundColor = backgroundColor;
		if (id != -1) {
			Strings.load(id);
		}
		// A loaded image replaces the gradient, but imageSource and colorSource stay set;
		// paintBackground checks imageId before imageSource, so the fixed image still wins.
		if (Strings.isLoaded(id)) {
			imageId = id;
			gradientEnabled = false;
			gradientCache = null;
			if (Strings.isScalable(id)) {
				int h = Strings.getPadding(id);
				int w = Strings.getPadX(id);
				// For scalable images, the image's padding values become this box's insets: the
				// horizontal value on the left and right, and the vertical value on the top and
				// bottom.
				setBounds(w, h, w, h);
			}
		} else {
			imageSource = null;
			colorSource = null;
			imageId = -1;
			gradientEnabled = false;
			gradientCache = null;
		}
		repaint();
	}

	public final void clearTopInset(int top) {
		boundsW = 0;
	}

	public final void clearLeftInset(int left) {
		boundsX = 0;
	}

	/**
	 * Sets the source that picks the background image from the state of this box.
	 */
	public final void setImageSource(Padding source) {
		colorSource = null;
		imageSource = source;
		imageId = -1;
		gradientEnabled = false;
		gradientCache = null;
		repaint();
	}

	public final void setColorSource(ColorScheme source) {
		colorSource = source;
		imageSource = null;
		imageId = -1;
		gradientEnabled = false;
		gradientCache = null;
		repaint();
	}

	/**
	 * The overlay position is computed once, here, from the current posY and screen width, and
	 * setPosition does not update it. For example, anchor 40 with posY 100 gives overlayY 120,
	 * horizontally centered on the screen.
	 */
	public final void setOverlayIcon(int icon, int anchor) {
		overlayId = -1;
		if (icon != -1) {
			Strings.load(icon);
		}
		if (Strings.isLoaded(icon)) {
			overlayId = icon;
			overlayY = posY + (anchor >> 1);
			overlayX = (Dimens.screenWidth >> 1);
		} else {
			overlayId = -1;
		}
		repaint();
	}

	/** Enables a fixed vertical gray gradient background; the arguments are ignored. */
	public final void setGradientColors(int direction, int start, int end) {
		gradientEnabled = true;
		gradientDirection = 1;
		gradientStart = 0xff909090;
		gradientEnd = 0xff707070;
		gradientCache = null;
	}

	/**
	 * Links the new child to the previous tail before adding it, so keyboard focus can step
	 * between neighbours. The link is down/up in a column and right/left otherwise. The first
	 * child gets no incoming link.
	 */
	public void appendChild(ChainedHandler component) {
		if (tail != null) {
			if (direction == 1) {
				tail.navDown = component;
				component.navUp = tail;
			} else {
				tail.navRight = component;
				component.navLeft = tail;
			}
		}
		addChild(component);
		tail = component;
	}

	/**
	 * Focus is cleared up the parent chain and every child's nav links are dropped before removal,
	 * so no stale neighbour references survive.
	 */
	public void releaseChildren() {
		tail = null;
		clearFocusChain();
		int i = 0;
		for (int c = children.size(); i < c; ++i) {
			((Component) children.elementAt(i)).clearNavigation();
		}
		super.removeAllChildren();
	}

	/** Progress spinner management. **/
	public final void onStart() {
		showBusy();
	}

	public final void onProgress() {
		hideProgress();
	}

	/**
	 * Only an active box starts the spinner. The box posts itself to GameCanvas2, which presumably
	 * drives onDone to advance frames.
	 */
	public final synchronized void showBusy() {
		if (isActive()) {
			GameCanvas2.postCommand(this);
			busy = true;
			repaint();
		}
	}

	/**
	 * Resets the frame so the next showBusy starts from frame 0.
	 */
	public final synchronized void hideProgress() {
		busyFrame = 0;
		busy = false;
		GameCanvas2.postCommandLater(this);
		repaint();
	}

	/**
	 * Each call moves the spinner one frame and repaints. For example, frame 23 becomes 24, which
	 * wraps back to 0.
	 */
	public final void onDone() {
		if (++busyFrame >= 24) {
			busyFrame = 0;
		}
		repaint();
	}

	protected final void beforeChange() {
		repaint();
	}

	protected void prepareLayout() {
		//Override in subclasses
	}

	protected void onEnabledChanged(boolean shown) {
		//Override in subclass
	}

	/**
	 * Records the old content size so the gradient cache is dropped only if this layout actually
	 * changed it.
	 */
	public void computeLayout(int availW, int availH) {
		int oldContentW = contentW;
		int oldContentH = contentH;

		if (direction == 1) {
			// A box in state 2 collapses to 0x0, and its children are not measured; the child
			// loops skip children in state 2 in the same way.
			if (state == 2) {
				setFixedWidth(0);
				setFixedHeight(0);
			} else {
				//overlapping children each get the whole height instead of what is left
				boolean stretch = this instanceof Measurable ? ((Measurable) this).clipsY() : false;
				Vector rightAnchored = new Vector(1);
				Vector deferred = new Vector(1);
				// With anchorX -2, maxW starts at 0 and grows to the widest child, instead of
				// starting from the available width.
				final boolean useHFill = anchorX == -2;
				Component wrapContent = null;

				//Clamps the available space to the fixed dimensions of this container.
				if (anchorY >= 0) {
					// Masking with 0x0fffffff clears the top four bits, so only the low 28 bits
					// are compared with the fixed size.
					availH = Math.min(anchorY, availH & 0x0fffffff);
				}
				if (anchorX >= 0) {
					availW = Math.min(anchorX, availW & 0x0fffffff);
				}

				//removes the insets of this container from the available space
				availH -= (boundsW + boundsH);
				availW -= (boundsX + boundsY);

				int totalH = 0;
				int maxW = useHFill ? 0 : anchorX >= 0 ? anchorX : availW & 0x0fffffff;

				//1 pass: measures the regular children
				for (int i = 0, s = children.size(); i < s; ++i) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}

					//queue deferred widgets
					int anchorYTmp = ct.anchorX;
					int anchorYTmp2 = ct.anchorY;
					// Children with anchorY -3 are held back until every other child is measured,
					// then split whatever height is left.
					if (ct.anchorY == -3) { // shares the remaining space
						deferred.addElement(ct);
						continue;
					} else if (ct instanceof Measurable && wrapContent == null) {
						wrapContent = ct;
					}

					//fill children are measured as wrap and widened afterwards
					if (useHFill && (ct.anchorX == -1 || ct.anchorX == -3)) {
						ct.anchorX = -2;
						rightAnchored.addElement(ct);
					}

					int chW = ct.insetLeft + ct.insetRight;
					int chH = ct.insetTop + ct.insetBottom;
					// The child's own insets are removed from the space it is offered and added
					// back to the totals, so totalH and maxW include insets.
					ct.computeLayout(availW - chW, FilePopupHandler.subtractTagged(availH, (stretch ? 0 : totalH) + chH));
					totalH = FilePopupHandler.addTagged(totalH, ct.getFixedHeight() + chH);
					maxW = Math.max(maxW, ct.getPrefWidth() + chW);
					// The anchors a child had before the temporary -2 override are put back, so
					// later layouts see the child's real anchors.
					ct.anchorX = anchorYTmp;
					ct.anchorY = anchorYTmp2;
				}

				//2 pass: splits the remaining space among the deferred children
				int nb = deferred.size();
				if (nb > 0) {
					// Each deferred child gets an equal share of what is left. For example, 300
					// left over 3 children gives the first 100. If it takes 80, then 220 is split
					// over 2, giving the next 110.
					int remaining = FilePopupHandler.subtractTagged(availH, totalH) & 0x0fffffff;
					for (int i = 0; i < nb; ++i) {
						Component ct = (Component) deferred.elementAt(i);
						int anchorTmp = ct.anchorX;

						//fill children are measured as wrap and widened afterwards
						if (useHFill && (ct.anchorX == -1 || ct.anchorX == -3)) {
							ct.anchorX = -2;
							rightAnchored.addElement(ct);
						}

						int chW = ct.insetLeft + ct.insetRight;
						int chH = ct.insetTop + ct.insetBottom;
						int share = remaining / (nb - i) - chH;
						ct.computeLayout(availW - chW, share);

						//subtract preferred height from the remaining space
						remaining -= ct.getPrefHeight() + chH;
						maxW = Math.max(maxW, ct.getPrefWidth() + chW);
						ct.anchorX = anchorTmp;
						totalH = FilePopupHandler.addTagged(totalH, ct.getFixedHeight() + chH);
					}
				}

				//Widens the fill children to the widest child
				nb = rightAnchored.size();
				if (nb > 0) {
					for (int i = 0; i < nb; ++i) {
						Component ct = (Component) rightAnchored.elementAt(i);
						// Fill children are widened to the widest measured child, less their own
						// horizontal insets.
						ct.setFixedWidth(maxW - ct.insetLeft - ct.insetRight);
					}
				}

				//remeasures the first measurable child with the space left if the content is higher than this container
				if ((totalH & 0x0fffffff) > (availH & 0x0fffffff) && wrapContent != null) {
					int newH = FilePopupHandler.subtractTagged(totalH, wrapContent.getFixedHeight());
					int finalH = FilePopupHandler.subtractTagged(availH, newH); //computes the final available height
					wrapContent.computeLayout(wrapContent.getPrefWidth(), finalH);
					totalH = FilePopupHandler.addTagged(newH, wrapContent.getFixedHeight());
				}

				//Sets the final prefered dimensions
				setFixedWidth(boundsX + boundsY + maxW);
				// A wrap-height box (anchorY -2) takes the summed child height; otherwise it takes
				// the whole available height.
				setFixedHeight(boundsW + boundsH + ((anchorY == -2 ? totalH : availH) & 0x0fffffff));
			}
		} else {
			layoutChildrenLinear(availW, availH);
		}

		//Note: Clear the cached background if its size changed.
		if (gradientEnabled && (oldContentW != contentW || oldContentH != contentH)) {
			gradientCache = null;
		}
	}

	/**
	 * The row counterpart of the column layout, with width and height swapped and anchorX -3
	 * marking deferred children. Unlike the column layout, it does not clamp the height to anchorY
	 * or remeasure on overflow.
	 */
	private void layoutChildrenLinear(int availW, int availH) {
		if (state == 2) {
			setFixedWidth(0);
			setFixedHeight(0);
			return;
		}

		//overlapping children each get the whole width instead of what is left
		boolean stretch = this instanceof Measurable ? ((Measurable) this).clipsX() : false;
		Vector bottomAnchored = new Vector(1);
		Vector deferred = new Vector(1);
		final boolean useVFill = anchorY == -2;

		//Clamps the available width to the fixed width of this container.
		if (anchorX >= 0) {
			availW = Math.min(anchorX, availW & 0x0fffffff);
		}

		//removes the insets of this container from the available space
		availH -= (boundsW + boundsH);
		availW -= (boundsX + boundsY);

		int totalW = 0;
		int maxH = anchorY == -2 ? 0 : anchorY >= 0 ? anchorY : availH & 0x0fffffff;

		//1 pass: measures the regular children
		for (int i = 0, s = children.size(); i < s; ++i) {
			Component ct = (Component) children.elementAt(i);
			if (ct.state == 2) {
				continue;
			}

			//queue deferred widgets
			if (ct.anchorX == -3) {// shares the remaining space
				deferred.addElement(ct);
				continue;
			}
			int anchorY = ct.anchorY;

			//fill children are measured as wrap and stretched afterwards
			if (useVFill && (ct.anchorY == -1 || ct.anchorY == -3)) {
				ct.anchorY = -2;
				bottomAnchored.addElement(ct);
			}

			int chW = ct.insetLeft + ct.insetRight;
			int chH = ct.insetTop + ct.insetBottom;
			// Each child is offered the width left after the children before it, unless the box
			// clips X, in which case every child is offered the full width.
			ct.computeLayout(FilePopupHandler.subtractTagged(availW, (stretch ? 0 : totalW) + chW), availH - chH);
			totalW = FilePopupHandler.addTagged(totalW, ct.getFixedWidth() + chW);
			maxH = Math.max(maxH, ct.getPrefHeight() + chH);
			ct.anchorY = anchorY;
		}

		//2 pass: splits the remaining space among the deferred children
		int nb = deferred.size();
		if (nb > 0) {
			int remaining = FilePopupHandler.subtractTagged(availW, totalW) & 0x0fffffff;
			for (int i = 0; i < nb; ++i) {
				Component ct = (Component) deferred.elementAt(i);
				int anchorTmp = ct.anchorY;

				//fill children are measured as wrap and stretched afterwards
				if (useVFill && (ct.anchorY == -1 || ct.anchorY == -3)) {
					ct.anchorY = -2;
					bottomAnchored.addElement(ct);
				}

				int chW = ct.insetLeft + ct.insetRight;
				int chH = ct.insetTop + ct.insetBottom;
				// Remaining width is split evenly among the deferred children still waiting. Each
				// child's preferred width is then taken from it, without its insets.
				int share = remaining / (nb - i) - chW;
				ct.computeLayout(share, availH - chH);

				//subtract preferred width from the remaining space
				remaining -= ct.getPrefWidth();
				maxH = Math.max(maxH, ct.getPrefHeight() + chH);
				ct.anchorY = anchorTmp;
			}
			// Once deferred children exist, the row is treated as filling the whole available
			// width.
			totalW = availW;
		}

		//Stretches the fill children to the highest child
		nb = bottomAnchored.size();
		if (nb > 0) {
			for (int i = 0; i < nb; ++i) {
				Component ct = (Component) bottomAnchored.elementAt(i);
				ct.setFixedHeight(maxH - ct.insetTop - ct.insetBottom);
			}
		}

		//Sets the final prefered dimensions
		setFixedWidth(boundsX + boundsY + ((anchorX == -2 ? totalW : availW) & 0x0fffffff));
		setFixedHeight(boundsW + boundsH + maxH);
	}

	/**
	 * This relies on the sizes from the last computeLayout. Children are stepped along the main
	 * axis, each advancing by its inset plus its preferred size, and are centered on the cross
	 * axis.
	 */
	public void setPosition(int x, int y) {
		posX = x;
		posY = y;
		if (direction == 1) {
			int nb = children.size();
			if (justify == 1) {
				int yy = posY + boundsW;
				for (int i = 0; i < nb; ++i) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}
					// Centers the child across the box's content width, with its horizontal insets
					// included.
					int offset = (contentW - ct.getPrefWidth() - ct.insetLeft - ct.insetRight) >> 1;
					yy += ct.insetTop;
					ct.setPosition(x + ct.insetLeft + offset, yy);
					yy += ct.getPrefHeight() + ct.insetBottom;
				}
			} else if (justify == 0) {
				int totalH = 0;
				for (int i = 0; i < nb; ++i) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}
					totalH += ct.insetTop + ct.getPrefHeight() + ct.insetBottom;
				}
				// Centers the whole stack inside the insets. For example, contentH 100, insets 10
				// and 10, and children totalling 50 start at posY + 10 + 15.
				int yy = posY + boundsW + (((contentH - boundsW - boundsH) - totalH) >> 1);
				for (int i = 0; i < nb; ++i) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}
					int offset = (contentW - boundsX - boundsY - ct.getPrefWidth() - ct.insetLeft
							- ct.insetRight) >> 1;
					yy += ct.insetTop;
					ct.setPosition(x + ct.insetLeft + boundsX + offset, yy);
					yy += ct.getPrefHeight() + ct.insetBottom;
				}
			} else {
				// End-justified: children are walked last to first, upward from the bottom inset,
				// so the last child sits lowest.
				int yy = posY + contentH - boundsH;
				for (int i = nb; --i >= 0;) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}
					int offset = (contentW - ct.getPrefWidth() - ct.insetLeft - ct.insetRight) >> 1;
					yy -= ct.getPrefHeight() + ct.insetBottom;
					ct.setPosition(x + ct.insetLeft + offset, yy);
					yy -= ct.insetTop;
				}
			}
		} else {
			int nb = children.size();
			if (justify == 1) {
				int xx = posX + boundsX;
				for (int i = 0; i < nb; ++i) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}
					int offset = (contentH - ct.getPrefHeight() - ct.insetTop - ct.insetBottom) >> 1;
					xx += ct.insetLeft;
					ct.setPosition(xx, y + ct.insetTop + offset);
					xx += ct.getPrefWidth() + ct.insetRight;
				}
			} else if (justify == 0) {
				int totalW = 0;
				for (int i = 0; i < nb; ++i) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}
					totalW += ct.insetLeft + ct.getPrefWidth() + ct.insetRight;
				}
				// Same centering as the column case, using the left and right insets.
				int xx = posX + boundsX + (((contentW - boundsX - boundsY) - totalW) >> 1);
				for (int i = 0; i < nb; ++i) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}
					int offset = (contentH - boundsW - boundsH - ct.getPrefHeight() - ct.insetTop
							- ct.insetBottom) >> 1;
					xx += ct.insetLeft;
					ct.setPosition(xx, y + boundsW + ct.insetTop + offset);
					xx += ct.getPrefWidth() + ct.insetRight;
				}
			} else {
				int xx = posX + contentW - boundsY;
				for (int i = nb; --i >= 0;) {
					Component ct = (Component) children.elementAt(i);
					if (ct.state == 2) {
						continue;
					}
					int offset = (contentH - ct.getPrefHeight() - ct.insetTop - ct.insetBottom) >> 1;
					xx -= ct.getPrefWidth() + ct.insetRight;
					ct.setPosition(xx, y + ct.insetTop + offset);
					xx -= ct.insetLeft;
				}
			}
		}
	}

	/**
	 * Marks the layout invalid; the only effect in this class is that findComponent stops using
	 * the lastFocused shortcut.
	 */
	public final void invalidateLayout(boolean hard) {
		layoutValid = false;
	}

	/**
	 * Keeps tail and lastFocused from pointing at a removed child; tail moves to whatever is now
	 * the last element.
	 */
	protected final void onChildRemoved(Component component) {
		if (component == tail) {
			tail = (Component) children.lastElement();
		}
		if (component == lastFocused) {
			lastFocused = null;
		}
	}

	/**
	 * Only one child at a time is marked consumed; the previous one is released first, and the new
	 * one is remembered in lastFocused for later searches.
	 */
	protected final void adoptChild(Component o) {
		if (focused != null) {
			focused.setConsumed(false);
		}
		focused = o;
		focused.setConsumed(true);
		lastFocused = focused;
	}

	protected final Component getFocusedChild() {
		return focused;
	}

	/**
	 * Follows focused links through nested boxes and stops at the first non-Box component or a box
	 * with no focused child.
	 */
	protected final Component findDeepestFocus() {
		Component comp = focused;
		while (comp instanceof Box && ((Box) comp).focused != null) {
			comp = ((Box) comp).focused;
		}
		return comp;
	}

	/**
	 * Does nothing if a child already has focus; otherwise it asks for the first focusable
	 * component with direction 3.
	 */
	public final void focusFirst() {
		if (focused == null) {
			final Component comp = findComponent((byte) 3, true);
			if (comp != null) {
				comp.requestFocus();
			}
		}
	}

	public Component findComponentAny(byte dp) {
		return findComponent(dp, false);
	}

	public final Component findFocusable(byte dp) {
		return findComponent(dp, true);
	}

	/**
	 * With focusOnly true it returns the component found without changing focus; with false it
	 * adopts the found child and returns this box. It returns null when nothing is found and this
	 * box is not itself a valid target.
	 */
	public Component findComponent(byte dp, boolean focusOnly) {
		if (passThrough) {
			return super.findComponent(dp, focusOnly);
		}
		if (!isActive()) {
			return null;
		}
		// With no current focus, a valid layout and a remembered lastFocused child, the search
		// tries that child first, so moving back into a box restores its previous position.
		Component c0, c1;

		// check lastFocused first
		if (focused == null && lastFocused != null && layoutValid
				&& (c0 = lastFocused.findComponent(dp, focusOnly)) != null) {
			if (focusOnly) {
				return c0;
			}
			adoptChild((Component) (c1 = c0));
			return this;
		}

		//normal search
		int child = -1;
		// With no focused child, the starting child depends on the direction code and layout: for
		// example, code 0 in a row starts at the last child, and code 2 in a column also starts at
		// the last child.
		if (focused == null) {
			switch (dp) {
				case 0:
					child = (direction == 0 ? children.size() - 1 : 0);
					break;
				case 1:
					child = 0;
					break;
				case 2:
					child = (direction == 1 ? children.size() - 1 : 0);
					break;
				case 3:
					child = 0;
					break;
			}

			// An empty box has no child to start from, so it returns itself if it is in view.
			if (child < 0 || child >= children.size()) {
				if (isInView()) {
					return this;
				}
				return null;
			} else {
				c0 = (Component) children.elementAt(child);
				Component scan = c0;
				// A search across the layout's main axis scans forward through siblings, asking
				// each with the crosswise code, until one yields a target.
				if (direction == 0 && (dp == 2 || dp == 3)) {
					while ((c1 = scan.findComponent((byte) 1, focusOnly)) == null && (scan.navRight != null)) {
						scan = scan.navRight;
					}
				} else if (direction == 1 && (dp == 0 || dp == 1)) {
					while ((c1 = scan.findComponent((byte) 3, focusOnly)) == null && (scan.navDown != null)) {
						scan = scan.navDown;
					}
				} else {
					c1 = c0.findComponent(dp, focusOnly);
				}
				if (c1 != null) {
					if (focusOnly) {
						return c1;
					}
					adoptChild(c1);
					return this;
				} else if (isInView() && !consumed) {
					return this;
				}
			}
		} else {
			c0 = focused;
		}
		// From the current or starting child, it follows the nav link matching the code (2 navUp,
		// 3 navDown, 0 navLeft, 1 navRight) until some child yields a target.
		switch (dp) {
			case 2:
				while ((c1 = c0.findComponent(dp, focusOnly)) == null && (c0.navUp != null)) {
					c0 = c0.navUp;
				}
				break;
			case 3:
				while ((c1 = c0.findComponent(dp, focusOnly)) == null && c0.navDown != null) {
					c0 = c0.navDown;
				}
				break;
			case 0:
				while ((c1 = c0.findComponent(dp, focusOnly)) == null && c0.navLeft != null) {
					c0 = c0.navLeft;
				}
				break;
			case 1:
				while ((c1 = c0.findComponent(dp, focusOnly)) == null && c0.navRight != null) {
					c0 = c0.navRight;
				}
				break;
			default:
				return null;
		}
		// Focus is re-adopted only if the target differs, which avoids toggling consumed on the
		// same child.
		if (c1 != null) {
			if (focusOnly) {
				return c1;
			}
			if (c1 != focused) {
				adoptChild(c1);
			}
			return this;
		} else if (isInView() && !consumed) {
			return this;
		}
		return null;
	}

	protected boolean isPresentable() {
		return passThrough;
	}

	/**
	 * Losing consumed clears pressed and pushes the loss down to the focused child, so the whole
	 * focused path is released together.
	 */
	public void onConsumedChanged() {
		if (!consumed) {
			pressed = false;
		}
		repaint();
		if (!consumed && focused != null) {
			focused.setConsumed(false);
			focused = null;
		}
	}

	/**
	 * Runs only if the base class accepts the change. A child becomes the focused one; a self or
	 * null owner clears focused, and null also forgets lastFocused when the last input kind is 1.
	 */
	protected final boolean setConsumedBy(Component comp) {
		if (super.setConsumedBy(comp)) {
			if (comp != this && comp != null) {
				adoptChild(comp);
			} else {
				focused = null;
				if (comp == null
						&& GameCanvas2.getLastInput() == 1) {
					lastFocused = null;
				}
			}
			return true;
		}
		return false;
	}

	/**
	 * Each box on the way up saves its focus. Only the top box, whose parent is not a Box, drops
	 * consumed, and that then cascades down through onConsumedChanged.
	 */
	public void clearFocusChain() {
		saveFocus();
		if (parent != null && parent instanceof Box) {
			((Box) parent).clearFocusChain();
		} else {
			setConsumed(false);
		}
	}

	/**
	 * The save recurses into a nested focused box only when that box is not itself in view.
	 * lastFocused is cleared so the next search does not restore it.
	 */
	private void saveFocus() {
		savedFocus = focused;
		if (focused != null && focused instanceof Box
				&& !focused.isInView()) {
			((Box) focused).saveFocus();
		}
		lastFocused = null;
	}

	/**
	 * Mirrors saveFocus: it descends into a saved box that is not in view, and otherwise refocuses
	 * the saved component only if it is still in view.
	 */
	public final void restoreFocus() {
		if (savedFocus != null) {
			if (savedFocus instanceof Box
					&& !savedFocus.isInView()) {
				((Box) savedFocus).restoreFocus();
			} else if (savedFocus.isInView()) {
				savedFocus.requestFocus();
			}
			savedFocus = null;
		}
	}

	/**
	 * Repeating axes use enough tiles to cover the content. For example, width 100 with 30-pixel
	 * tiles gives 3 tiles, 90 is less than 100, so it uses 4.
	 */
	private void drawTiled(ClippedCanvas b, int id, int backgroundColor) {
		int tilesx = 1, tilesy = 1;
		int w = Strings.getImageWidth(id), h = Strings.getImageHeight(id);
		boolean flag = false;
		if (Strings.repeatsX(id)) {
			tilesx = contentW / w;
			if (tilesx * w < contentW) {
				tilesx++;
			}
		} else {
			flag = true;
		}
		if (Strings.repeatsY(id)) {
			tilesy = contentH / h;
			if (tilesy * h < contentH) {
				tilesy++;
			}
		} else {
			flag = true;
		}
		// If either axis does not repeat, the image may leave gaps, so a non-zero background color
		// is filled first.
		if (flag && backgroundColor != 0) {
			b.setColor(backgroundColor);
			b.fillRect(posX, posY, contentW, contentH);
		}
		for (int i = 0; i < tilesx; ++i) {
			for (int j = 0; j < tilesy; ++j) {
				b.drawImage(id, posX + (i * w), posY + (j * h), 3);
			}
		}
	}

	/**
	 * Everything is clipped to the content rectangle. The background is chosen in this order:
	 * gradient, fixed image, image source, then flat color. A colorSource replaces the base color
	 * used for fills.
	 */
	public final void paintBackground(ClippedCanvas b) {
		b.pushClip();
		if (b.intersectClip(posX, posY, contentW, contentH)) {
			int backgroundColor = this.backgroundColor;
			if (colorSource != null) {
				backgroundColor = colorSource.getColor(isShown(), consumed,
						pressed);
			}

			if (gradientEnabled) {
				if (gradientCache == null) {
					gradientCache = new ClippedCanvas(contentW, contentH);

					int startR = gradientStart >> 16;
					int startG = (gradientStart & ~0xff00ff) >> 8;
					int startB = (gradientStart & ~0xffff00);
					int endR = gradientEnd >> 16;
					int endG = (gradientEnd & ~0xff00ff) >> 8;
					int endB = (gradientEnd & ~0xffff00);
					int dR = endR - startR;
					int dG = endG - startG;
					int dB = endB - startB;

					// Direction 0 paints one-pixel columns and any other value paints rows. Each
					// step interpolates linearly: at row i of height h, a channel is start +
					// i*delta/h.
					if (gradientDirection == 0) {
						for (int i = 0; i < gradientCache.width; i++) {
							int r = startR + i * (dR) / gradientCache.width;
							int g = startG + i * (dG) / gradientCache.width;
							int bl = startB + i * (dB) / gradientCache.width;
							int cr = (r << 16) + (g << 8) + bl;
							gradientCache.setColor(cr);
							gradientCache.fillRect(i, 0, 1, gradientCache.height);
						}
					} else {
						for (int i = 0; i < gradientCache.height; i++) {
							int r = startR + i * dR / gradientCache.height;
							int g = startG + i * dG / gradientCache.height;
							int bl = startB + i * dB / gradientCache.height;
							int cr = (r << 16) + (g << 8) + bl;
							gradientCache.setColor(cr);
							gradientCache.fillRect(0, i, gradientCache.width, 1);
						}
					}
				}
				b.drawBuffer(gradientCache, posX, posY, 3);
			} else if (imageId != -1) {
				if (Strings.isScalable(imageId)) {
					b.drawImageAligned(imageId, contentW, contentH, posX, posY, 3);
				} else {
					drawTiled(b, imageId, backgroundColor);
				}
			} else if (imageSource != null) {
				int id = imageSource.indexFor(isShown(), consumed, pressed);
				if (Strings.isScalable(id)) {
					b.drawImageAligned(id, contentW, contentH, posX, posY, 3);
				} else {
					drawTiled(b, id, backgroundColor);
				}
			} else {
				b.setColor(backgroundColor);
				b.fillRect(posX, posY, contentW, contentH);
			}

			// The overlay is drawn after the background, at the position computed when it was set.
			if (overlayId != -1) {
				b.drawImage(overlayId, overlayX, overlayY, 48);
			}
		}
		b.popClip();
	}

	/**
	 * Each child is repainted through paintDirty and then handed to paintChild, a hook that
	 * subclasses can override and which does nothing here.
	 */
	protected void paintExtra(ClippedCanvas b, byte layer) {
		b.pushClip();
		if (b.intersectClip(posX, posY, contentW, contentH)) {
			for (int i = 0; i < children.size(); ++i) {
				Component ct = (Component) children.elementAt(i);
				ct.paintDirty(b);
				paintChild(b, ct);
			}
		}
		b.popClip();
	}

	protected void paintChild(ClippedCanvas b, Component ct) {
	}

	/**
	 * The spinner frame is drawn centered in the box, using frame busyFrame of 24.
	 */
	public void paintForeground(ClippedCanvas b) {
		if (busy) {
			b.drawRepeatedX(busyImage, busyFrame, 24, posX + (contentW >> 1), posY + (contentH >> 1), 48);
		}
	}

	/**
	 * In pass-through mode the base class handles the event as a single component; otherwise
	 * onPress routes it to the focused child or the root's focus search.
	 */
	public final boolean handlePress(int x, int y) {
		if (passThrough) {
			return super.handlePress(x, y);
		}
		return onPress(x, y);
	}

	public final boolean handleDrag(int x, int y) {
		if (passThrough) {
			return super.handleDrag(x, y);
		}
		return onDrag(x, y);
	}

	public boolean handleHold(int x, int y) {
		if (passThrough) {
			return super.handleHold(x, y);
		}
		// Hold, drag-end and cancel are ignored unless the box is active, shown and the point lies
		// inside it.
		if (!isActive() || !isShown() || !isInside(x, y)) {
			return false;
		}
		return onHold(x, y);
	}

	public boolean handleDragEnd(int x, int y) {
		if (passThrough) {
			return super.handleDragEnd(x, y);
		}
		if (!isActive() || !isShown() || !isInside(x, y)) {
			return false;
		}
		return onDragEnd(x, y);
	}

	public boolean handleCancel(int x, int y) {
		if (passThrough) {
			return super.handleCancel(x, y);
		}
		if (!isActive() || !isShown() || !isInside(x, y)) {
			return false;
		}
		boolean b = onCancel(x, y);
		// A cancel that no child handles at the root clears focus across the tree.
		if (!b && parent == null) {
			clearFocus();
		}
		return b;
	}

	/**
	 * The focused child gets the first chance at the event. Only the root box, with a null parent,
	 * turns codes 10000 to 10003 into focus searches with direction codes 0 to 3.
	 */
	public boolean onPress(int x, int code) {
		if (focused != null) {
			if (focused.handlePress(x, code)) {
				return true;
			}
		}
		// For code 10004, a pass-through box starts its pressed state and schedules the key
		// repeater.
		if (code == 10004 && passThrough && onPressStart()) {
			keyRepeater.schedule();
			return true;
		}
		if (parent == null) {
			Component c = null;
			switch (code) {
				case 10000:
					c = findComponentAny((byte) 0);
					break;
				case 10001:
					c = findComponentAny((byte) 1);
					break;
				case 10002: {
					// a deepest focused child may name its own target above
					Component deepest = findDeepestFocus();
					// The deepest focused component's navPrev is used in place of the normal
					// search when it is set and in view.
					if (deepest != null && deepest.navPrev != null && deepest.navPrev.isInView()) {
						deepest.navPrev.requestFocus();
						c = deepest.navPrev;
						break;
					}
					c = findComponentAny((byte) 2);
					break;
				}
				case 10003: {
					// a deepest focused child may name its own target below
					Component deepest = findDeepestFocus();
					if (deepest != null && deepest.navNext != null && deepest.navNext.isInView()) {
						deepest.navNext.requestFocus();
						c = deepest.navNext;
						break;
					}
					c = findComponentAny((byte) 3);
					break;
				}
			}
			// The root's consumed state reflects whether the move found a target.
			consumed = (c != null);
			return consumed;
		}
		return false;
	}

	public boolean onRelease(int x, int code) {
		switch (code) {
			case 10000:
			case 10001:
			case 10002:
			case 10003:
				// This is the key-repeat path (GameCanvas2.keyRepeated): a held direction key moves
				// the focus again, as on its press.
				return onPress(x, code);
		}
		// Other codes go to the focused child first; a pass-through box then claims code 10004.
		if (focused != null) {
			if (focused.handleRelease(x, code)) {
				return true;
			}
		}
		if (code == 10004 && passThrough) {
			return true;
		}
		return false;
	}

	public boolean onDrag(int x, int code) {
		if (focused != null) {
			if (focused.handleDrag(x, code)) {
				return true;
			}
		}
		// For code 10004 in pass-through mode, this ends the press: the repeater stops and
		// onPressEnd notifies listeners.
		if (code == 10004 && passThrough) {
			keyRepeater.cancel();
			return onPressEnd();
		}
		return false;
	}

	protected boolean onHold(int x, int y) {
		// A pass-through box takes the hold itself, grabbing focus and starting the repeater.
		if (passThrough && onPressStart()) {
			requestFocus();
			keyRepeater.schedule();
			return true;
		}
		boolean flag = false;
		// Without pass-through, children are tried in order until the first one handles the hold.
		for (int i = 0, s = children.size(); !flag && i < s; ++i) {
			flag = ((Component) children.elementAt(i)).handleHold(x, y);
		}
		return flag;
	}

	protected boolean onDragEnd(int x, int y) {
		// Ends a pass-through press: the repeater stops, focus is released and listeners are
		// notified, and the event counts as handled.
		if (passThrough) {
			keyRepeater.cancel();
			releaseFocus();
			onPressEnd();
			return true;
		}
		boolean flag = false;
		for (int i = 0, s = children.size(); !flag && i < s; ++i) {
			flag = ((Component) children.elementAt(i)).handleDragEnd(x, y);
		}
		return flag;
	}

	protected boolean onCancel(int x, int y) {
		if (passThrough) {
			return false;
		}
		boolean flag = false;
		for (int i = 0, s = children.size(); i < s; ++i) {
			// Uses |= so every child receives the cancel, unlike hold and drag-end, which stop at
			// the first handler.
			flag |= ((Component) children.elementAt(i)).handleCancel(x, y);
		}
		return flag;
	}

	/**
	 * The repeater always stops and pressed is cleared, but focus is released only when the last
	 * input kind is 1.
	 */
	protected void onReset() {
		keyRepeater.cancel();
		if (GameCanvas2.getLastInput() == 1) {
			releaseFocus();
		}
		clearPressed();
	}

	protected boolean onPressStart() {
		pressed = true;
		repaint();
		return true;
	}

	protected boolean onPressEnd() {
		// Listeners receive event 97 before pressed is cleared, so they observe the box still
		// pressed.
		dispatch(this, (byte) 97, null);// notify listeners
		pressed = false;
		repaint();
		return true;
	}

	protected final void clearPressed() {
		pressed = false;
		repaint();
	}

	protected boolean onAbort() {
		if (passThrough) {
			onReset();
			return true;
		}
		return false;
	}

	/**
	 * Forwards the tick to every child in order, including hidden ones, since there is no state
	 * check.
	 */
	public void onTick() {
		for (int i = 0; i < children.size(); ++i) {
			Component c = (Component) children.elementAt(i);
			c.onTick();
		}
	}
}
