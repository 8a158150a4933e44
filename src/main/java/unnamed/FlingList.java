/*
 * Holds children that may be wider than the list and scrolls them horizontally by scrollOffset,
 * which stays between 0 and the maxScroll that computeLayout derives from the measured width.
 * Painting shifts children left by the offset, and pointer calls reach Box with x plus the offset.
 * Actions 10001 and 10000 move focus, or scroll to a neighbour or by one step. A hold starts drag
 * tracking, and each later move scrolls through ScrollController and stores a sample in a 20-slot
 * ring. Release or cancel turns recent samples into a fling velocity. Arrow icons at both ends set
 * the side insets.
 */
package unnamed;

public final class FlingList extends Box implements Measurable {
   /**
    * Set by computeLayout when the children are wider than the visible area; drag tracking and
    * isPresentable depend on it.
    */
   private boolean overflowing = false;
   /**
    * Horizontal scroll position in pixels, kept between 0 and maxScroll.
    */
   int scrollOffset = 0;
   /**
    * Largest allowed scrollOffset: full content width minus visible width, or 0 when everything
    * fits.
    */
   int maxScroll = 0;
   /**
    * Key scroll step from Dimens.scrollStep, used when no neighbour component gives a scroll
    * target.
    */
   private int stepSize = 0;
   /**
    * Pointer x coordinate at the last recorded drag step; onCancel measures new moves against it.
    */
   private int lastPointerY;
   /**
    * Time of the last hold or recorded drag step, used for sample durations and the 80 and 100
    * millisecond limits.
    */
   private long lastEventTime = 0L;
   /**
    * True from a hold on an overflowing list until the drag ends, a key is pressed or Box handles
    * a drag.
    */
   private boolean dragging = false;
   private ScrollController flingEngine;
   /**
    * Image index of the left arrow, or -1 for none; its width becomes the left inset.
    */
   private int leftIconIndex = -1;
   private int rightIconIndex = -1;
   // Ring buffer of recent drag samples: [distance, elapsed millis].
   private final int[][] velocityHistory = new int[20][2];
   /**
    * Slot of the newest sample in velocityHistory; -1 means empty, and the first write advances it
    * to 0.
    */
   private int historyIndex = -1;
   /**
    * Number of valid samples, at most 20. It is reset on a change of direction, after a pause and
    * after saveFocus.
    */
   private int velocitySamples = 0;
   /**
    * While true, each recorded drag step calls clearFocus. It turns off when the deepest focus
    * changes and back on after more than 5 pixels of further drag.
    */
   private boolean autoFollow = true;
   /**
    * Drag pixels summed while autoFollow is off.
    */
   private int dragAccum = 0;
   /**
    * Deepest focused component seen at the last drag step, used to detect a change of focus.
    */
   private Component lastFocus = null;

   /**
    * The arrow icon widths become the insets boundsX and boundsY, which getContentX and
    * getContentWidth use, so children lie between the arrows.
    */
   public FlingList(EventHandler handler) {
      super(handler);
      this.flingEngine = new ScrollController(this);
      this.stepSize = Dimens.scrollStep;
      this.setLayoutMode(0, 1);
      this.setAnchor(-1, -2);
      this.leftIconIndex = Strings.arrowLeftIcon;
      this.rightIconIndex = Strings.arrowRightIcon;
      this.boundsX = Strings.getImageWidth(this.leftIconIndex);
      this.boundsY = Strings.getImageWidth(this.rightIconIndex);
   }

   public final boolean clipsX() {
      return true;
   }

   public final boolean clipsY() {
      return false;
   }

   public final int getScrollX() {
      return this.scrollOffset;
   }

   public final int getOffset() {
      return 0;
   }

   public final int getContentX() {
      return this.posX + this.boundsX;
   }

   public final int getContentY() {
      return this.posY + this.boundsW;
   }

   public final int getContentWidth() {
      return this.contentW - this.boundsX - this.boundsY;
   }

   public final int getContentHeight() {
      return this.contentH - this.boundsW - this.boundsH;
   }

   protected final int measureItem(int delta) {
      return this.flingEngine.scrollBy(delta);
   }

   /**
    * Returns what ScrollController.scrollTo reports for the delta; onCancel treats 0 as no
    * movement.
    */
   private int getItemHeight(int delta) {
      return this.flingEngine.scrollTo(delta);
   }

   /**
    * Stops a running fling and returns true, so callers can let the stop be the whole effect of
    * the input; returns false when nothing was moving.
    */
   private boolean advanceFling() {
      if (this.flingEngine.isMoving()) {
         this.flingEngine.stop();
         return true;
      } else {
         return false;
      }
   }

   /**
    * Clamps the shifted offset to [0, maxScroll]: offset 350 with maxScroll 360 and delta 20 gives
    * 360.
    */
   protected final void scrollBy(int delta) {
      this.scrollOffset += delta;
      if (this.scrollOffset < 0) {
         this.scrollOffset = 0;
      } else if (this.scrollOffset > this.maxScroll) {
         this.scrollOffset = this.maxScroll;
      }

      this.repaint();
   }

   /**
    * True only when the list overflows and no in-view child lies fully inside the window after
    * shifting by scrollOffset. Example: posX 0, contentW 240, offset 100; a child at 120 with
    * width 80 spans 20 to 100 on screen, so it counts as visible and the result is false.
    */
   protected final boolean isPresentable() {
      boolean noneFullyVisible = true;
      int count = this.children.size();

      for (int i = 0; i < count; ++i) {
         Component child;
         if ((child = (Component) this.children.elementAt(i)).isInView() && child.posX - this.scrollOffset >= this.posX && child.posX + child.contentW - this.scrollOffset <= this.posX + this.contentW) {
            noneFullyVisible = false;
            break;
         }
      }

      if (this.overflowing && noneFullyVisible) {
         return true;
      } else {
         return false;
      }
   }

   /**
    * Stops any fling once the list becomes consumed.
    */
   public final void onConsumedChanged() {
      super.onConsumedChanged();
      if (this.consumed) {
         this.advanceFling();
      }

   }

   /**
    * Resets the engine and the offset before layout; the null check lets this run before the
    * constructor has assigned flingEngine.
    */
   protected final void prepareLayout() {
      super.prepareLayout();
      if (this.flingEngine != null) {
         this.flingEngine.reset();
      }

      this.scrollOffset = 0;
   }

   public final void computeLayout(int width, int height) {
      int savedAnchor = this.anchorX;
      // In direction 0 (horizontal), children without a fixed anchor are set to -2 and the list measures itself
      // the same way, so that getFixedWidth gives the full content width; the saved anchor is put
      // back after measuring.
      if (this.direction == 0) {
         int count = this.children.size();

         for (int i = 0; i < count; ++i) {
            Component child;
            if ((child = (Component) this.children.elementAt(i)).anchorX < 0) {
               child.anchorX = -2;
            }
         }

         this.anchorX = -2;
      }

      super.computeLayout(width, height);
      // With any arrow icon present, the list is made at least as tall as that icon, using the
      // left icon when it exists.
      if (this.leftIconIndex != -1 || this.rightIconIndex != -1) {
         int iconHeight = Strings.getImageHeight(this.leftIconIndex != -1 ? this.leftIconIndex : this.rightIconIndex);
         if (this.contentH < iconHeight) {
            this.setFixedHeight(iconHeight);
         }
      }

      if (this.direction == 0) {
         // Measured with the -2 anchors, so this is the width of the whole row of children.
         int fullWidth = this.getFixedWidth();
         // The low 28 bits of the width carry the size, the rest are flags.
         int maxWidth = (width & 268435455) + this.boundsX + this.boundsY;
         // Caps the list at the width it was given. The insets are added and then taken away, so
         // the value passed is the masked width: 240 with insets 10 and 10 gives maxWidth 260 and
         // a fixed width of 240.
         if (fullWidth > maxWidth) {
            this.setFixedWidth(maxWidth - this.boundsX - this.boundsY);
         }

         // Example: fullWidth 600 against contentW 240 gives maxScroll 360. If the offset was 400
         // from an earlier, wider layout, the engine is moved by -40 and the offset clamped to
         // 360.
         if (fullWidth > this.contentW) {
            this.overflowing = true;
            this.maxScroll = fullWidth - this.contentW;
            if (this.scrollOffset > this.maxScroll) {
               this.getItemHeight(this.maxScroll - this.scrollOffset);
               this.scrollOffset = this.maxScroll;
               this.repaint();
            }
         } else {
            // Everything fits: the engine is told through onProgress, and the limit and the offset
            // both return to 0.
            this.overflowing = false;
            this.flingEngine.onProgress();
            this.maxScroll = 0;
            this.scrollOffset = 0;
         }

         // Restores only the list's own anchor; children keep the -2 anchors set above.
         this.anchorX = savedAnchor;
      }

   }

   public final void clearFocusChain() {
      super.clearFocusChain();
      this.scrollOffset = 0;
   }

   /**
    * Children are painted inside the list's clip with the canvas shifted left by the offset. The
    * shift is undone before the arrows are drawn, so the arrows stay at the edges. popClip runs
    * even when the intersection is empty, keeping push and pop paired.
    */
   protected final void paintExtra(ClippedCanvas canvas, byte mode) {
      int offset = this.scrollOffset;
      canvas.pushClip();
      if (canvas.intersectClip(this.posX, this.posY, this.contentW, this.contentH)) {
         canvas.translate(-offset, 0);

         for (int i = 0; i < this.children.size(); ++i) {
            Component child;
            (child = (Component) this.children.elementAt(i)).paintDirty(canvas);
            this.paintChild(canvas, child);
         }

         canvas.translate(offset, 0);
         if (this.leftIconIndex != -1) {
            canvas.drawImage(this.leftIconIndex, this.posX, this.posY, 3);
         }

         if (this.rightIconIndex != -1) {
            canvas.drawImage(this.rightIconIndex, this.posX + this.contentW, this.posY, 9);
         }
      }

      canvas.popClip();
   }

   /**
    * Actions 10001 and 10000 go first to the focused child. Then, if findFocusable finds a child
    * in view in that direction, findComponentAny is called for it; otherwise the list scrolls.
    * Other actions go to Box.
    */
   public final boolean onPress(int key, int action) {
      boolean handled = false;
      if (action != 10001 && action != 10000) {
         handled = super.onPress(key, action);
      } else {
         for (int i = 0; i < this.children.size(); ++i) {
            this.children.elementAt(i);
         }

         Component focused;
         if ((focused = this.getFocusedChild()) != null && focused.handlePress(key, action)) {
            handled = true;
         } else if (action == 10001) {
            // For 10001, stopping a running fling consumes the key; the 10000 branch stops the
            // fling and carries on.
            if (!(handled = this.advanceFling())) {
               Component next;
               if ((next = this.findFocusable((byte) 1)) != null && next.isInView()) {
                  this.findComponentAny((byte) 1);
                  handled = true;
               } else if (this.scrollOffset < this.maxScroll) {
                  Component target = null;
                  if (this.getFocusedChild() != null) {
                     target = this.getFocusedChild().navDown;
                  }

                  if (target != null) {
                     // Aligns the target's right edge with the content's right edge. Example:
                     // target at 300 with width 50, content width 200 and content x 20 give 130,
                     // then clamped to maxScroll.
                     this.scrollOffset = target.posX + target.contentW - this.getContentWidth() - this.getContentX();
                     if (this.scrollOffset > this.maxScroll) {
                        this.scrollOffset = this.maxScroll;
                     }

                     this.repaint();
                  } else {
                     // With no neighbour, scrolls one step: offset 340, step 40 and maxScroll 360
                     // end at 360.
                     this.scrollOffset += this.stepSize;
                     if (this.scrollOffset > this.maxScroll) {
                        this.scrollOffset = this.maxScroll;
                     }

                     this.repaint();
                  }

                  Component after;
                  // After scrolling, a child that has come into view is reached through
                  // findComponentAny; otherwise a focused component that has left the view
                  // releases focus.
                  if ((after = this.findFocusable((byte) 1)) != null && after.isInView()) {
                     this.findComponentAny((byte) 1);
                  } else {
                     Component deepest;
                     if ((deepest = this.findDeepestFocus()) != null && !deepest.isInView()) {
                        deepest.releaseFocus();
                     }
                  }

                  handled = true;
               } else {
                  // Already at the end, so the key is reported as not handled.
                  handled = false;
               }
            }
         } else if (action == 10000) {
            this.advanceFling();
            Component previous;
            if ((previous = this.findFocusable((byte) 0)) != null && previous.isInView()) {
               this.findComponentAny((byte) 0);
               handled = true;
            } else if (this.scrollOffset > 0) {
               Component target = null;
               if (this.getFocusedChild() != null) {
                  target = this.getFocusedChild().navUp;
               }

               if (target != null) {
                  // Aligns the target's left edge with the content's left edge, not going below 0.
                  this.scrollOffset = target.posX - this.getContentX();
                  if (this.scrollOffset < 0) {
                     this.scrollOffset = 0;
                  }

                  this.repaint();
               } else {
                  this.scrollOffset -= this.stepSize;
                  if (this.scrollOffset < 0) {
                     this.scrollOffset = 0;
                  }

                  this.repaint();
               }

               Component after;
               if ((after = this.findFocusable((byte) 0)) != null && after.isInView()) {
                  this.findComponentAny((byte) 0);
               } else {
                  Component deepest;
                  if ((deepest = this.findDeepestFocus()) != null && !deepest.isInView()) {
                     deepest.releaseFocus();
                  }
               }

               handled = true;
            } else {
               handled = false;
            }
         }

         if (focused != null) {
            focused.isInView();
         }
      }

      // Any key press ends a drag in progress.
      this.dragging = false;
      return handled;
   }

   public final boolean onDrag(int x, int y) {
      if (super.onDrag(x, y)) {
         this.dragging = false;
         return true;
      } else {
         return false;
      }
   }

   /**
    * On an overflowing list a hold starts drag tracking at pointer x, and if a fling was running,
    * stopping it consumes the hold. Otherwise the hold goes to Box with x moved into content
    * coordinates.
    */
   protected final boolean onHold(int x, int y) {
      if (this.overflowing) {
         this.lastPointerY = x;
         this.lastEventTime = System.currentTimeMillis();
         this.dragging = true;
         if (this.advanceFling()) {
            return true;
         }
      }

      return super.onHold(x + this.scrollOffset, y);
   }

   /**
    * Ends the drag, turns the recorded samples into a fling, then passes the release on in content
    * coordinates.
    */
   protected final boolean onDragEnd(int x, int y) {
      this.dragging = false;
      this.saveFocus();
      return super.onDragEnd(x + this.scrollOffset, y);
   }

   /**
    * A cancel outside the list with samples recorded still starts the fling and ends the drag.
    */
   public final boolean handleCancel(int x, int y) {
      if (this.velocitySamples > 0 && !this.isInside(x, y)) {
         this.saveFocus();
         this.dragging = false;
      }

      return super.handleCancel(x, y);
   }

   // Turns the recent drag samples into a fling velocity and starts the fling.
   private final void saveFocus() {
      // Samples count only if the last step was at most 100 ms ago; otherwise no fling starts, but
      // the history is still cleared below.
      int elapsed = (int) (System.currentTimeMillis() - this.lastEventTime);
      if (this.velocitySamples > 0 && elapsed <= 100) {
         int counted = 0;
         int totalDistance = 0;
         int velocity = 0;
         int index = this.historyIndex;

         while (counted++ < this.velocitySamples) {
            int distance = this.velocityHistory[index][0];
            int duration;
            // A zero duration is treated as 1 ms so the division cannot fail.
            if ((duration = this.velocityHistory[index][1]) == 0) {
               duration = 1;
            }

            // Distance times 1024 per millisecond: 10 pixels over 5 ms gives 2048.
            int sample = (distance << 10) / duration;
            totalDistance += distance;
            // Walking from newest to oldest, each sample is averaged into the running value: 2048
            // then 1024 gives (2048 + 1024) >> 1 = 1536.
            velocity = velocity == 0 ? sample : velocity + sample >> 1;
            // Steps back through the ring, wrapping from slot 0 to 19.
            index = index == 0 ? 19 : index - 1;
         }

         // A net distance of zero starts no fling.
         if (totalDistance != 0) {
            this.flingEngine.applyDrag(velocity, 10);
         }
      }

      this.historyIndex = -1;
      this.velocitySamples = 0;
   }

   /**
    * When Box does not handle the move and a drag is running on an overflowing list, each move
    * becomes a scroll step and a velocity sample. Every path returns true.
    */
   protected final boolean onCancel(int x, int y) {
      if (!super.onCancel(x + this.scrollOffset, y) && this.dragging && this.overflowing) {
         // Moves under 5 pixels are ignored without updating lastPointerY, so small moves add up
         // until they pass the threshold.
         if (Math.abs(this.lastPointerY - x) < 5) {
            return true;
         }

         int moved;
         // The engine scrolls by the pointer's travel; a reported 0 records no sample.
         if ((moved = this.getItemHeight(this.lastPointerY - x)) == 0) {
            return true;
         }

         // A change of direction or a pause starts a new run of samples.
         if (this.velocitySamples != 0
               && (this.velocityHistory[this.historyIndex][0] / Math.abs(this.velocityHistory[this.historyIndex][0]) != moved / Math.abs(moved) || System.currentTimeMillis() - this.lastEventTime > 80L)) {
            this.velocitySamples = 0;
         }

         // Advances to the next ring slot, wrapping from 19 to 0. The count stops at 20 while the
         // oldest slot is overwritten.
         this.historyIndex = this.historyIndex == 19 ? 0 : this.historyIndex + 1;
         if (this.velocitySamples < 20) {
            ++this.velocitySamples;
         }

         this.velocityHistory[this.historyIndex][0] = moved;
         // Duration is taken before lastEventTime is refreshed on the next lines; in the other
         // order it would come out near 0.
         this.velocityHistory[this.historyIndex][1] = (int) (System.currentTimeMillis() - this.lastEventTime);
         this.lastPointerY = x;
         this.lastEventTime = System.currentTimeMillis();
         // When the deepest focus changes, clearFocus is held back until the drag has moved more
         // than 5 pixels in total.
         Component focus = this.findDeepestFocus();
         if (this.lastFocus != focus) {
            this.autoFollow = false;
            this.lastFocus = focus;
         }

         if (!this.autoFollow) {
            this.dragAccum += moved;
            if (Math.abs(this.dragAccum) > 5) {
               this.dragAccum = 0;
               this.autoFollow = true;
            }
         }

         if (this.autoFollow) {
            clearFocus();
         }

         return true;
      }

      return true;
   }

   protected final void onReset() {
      super.onReset();
   }

   /**
    * Static accessors for the scroll position and its limit.
    */
   static int scrollOffsetOf(FlingList list) {
      return list.scrollOffset;
   }

   static int maxScrollOf(FlingList list) {
      return list.maxScroll;
   }
}
