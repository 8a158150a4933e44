/*
 * Lays out and paints a list of options in one of two styles chosen by state, and moves a
 * selection through it in response to pointer events. In state 1 the list sits at the left above
 * the soft-key area, with a label and an optional icon per row. In state 2 it is centered, with
 * centered labels and separator lines. The pressed handler arms or disarms scrollable, which also
 * selects a third color state for the focused row. The dragged handler moves selectedIndex across
 * visible items and, if scrollable was armed, calls handleSoftKey(4). paintContent reads the
 * bounds and rowHeight2 that onLayout sets.
 */
package unnamed;

/**
 * 选项列表
 */
public final class OptionList extends SoftKeyScreen {

    /**
     * Row pitch for state 1, set in onLayout to the taller of the font and the tallest item text
     * object, plus spacing; state 2 does not use it.
     */
    private int rowHeight2;

    public final boolean onPointerPressed(int key, int rawCode) {
        if (key == KeyConfig.softKeyLeft || key == KeyConfig.softKeyRight) {
            return true;
        }
        if (!hasItems()) {
            return false;
        }
        boolean dirty = false;
        boolean consumed = false;
        switch (rawCode) {
        // 10002 and 10003 disarm scrollable; a repaint is needed only if it was set.
        case 10002:
        case 10003:
            dirty = scrollable;
            scrollable = false;
            consumed = true;
            break;

        case 10004:
            // Arming needs a selected item that is visible; otherwise the event is left
            // unconsumed.
            if (selectedIndex == -1 || !items[selectedIndex].visible) {
                break;
            }
            scrollable = true;
            dirty = true;
            consumed = true;
            break;

        default:
            break;
        }
        if (dirty) {
            GameCanvas2.updateUi();
        }
        return consumed;
    }

    public final boolean onPointerReleased(int key, int rawCode) {
        return false;
    }

    public final boolean onPointerHeld(int key, int rawCode) {
        return false;
    }

    public final boolean onPointerMoved(int key, int rawCode) {
        return false;
    }

    public final boolean onPointerDragged(int key, int rawCode) {
        if (handleKey(key)) {
            return true;
        }
        if (!hasItems()) {
            return false;
        }
        boolean dirty = false;
        boolean consumed = false;
        switch (rawCode) {
        case 10002:
            consumed = true;
            // Searches toward index 0 for the nearest visible item, starting at the item before
            // the selection, or at the last item when nothing is selected; there is no wrap. With
            // visibility yes, no, yes, no, yes and selectedIndex 3, the search starts at 2 and
            // selects 2. From selectedIndex 0 nothing is found and the selection stays.
            int startIndex = (selectedIndex == -1) ? (items.length-1) : (selectedIndex - 1);
            final OptionList $this = this;
            final Cell[] uncles = $this.items;
            int index = -1;
            for (int i = Math.min(uncles.length - 1, startIndex); index == -1 && i >= 0; --i) {
                if (uncles[i].visible) {
                    index = i;
                }
            }
            if (index != -1 && index != selectedIndex) {
                dirty = true;
                selectedIndex = index;
            }
            break;

        case 10003:
            consumed = true;
            // Mirror search toward the end, starting at the item after the selection, or at 0 when
            // nothing is selected; with the same visibility, selectedIndex 3 moves to 4.
            startIndex = (selectedIndex == -1) ? 0 : (selectedIndex + 1);
            final OptionList _this = this;
            final Cell[] nieces = _this.items;
            index = -1;
            for (int i = Math.max(0, startIndex); index == -1 && i < nieces.length; ++i) {
                if (nieces[i].visible) {
                    index = i;
                }
            }
            if (index != -1 && index != selectedIndex) {
                dirty = true;
                selectedIndex = index;
            }
            break;

        case 10004:
            // Always repaints, and scrollable is cleared either way; the event counts as consumed
            // only if scrollable was armed and handleSoftKey(4) accepts it.
            dirty = true;
            consumed = scrollable;
            scrollable = false;
            if (consumed) {
                consumed = handleSoftKey(4);
            }
            break;
        }
        if (dirty) {
            GameCanvas2.updateUi();
        }
        return consumed;
    }

    protected final void onLayout() {
        switch (state) {
        case 1:
            final int rightPadding = Strings.getPadX(Strings.rowStyle);
            final int bottomPadding = Strings.getPadX(Strings.rowStyle);
            int maxTextIndent = 0;
            int maxTextHeight = 0;
            for (int i = 0; i < items.length; ++i) {
                if (items[i].text == null) {
                    continue;
                }
                maxTextIndent = Math.max(maxTextIndent, items[i].text.getWidth());
                maxTextHeight = Math.max(maxTextHeight, items[i].text.getHeight());
            }
            int labelWidth = 0;
            int font = Strings.listFont;
            String[] labels = itemLabels;
            for (int i = 0; i < labels.length; ++i) {
                int nw;
                if ((nw = Strings.measureText(labels[i], font)) > labelWidth) labelWidth = nw;
            }
            // Width is the widest label, then one padding, the widest items[i].text, two more
            // paddings and the right padding. Height is one rowHeight2 per item plus the bottom
            // padding. With three items, fontHeight 16, tallest text object 20 and spacing 4,
            // rowHeight2 is 24 and boundY2 is 72 plus the padding.
            boundX2 = labelWidth + Dimens.padding + maxTextIndent + (Dimens.padding << 1) + rightPadding;
            rowHeight2 = Math.max(fontHeight, maxTextHeight) + Dimens.spacing;
            boundY2 = items.length*rowHeight2 + bottomPadding;
            boundX1 = 0;
            // boundX1 and boundY1 are the top-left corner, and boundX2 and boundY2 are the width
            // and height. The list is pinned to the left edge, with its bottom at screenHeight
            // minus SoftKeyScreen.contentWidth.
            boundY1 = Dimens.screenHeight - SoftKeyScreen.contentWidth - boundY2;
            break;

        case 2:
            final int rowStyle = Strings.listStyle;
            final int pad = Strings.getPadding(rowStyle);
            // Leaves two paddings of margin on each side: with screenWidth 240 and padding 4,
            // boundX1 is 8 and the width is 224.
            boundX2 = Dimens.screenWidth - (Dimens.padding << 2);
            boundX1 = Dimens.padding << 1;
            // Rows are fontHeight tall, with spacing between them but not after the last, plus the
            // style padding above and below. The box is centered vertically in the area above
            // SoftKeyScreen.contentWidth.
            boundY2 = items.length*(fontHeight + Dimens.spacing) - Dimens.spacing + (pad << 1);
            boundY1 = (Dimens.screenHeight - SoftKeyScreen.contentWidth - boundY2) >> 1;
            break;

        default:
            boundX1 = boundY1 = 0;
        }
    }

    protected final void paintContent(ClippedCanvas g) {
        final OptionList $this;
        switch (state) {
        case 1:
            $this = this;
            final int padRight = Strings.getPadX(Strings.rowStyle);
            final int padBottom = Strings.getPadX(Strings.rowStyle);
            int x, y, w, h;
            // While busy is set, the clip covers the whole box once and the flag is cleared, so
            // later paints clip to the inset area; painting therefore changes state.
            if ($this.busy) {
                x = $this.boundX1;
                y = $this.boundY1;
                w = $this.boundX2;
                h = $this.boundY2;
                $this.busy = false;
            }
            else {
                x = $this.boundX1;
                y = $this.boundY1 + padBottom;
                w = $this.boundX2 - padRight;
                h = $this.boundY2;
            }
            g.intersectClip(x, y, w, h);
            g.drawImageAligned(Strings.rowStyle, $this.boundX2, $this.boundY2, $this.boundX1, $this.boundY1, 3);
            g.setFont(Strings.listFont);
            final int textIndentX = $this.boundX1 + (Dimens.padding << 1);
            int textY = $this.boundY1 + (Dimens.spacing >> 1);
            textY += padBottom;
            final int lyricHeight = $this.rowHeight2;
            // Centers the label in the row: with rowHeight2 24 and fontHeight 16, the label sits 4
            // pixels below the row top.
            final int _yDelta = (lyricHeight - $this.fontHeight) >> 1;
            final int rightX = $this.boundX1 + $this.boundX2 - padRight;
            final int len = $this.items.length;
            for (int i = 0; i < len; ++i) {
                final Cell item = $this.items[i];
                // Visibility, selection and the armed flag on the selected row together pick each
                // row's fill and text colors from its two styles.
                final boolean focused = i == $this.selectedIndex;
                // 绘制背景:
                // 背景填充
               
                g.setColor(item.focusStyle.getColor(item.visible, focused, $this.scrollable && focused));
                g.fillRect($this.boundX1, textY, $this.boundX2 - padRight, lyricHeight);
                // 绘制文本
                g.setColor(item.normalStyle.getColor(item.visible, focused, $this.scrollable && focused));
                g.drawText($this.itemLabels[i], textIndentX, textY + _yDelta, 3);
                // 绘制图标
                int imageId;
                // An icon is drawn only when the item has a text object that returns an image id
                // other than -1 for the current state; it is right-aligned at rightX and centered
                // in the row height.
                if (item.text != null && (imageId = item.text.indexFor(item.visible, focused, $this.scrollable && focused)) != -1) {
                    g.drawImage(imageId, rightX, textY + ((lyricHeight - Strings.getImageHeight(imageId)) >> 1), 9);
                }
                textY += lyricHeight;
            }
            break;

        case 2:
            $this = this;
            final int paddingX = Strings.getPadX(Strings.listStyle);
            final int paddingY = Strings.getPadX(Strings.listStyle);
            // Same one-shot full clip as in state 1; otherwise the clip is inset by the padding
            // horizontally and extended by one spacing above and below.
            if ($this.busy) {
                x = $this.boundX1;
                y = $this.boundY1;
                w = $this.boundX2;
                h = $this.boundY2;
                $this.busy = false;
            }
            else {
                x = $this.boundX1 + paddingX;
                y = $this.boundY1 + paddingY - Dimens.spacing;
                w = $this.boundX2 - (paddingX << 1);
                h = $this.boundY2 - (paddingY << 1) + (Dimens.spacing << 1);
            }
            g.intersectClip(x, y, w, h);
            g.drawImageAligned(Strings.listStyle, $this.boundX2, $this.boundY2, $this.boundX1, $this.boundY1, 3);
            g.setFont(Strings.listFont);
            final int centerX = Dimens.screenWidth >> 1;
            textY = $this.boundY1 + paddingY;
            final int fontH = $this.fontHeight;
            final int len2 = $this.items.length;
            for (int i = 0; i < len2; ++i) {
                final Cell item = $this.items[i];
                final boolean focused = i == $this.selectedIndex;
                // 绘制背景:
                {
                    // 背景填充
                    g.setColor(item.focusStyle.getColor(item.visible, focused, $this.scrollable && focused));
                    g.fillRect($this.boundX1, textY, $this.boundX2, fontH);
                    // The separator sits in the gap above the row, Dimens.spacing/2 + 1 pixels
                    // above its top, inset by paddingX on both sides.
                    if (i > 0) {
                        // 除顶项外 绘制上部分隔线
                        g.setColor(0xffd8d8d8);
                        g.fillRect($this.boundX1 + paddingX, textY - ((Dimens.spacing >> 1) + 1), $this.boundX2 - (paddingX << 1), 1);
                    }
                }
                // 绘制文本
                g.setColor(item.normalStyle.getColor(item.visible, focused, $this.scrollable && focused));
                g.drawText($this.itemLabels[i], centerX, textY, 33);
                textY += fontH + Dimens.spacing;
            }
        }
    }

}
