/*
 * Lays out, paints and drives a panel of selectable item cells in two states. State 1 packs cells
 * into rows of up to three, stacked upward above the bottom band; state 2 stacks one cell per row
 * in a box centred vertically. onLayout builds the cells array and the neighbour links,
 * paintContent clips to the bounds and draws the cells, and the key and pointer methods move
 * selectedIndex along those links or to the cell under a point. Every later method reads cells,
 * which onLayout creates; the bound fields serve as origin (X1, Y1) and size (X2, Y2).
 */
package unnamed;

public final class ItemRowPanel extends SoftKeyScreen {
   /**
    * Set by onPointerReleased when a touch lands on the left or right soft-key half.
    * onPointerMoved fires that soft key only if its point is in the same half, and it clears both
    * flags on every call that does not fire.
    */
   private boolean leftPressed = false;
   private boolean rightPressed = false;
   private ItemCell[] cells;

   protected final void onLayout() {
      switch(this.state) {
      case 1:
         int padding = Strings.getPadding(Strings.ITEM_ID_PRIMARY);
         int count = this.items.length;
         int spacing = Strings.getPadX(Strings.ITEM_ID_PRIMARY);
         int border = Strings.getPadding(Strings.BORDER_ID);
         this.cells = new ItemCell[count];

         int index;
         for(index = 0; index < count; ++index) {
            this.cells[index] = new ItemCell(this);
            this.cells[index].setLabels(this.itemLabels[index], this.items[index].text);
         }

         // The usable row width leaves spacing on both screen edges, and each row's cells share it
         // equally.
         int availableWidth = Dimens.screenWidth - (spacing << 1);
         int rowWidth = 0;
         int rowCount = 0;
         int rowEnd = count;
         // Every cell gets one fixed height: three row units plus the border plus one line of
         // text.
         int cellHeight = Dimens.rowUnit * 3 + border + this.fontHeight;

         // Walk the cells from the last one backwards and close a row (placed bottom-up)
         // whenever the collected cells no longer fit or a row already holds three cells.
         for(index = count - 1; index >= -1; --index) {
            if(index >= 0) {
               rowWidth += this.cells[index].prefSize;
            }

            // These are the cells already collected for the current row, from index + 1 up to
            // rowEnd - 1; the cell at index is only a candidate.
            int cellsInRow = rowEnd - (index + 1);
            boolean wrap = true;
            // Wrap closes the row in three cases: the candidate makes it too wide (unless the row
            // is empty, so one over-wide cell still gets a row), the row already has three cells,
            // or the pass is at index -1 and must flush the last row.
            if((rowWidth <= availableWidth || cellsInRow == 0) && index >= 0 && cellsInRow < 3) {
               wrap = false;
            }

            int k;
            if(!wrap && cellsInRow > 0) {
               for(k = index; k < rowEnd; ++k) {
                  // Rows share width equally, so the candidate is refused if any cell, itself
                  // included, would not fit in an equal share of the enlarged row.
                  if(this.cells[k].prefSize > availableWidth / (cellsInRow + 1)) {
                     wrap = true;
                  }
               }
            }

            if(wrap) {
               // Example: with availableWidth 200, three cells of prefSize 60 never wrap while
               // walking down. At index -1 all three are placed here with cellWidth 66, at x =
               // spacing, spacing + 66 and spacing + 132. With a fourth such cell the width check
               // trips at index 0 (240 > 200), so cells 1 to 3 form the bottom row and cell 0
               // alone gets the full 200 on the row above.
               int cellWidth = availableWidth / cellsInRow;
               int column = 0;

               for(int cellIndex = index + 1; cellIndex < rowEnd; ++column) {
                  ItemCell cell = this.cells[cellIndex];
                  cell.x = spacing + cellWidth * column;
                  // Rows are counted from the bottom. Row 0 sits directly above the bottom band of
                  // contentWidth pixels, and each later row sits one cellHeight higher.
                  cell.y = Dimens.screenHeight - contentWidth - cellHeight * (rowCount + 1);
                  cell.itemHeight = cellHeight;
                  cell.width = cellWidth;
                  // Text is anchored at the horizontal centre of the cell; the mark sits one row
                  // unit plus one text line above the text.
                  cell.textX = cell.x + (cell.width >> 1);
                  cell.textY = cell.y + (Dimens.rowUnit << 1) + this.fontHeight + border;
                  cell.markX = cell.textX;
                  cell.markY = cell.textY - Dimens.rowUnit - this.fontHeight;
                  ++cellIndex;
               }

               // The candidate cell was not placed, so it starts the next row, and stepping index
               // back up makes the loop's decrement revisit it. At index 0 no step is needed,
               // because the index -1 pass flushes cell 0 as a row of one.
               rowEnd = index + 1;
               if(index > 0) {
                  ++index;
               }

               ++rowCount;
               rowWidth = 0;
            }
         }

         int total = this.items.length;

         // Link every cell to its neighbours by probing one cell size in each direction.
         for(int i = 0; i < total; ++i) {
            ItemCell cell;
            // Each probe starts one pixel inside the cell's top-left corner and moves one cell
            // width sideways or one cell height vertically. Rows can have different cell widths,
            // so a probe lands in whatever cell covers that point in the neighbouring row. A
            // direction with no cell leaves that link unset here.
            int probeX = (cell = this.cells[i]).x + 1;
            int probeY = cell.y + 1;
            int neighbour = this.findCellAt(probeX - cell.width, probeY);
            if(neighbour != -1) {
               cell.navLeft = neighbour;
            }

            neighbour = this.findCellAt(probeX + cell.width, probeY);
            if(neighbour != -1) {
               cell.navRight = neighbour;
            }

            neighbour = this.findCellAt(probeX, probeY - cell.itemHeight);
            if(neighbour != -1) {
               cell.navUp = neighbour;
            }

            neighbour = this.findCellAt(probeX, probeY + cell.itemHeight);
            if(neighbour != -1) {
               cell.navDown = neighbour;
            }
         }

         // The panel spans the full width and holds all rows plus padding, ending at the bottom
         // band; paintContent uses these values as clip origin and size.
         this.boundY2 = rowCount * this.cells[0].itemHeight + padding;
         this.boundX2 = Dimens.screenWidth;
         this.boundX1 = 0;
         this.boundY1 = Dimens.screenHeight - contentWidth - this.boundY2;
         break;
      case 2:
         int secondaryPadding = Strings.getPadding(Strings.ITEM_ID_SECONDARY);
         this.boundX2 = Dimens.screenWidth - (Dimens.baseUnit << 2);
         this.boundX1 = Dimens.baseUnit << 1;
         // The first layoutCells call only yields the item count, since its cell positions use the
         // old boundY1. The height is the count times the fixed cell height, plus padding above
         // and below.
         this.boundY2 = this.boundY2 = this.layoutCells() * this.cells[0].itemHeight + (secondaryPadding << 1);
         // Shift binds looser than subtraction, so the whole free height above the bottom band is
         // halved, which centres the box vertically.
         this.boundY1 = Dimens.screenHeight - contentWidth - this.boundY2 >> 1;
         // This second pass rebuilds the cells so their y positions use the new boundY1.
         this.layoutCells();
         break;
      default:
         this.boundY1 = 0;
         this.boundX1 = 0;
      }

   }

   protected final void paintContent(ClippedCanvas canvas) {
      int clipX;
      int clipY;
      int clipWidth;
      int clipHeight;
      int padding;
      switch(this.state) {
      case 1:
         padding = Strings.getPadding(Strings.ITEM_ID_PRIMARY);
         // busy widens the clip upward by padding for one paint only and is then cleared. The next
         // paint uses the regular clip, which starts padding below the top.
         if(this.busy) {
            clipX = this.boundX1;
            clipY = this.boundY1 - padding;
            clipWidth = this.boundX2;
            clipHeight = this.boundY2 + padding;
            this.busy = false;
         } else {
            clipX = this.boundX1;
            clipY = this.boundY1 + padding;
            clipWidth = this.boundX2;
            clipHeight = this.boundY2;
         }

         canvas.intersectClip(clipX, clipY, clipWidth, clipHeight);
         canvas.drawImageAligned(Strings.ITEM_ID_PRIMARY, this.boundX2, this.boundY2, this.boundX1, this.boundY1, 3);
         this.drawCells(canvas);
         break;
      case 2:
         padding = Strings.getPadding(Strings.ITEM_ID_SECONDARY);
         int spacing = Strings.getPadX(Strings.ITEM_ID_SECONDARY);
         // Here busy clips to the full bounds once; otherwise the clip is inset by spacing on the
         // left and right and by padding on the top and bottom.
         if(this.busy) {
            clipX = this.boundX1;
            clipY = this.boundY1;
            clipWidth = this.boundX2;
            clipHeight = this.boundY2;
            this.busy = false;
         } else {
            clipX = this.boundX1 + spacing;
            clipY = this.boundY1 + padding;
            clipWidth = this.boundX2 - (spacing << 1);
            clipHeight = this.boundY2 - (padding << 1);
         }

         canvas.intersectClip(clipX, clipY, clipWidth, clipHeight);
         canvas.drawImageAligned(Strings.ITEM_ID_SECONDARY, this.boundX2, this.boundY2, this.boundX1, this.boundY1, 3);
         this.drawCells(canvas);
         break;
      default:
         this.boundY1 = 0;
         this.boundX1 = 0;
      }

   }

   private void drawCells(ClippedCanvas canvas) {
      int count = this.items.length;

      // Each cell first gets a separator colour under its background. In state 1 that fill is one
      // pixel wider and taller, leaving a line on the right and bottom edges; in state 2 only a
      // bottom line is left, and the last cell gets none.
      for(int i = count - 1; i >= 0; --i) {
         ItemCell cell = this.cells[i];
         boolean selected = i == this.selectedIndex;
         if(this.state == 1) {
            canvas.setColor(-2565928);
            canvas.fillRect(cell.x, cell.y, cell.width + 1, cell.itemHeight + 1);
         } else if(i != count - 1) {
            canvas.setColor(-2565928);
            canvas.fillRect(cell.x, cell.y, cell.width, cell.itemHeight + 1);
         }

         // Colours come from the item's style tables, keyed by whether the item is visible,
         // whether it is selected, and whether it is selected while scrollable is set. A
         // background of 0 is replaced by -1.
         int background = this.items[i].focusStyle.getColor(this.items[i].visible, selected, this.scrollable && selected);
         canvas.setColor(background == 0?-1:background);
         canvas.fillRect(cell.x, cell.y, cell.width, cell.itemHeight);
         canvas.setColor(this.items[i].normalStyle.getColor(this.items[i].visible, selected, this.scrollable && selected));
         canvas.setFont(Strings.DEFAULT_FONT);
         canvas.drawText(cell.label, cell.textX, cell.textY, 36);
         if(this.state == 1) {
            // Only state 1 draws a mark; the alternate image is used for an item that is neither
            // visible nor selected.
            canvas.drawImage(!this.items[i].visible && this.selectedIndex != i?cell.markColorAlt:cell.markColor, cell.markX, cell.markY, 36);
         }
      }

   }

   /**
    * Builds one full-width row per item for state 2, each one text line plus spacing high, with up
    * and down links to the adjacent rows and no sideways links, and returns the item count. It
    * reads boundX1, boundY1 and boundX2, so the positions depend on the bounds set before the
    * call.
    */
   private int layoutCells() {
      int count = this.items.length;
      int spacing = Strings.getPadX(Strings.ITEM_ID_SECONDARY);
      int padding = Strings.getPadding(Strings.ITEM_ID_SECONDARY);
      this.cells = new ItemCell[count];
      int halfSpacing = spacing >> 1;

      for(int i = 0; i < count; ++i) {
         this.cells[i] = new ItemCell(this);
         this.cells[i].setLabels(this.itemLabels[i], this.items[i].text);
         ItemCell cell;
         (cell = this.cells[i]).x = this.boundX1 + padding;
         cell.itemHeight = (halfSpacing << 1) + this.fontHeight;
         cell.y = this.boundY1 + padding + i * cell.itemHeight;
         cell.width = this.boundX2 - (spacing << 1);
         cell.textX = Dimens.screenWidth >> 1;
         cell.textY = cell.y + halfSpacing + this.fontHeight;
         cell.navLeft = -1;
         cell.navRight = -1;
         cell.navUp = i == 0?-1:i - 1;
         cell.navDown = i == count - 1?-1:i + 1;
      }

      return count;
   }

   /**
    * scrollable serves as the pressed flag for colours. Action 10004 sets it here on a visible
    * selected item, and the matching call in onPointerDragged clears it and fires soft key 4 only
    * if it was set. Actions 10002 and 10003, which onPointerDragged treats as up and down, cancel
    * that pending press. Soft-key codes are claimed without any action.
    */
   public final boolean onPointerPressed(int keyCode, int gameAction) {
      boolean needsRepaint = false;
      if(keyCode == KeyConfig.softKeyLeft || keyCode == KeyConfig.softKeyRight) {
         return true;
      } else if(!this.hasItems()) {
         return false;
      } else {
         boolean handled = false;
         switch(gameAction) {
         case 10002:
         case 10003:
            if(this.scrollable) {
               this.scrollable = false;
               needsRepaint = true;
            }

            handled = true;
            break;
         case 10004:
            if(this.selectedIndex != -1 && this.items[this.selectedIndex].visible) {
               this.scrollable = true;
               needsRepaint = true;
               handled = true;
            }
         }

         if(needsRepaint) {
            GameCanvas2.updateUi();
         }

         return handled;
      }
   }

   public final boolean onPointerDragged(int keyCode, int gameAction) {
      // With nothing selected, any direction selects item 0. Otherwise the move follows the
      // selected cell's link; the direction is still reported as handled when the link is -1 or
      // points back to the same cell, only without a repaint.
      if(handleKey(keyCode)) {
         return true;
      } else if(!this.hasItems()) {
         return false;
      } else {
         boolean handled = false;
         boolean needsRepaint = false;
         switch(gameAction) {
         case 10000:
            if(this.selectedIndex == -1) {
               this.selectedIndex = 0;
               handled = true;
               needsRepaint = true;
            } else {
               handled = true;
               int target = this.cells[this.selectedIndex].navLeft;
               if(target != -1 && target != this.selectedIndex) {
                  needsRepaint = true;
                  this.selectedIndex = target;
               }
            }
            break;
         case 10001:
            if(this.selectedIndex == -1) {
               this.selectedIndex = 0;
               handled = true;
               needsRepaint = true;
            } else {
               handled = true;
               int target = this.cells[this.selectedIndex].navRight;
               if(target != -1 && target != this.selectedIndex) {
                  needsRepaint = true;
                  this.selectedIndex = target;
               }
            }
            break;
         case 10002:
            if(this.selectedIndex == -1) {
               this.selectedIndex = 0;
               handled = true;
               needsRepaint = true;
            } else {
               handled = true;
               int target = this.cells[this.selectedIndex].navUp;
               if(target != -1 && target != this.selectedIndex) {
                  needsRepaint = true;
                  this.selectedIndex = target;
               }
            }
            break;
         case 10003:
            if(this.selectedIndex == -1) {
               this.selectedIndex = 0;
               handled = true;
               needsRepaint = true;
            } else {
               handled = true;
               int target = this.cells[this.selectedIndex].navDown;
               if(target != -1 && target != this.selectedIndex) {
                  needsRepaint = true;
                  this.selectedIndex = target;
               }
            }
            break;
         case 10004:
            if(this.selectedIndex != -1 && this.items[this.selectedIndex].visible) {
               boolean wasActive = this.scrollable;
               this.scrollable = false;
               needsRepaint = true;
               if(wasActive) {
                  // The result of handleSoftKey is returned only when a press was pending;
                  // otherwise this action returns false.
                  handled = this.handleSoftKey(4);
               }
            }
         }

         if(needsRepaint) {
            GameCanvas2.updateUi();
         }

         return handled;
      }
   }

   public final boolean onPointerReleased(int x, int y) {
      // The two soft-key areas are the left and right halves of a strip at contentY, rowHeight
      // high and contentHeight wide. A touch there only records which half was hit, and
      // onPointerMoved does the firing.
      if(RangeHeader.contains(x, y, 0, this.contentY, this.contentHeight >> 1, this.rowHeight)) {
         this.leftPressed = true;
         this.rightPressed = false;
         return true;
      } else if(RangeHeader.contains(x, y, this.contentHeight >> 1, this.contentY, this.contentHeight >> 1, this.rowHeight)) {
         this.leftPressed = false;
         this.rightPressed = true;
         return true;
      } else if(!this.hasItems()) {
         return false;
      } else if(!this.isInBounds(x, y)) {
         // A touch outside the panel's bounds is passed to GameCanvas2.tryPause, and its result is
         // returned.
         return GameCanvas2.tryPause();
      } else {
         // Bounds alone do not ensure a cell is hit; findCellAt can return -1.
         this.selectedIndex = this.findCellAt(x, y);
         // An item that is not visible cannot be selected, so the selection is cleared instead.
         if(this.selectedIndex != -1 && !this.items[this.selectedIndex].visible) {
            this.selectedIndex = -1;
         }

         if(this.selectedIndex != -1) {
            GameCanvas2.updateUi();
            return true;
         } else {
            return false;
         }
      }
   }

   public final boolean onPointerMoved(int x, int y) {
      // A soft key fires only when the point is in the same half that onPointerReleased recorded.
      // A point in a half with no matching flag falls through and is treated as a normal point.
      if(RangeHeader.contains(x, y, 0, this.contentY, this.contentHeight >> 1, this.rowHeight) && this.leftPressed) {
         this.leftPressed = false;
         this.rightPressed = false;
         if(this.handleSoftKey(this.leftKey)) {
            GameCanvas2.updateUi();
         }

         return true;
      } else if(RangeHeader.contains(x, y, this.contentHeight >> 1, this.contentY, this.contentHeight >> 1, this.rowHeight) && this.rightPressed) {
         this.leftPressed = false;
         this.rightPressed = false;
         if(this.handleSoftKey(this.rightKey)) {
            GameCanvas2.updateUi();
         }

         return true;
      }

      this.leftPressed = false;
      this.rightPressed = false;
      if(!this.hasItems()) {
         return false;
      } else if(!this.isInBounds(x, y)) {
         return true;
      } else {
         // Inside the bounds this always fires soft key 4 and then drops the selection, whether or
         // not a cell was selected.
         this.handleSoftKey(4);
         this.selectedIndex = -1;
         return true;
      }
   }

   public final boolean onPointerHeld(int x, int y) {
      if(!this.hasItems()) {
         return false;
      } else if(this.selectedIndex == -1) {
         return true;
      } else {
         // Leaving the selected cell, or leaving the bounds, cancels the selection so a later
         // point does not act on it.
         if(!this.isInBounds(x, y) || this.findCellAt(x, y) != this.selectedIndex) {
            this.selectedIndex = -1;
            GameCanvas2.updateUi();
         }

         return true;
      }
   }

   /**
    * Returns the lowest-index cell whose rectangle contains the point, or -1 when none does.
    */
   private int findCellAt(int x, int y) {
      int count = this.items.length;

      for(int i = 0; i < count; ++i) {
         ItemCell cell;
         if(RangeHeader.contains(x, y, (cell = this.cells[i]).x, cell.y, cell.width, cell.itemHeight)) {
            return i;
         }
      }

      return -1;
   }
}
