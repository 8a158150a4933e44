/*
 * A single-line text field that keeps the full text in buffer and shows a window of it,
 * visibleText, starting at scrollOffset2, with a blinking cursor at column cursorPos inside that
 * window. Key presses move the cursor, delete the character before it, or hand the text to
 * EditTextDialog, whose result comes back through onText; each text change is reported through
 * dispatch with code 100. clampScroll rebuilds visibleText and keeps scrollOffset2 and cursorPos
 * in range, so every change of text or cursor goes through it. Blinking runs through GameCanvas2
 * commands: onStart and onProgress post this field, onDone toggles visibility, and focus changes
 * in onConsumedChanged start or stop it.
 */
package unnamed;

public final class TextInputField extends ChainedHandler implements TextCallback, ProgressListener2 {

    public final void setHintKey(String hintKey) {
        this.hintKey = hintKey;
    }

    /**
     * Localizer key for hintText; it is read in the constructor and again in every onTick, so a
     * key set later takes effect at the next tick.
     */
    private String hintKey = "textinput.tips.edition";

    /**
     * Static, so it is shared by all fields and reset to true by each new one; it gates whether
     * presses and drag ends open EditTextDialog.
     */
    private static boolean enabled2 = true;

    /**
     * Set by onPress when the last press left the cursor unclamped, and read and cleared by the
     * next onDrag.
     */
    private boolean dirty = false;

    private String hintText = null;
    private String defaultHint = null;

    // 字符缓存区
    private StringBuffer buffer = new StringBuffer();

    // 字符显示控制
    private int fontSize = Strings.inputFont;
    private int fontHeight = Strings.getLineHeight(fontSize);

    private int anchor;
    private int padLeft;
    /**
     * Holds Strings.getPadding of the anchor image and serves as the top and bottom padding in
     * layout and painting.
     */
    private int padRight;

    /** 光标状态 闪烁 */
    private boolean cursorOn = false;
    /** 光标状态 闪烁 次数 */
    private int blinkCount = 0;
    /** 光标状态 显示和隐藏 */
    private boolean cursorVisible = true;

    // 光标起始
    private int cursorPos = 0;
    // 第一个可见字符
    private int scrollOffset2 = 0;

    /**
     * Window of buffer starting at scrollOffset2 that fits the content width; cursorPos counts
     * columns within it, so the absolute buffer index is scrollOffset2 + cursorPos.
     */
    private String visibleText = "";

    /**
     * When set, the text is drawn from the left edge without the overflow shift, and the cursor's
     * line head is 0; onDrag sets and clears it.
     */
    private boolean hintShown = false;

    /**
     * Type 2 measures text as fixed-width characters of charWidth and shows at most visibleChars
     * of them; other values measure with fontSize.
     */
    private int inputType = 0;

    private int charWidth = Strings.getCharWidth(Strings.monoFont);

    private int visibleChars = 0;

    /**
     * Passed to drawWrappedText, and cleared by the first paint once the clock reads past 1000 ms.
     */
    private boolean firstRun = true;
    private long startTime = 0;

    private static final char[] NO_CHARS = new char[0];

    /**
     * 允许输入的字符类型: 1 任意字符, 2 数字, 4 字母
     */
    private int allowedFlags = 1;

    // 额外允许输入的字符
    private char[] extraChars = NO_CHARS;

    /**
     * Image id drawn at the left of the text, or -1 for none; highlightWidth reserves room for it
     * in every width calculation.
     */
    private int highlight = -1;
    private int highlightWidth = 0;

    public TextInputField(EventHandler owner) {
        super(owner);
        setAnchor(Strings.anchorNormal);
        // 更新提示语
        hintText = Localizer.getString(hintKey);
        TextInputField.enabled2 = true;
    }

    private int availableWidth() {
        return contentW - padLeft - padLeft - highlightWidth - boundsX - boundsY;
    }

    private int textWidth() {
        switch (this.inputType) {
        case 2:
            return charWidth * visibleText.length();
        default:
            return Strings.measureText(visibleText.toString(), fontSize);
        }
    }

    public final void computeLayout(int widthSpec, int heightSpec) {
        int width, height;
        // 尺寸取低28位
        switch (anchorX) {
        case -3:
        case -1:
            width = widthSpec & 0xfffffff;
            break;

        case -2:
            width = textWidth()+ padLeft + padLeft + highlightWidth + boundsX + boundsY;
            break;

        default:
            width = anchorX;
        }
        switch (anchorY) {
        case -3:
        case -1:
            height = heightSpec & 0xfffffff;
            break;

        case -2:
            height = fontHeight + padRight + padRight + boundsW + boundsH;
            break;

        default:
            height = anchorY;
        }
        setFixedWidth((width));
        setFixedHeight((height));
        // Number of whole fixed-width characters that fit, used by input type 2: contentW 60 and
        // charWidth 6 give 10.
        visibleChars = contentW / charWidth;
        if (buffer != null && buffer.length() > 0) {
            clampScroll();
        }
    }

    public final void paintBackground(ClippedCanvas g) {
    }

    public final void paintForeground(ClippedCanvas g) {
        // 绘图逻辑
        g.drawImageAligned(anchor, contentW, contentH, posX, posY, 3);

        g.setColor(0xff111111);
        g.setFont(fontSize);
        int textStartX;
        int _posX2;
        if (hintShown) {
            _posX2 = posX + padLeft + highlightWidth + boundsX;
        }
        else {
            final int w = textWidth();
            final int aw = availableWidth();
            // Text wider than the available width is shifted left by the overflow so that its end
            // stays visible: with aw 100 and w 130, it starts 30 pixels left of the inner edge.
            _posX2 = posX + padLeft + highlightWidth + boundsX + (w <= aw ? 0 : (aw - w));
        }
        textStartX = _posX2;
        final int textStartY = contentH - padRight - padRight - boundsH - boundsW;
        // Vertical middle of the inner area: with contentH 30, padRight 4 and no bounds,
        // textStartY is 22 and the baseline is posY + 15.
        final int baseline = posY + padRight + boundsW + textStartY / 2;
        final int _posX1 = posX + padLeft + highlightWidth + boundsX;
        final int _tx = baseline - fontHeight / 2;
        final int _aw = availableWidth();
        final int _fh = fontHeight;
        if (hintShown || buffer.length() == 0) {
            textStartX += 1;
        }
        // showPress is true only while the field is unfocused and a non-default hint key is set.
        final boolean showPress = !consumed && !"textinput.tips.edition".equals(hintKey);
        // An unfocused field with the default key draws visibleText, as does any non-empty buffer;
        // a focused empty field draws defaultHint; an unfocused empty field with a custom key
        // draws hintText.
        if (!consumed && !showPress || buffer.length() != 0) {
            switch (inputType) {
            case 2:
                g.drawWrappedText(visibleText.toString(), textStartX, baseline, _posX1, _tx, _aw, _fh, 18, firstRun);
                break;
            default:
                g.drawTextClipped(visibleText.toString(), textStartX, baseline, _posX1, _tx, _aw, _fh, 18);
            }
        }
        else {
            // 提示文本
            g.setColor(0xffb2b2b2);
            if (showPress && hintText != null) {
                g.drawTextClipped(hintText, textStartX, baseline, _posX1, _tx, _aw, _fh, 18);
            }
            else if (defaultHint != null) {
                g.drawTextClipped(defaultHint, textStartX, baseline, _posX1, _tx, _aw, _fh, 18);
            }
        }
        if (highlight != -1) {
            g.drawImage(highlight, posX + boundsX + padLeft, baseline, 18);
        }
        // 光标状态
        if (cursorOn && cursorVisible) {
            g.setColor(0xff111111);
        }
        else {
            g.setColor(0xffffff);
        }
        // 行头 x
        int lineHeadOffsetX = hintShown ? 0 : textWidth();
        // 光标偏移
        if (cursorPos < visibleText.length()) {
            // Inside the window, the cursor sits after the first cursorPos characters; otherwise
            // it stays at the full text width, or at 0 while hintShown is set.
            lineHeadOffsetX = TextWrapper.getSubstringWidth(visibleText.toString(), 0, cursorPos, fontSize);
        }
        // 光标
        g.fillRect(_posX2 + lineHeadOffsetX, baseline - fontHeight / 2, 1, fontHeight);

        if (firstRun && System.currentTimeMillis() > 1000l) {
            firstRun = false;
        }
    }

    public final void onTick() {
        // 提示语
        hintText = Localizer.getString(hintKey);
        defaultHint = Localizer.getString("textinput.tips.edition");
    }

    public final boolean onPress(int key, int gameAction) {
        switch (gameAction) {
        case 10000:
            // At column 0 the window scrolls left instead, so the cursor can reach characters
            // before scrollOffset2.
            if (cursorPos > 0) {
                --cursorPos;
            }
            else if (scrollOffset2 > 0) {
                --scrollOffset2;
            }
            break;

        case 10001:
            ++cursorPos;
            break;

        case 10004:
            if (enabled2) {
                // A press while the dialog is showing is forwarded to it rather than opening it
                // again; the dialog receives the whole buffer, a 1024 limit and the input type.
                if (EditTextDialog.isShowing()) {
                    EditTextDialog.onCommand(gameAction);
                    break;
                }
                EditTextDialog.open(buffer.toString(), 1024, inputType, this);
            }
            break;

        case 10005:
            if (buffer.length() > 0) {
                // Deletes the character before absolute position scrollOffset2 + cursorPos, moving
                // the window rather than the cursor when scrolled. With scrollOffset2 2 and
                // cursorPos 3, the offset drops to 1 and index 4 is removed, so the cursor stays
                // on the same column.
                if (cursorPos + scrollOffset2 > 0) {
                    if (scrollOffset2 > 0) {
                        --scrollOffset2;
                    }
                    else {
                        --cursorPos;
                    }
                    buffer.deleteCharAt(scrollOffset2 + cursorPos);
                    dispatch(this, (byte) 100, buffer.toString());
                }
            }
            break;

        default:
            return false;
        }
        // clampScroll returns true when it had to pull cursorPos back, so the press reports
        // handled and sets dirty only when the cursor stayed in range.
        dirty = !clampScroll();
        return dirty;
    }

    public final boolean onRelease(int key, int gameAction) {
        return false;
    }

    protected final boolean onHold(int key, int gameAction) {
        requestFocus();
        setAnchor(Strings.anchorAlt);
        repaint();
        return true;
    }

    public final boolean onDrag(int key, int gameAction) {
        if (enabled2) {
            if (EditTextDialog.isShowing()) {
                return false;
            }
        }
        // Only a focused field right after an unclamped press reacts: 10000 sets hintShown, 10001
        // clears it, and 10004 is swallowed; dirty is cleared on every call.
        if (consumed && dirty) {
            dirty = false;
            switch (gameAction) {
            case 10000:
                if (!hintShown) {
                    hintShown = true;
                    repaint();
                }
                return true;

            case 10001:
                if (hintShown) {
                    hintShown = false;
                    repaint();
                }
                return true;

            case 10004:
                return true;
            }
        }
        dirty = false;
        return false;
    }

    protected final boolean onDragEnd(int key, int gameAction) {
        if (enabled2) {
            releaseFocus();
            EditTextDialog.open(buffer.toString(), 1024, inputType, this);
        }
        return true;
    }

    protected final boolean onCancel(int key, int gameAction) {
        return true;
    }

    protected final void onReset() {
        if (GameCanvas2.getLastInput() == 1) {
            releaseFocus();
        }
        setAnchor(Strings.anchorNormal);
        repaint();
    }

    // 光标闪烁
    public final void onStart() {
        GameCanvas2.postCommand(this);
        cursorOn = true;
        cursorVisible = true;
    }

    public final void onProgress() {
        GameCanvas2.postCommandLater(this);
        cursorOn = false;
        cursorVisible = false;
    }

    public final void onDone() {
        // Toggles visibility on every fourth call: counts 1, 2 and 3 pass, then 4 resets to 0 and
        // flips cursorVisible.
        if (++blinkCount > 3) {
            blinkCount = 0;
            cursorVisible = !cursorVisible;
        }
        repaint();
    }

    // image
    private void setAnchor(int r) {
        this.anchor = r;
        this.padLeft = Strings.getPadX(r);
        this.padRight = Strings.getPadding(r);
    }

    private boolean isAllowed(char c) {
        // Flag 1 accepts every character, so with the default value the digit, letter and extra
        // checks are never reached.
        if ((allowedFlags & 0x1) != 0)
            return true;

        if ((allowedFlags & 0x2) != 0)
            if (c >= '0' && c <= '9')
                return true;

        if ((allowedFlags & 0x4) != 0)
            if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))
                return true;

        for (int n = 0; n < extraChars.length; ++n) {
            if (extraChars[n] == c)
                return true;
        }
        return false;
    }

    protected final boolean isPresentable() {
        return true;
    }

    public final void onText(String text) {
        // Unlike setText, dialog text is stored without the isAllowed filter before the change is
        // dispatched.
        buffer = new StringBuffer(text);
        clampScroll();
        repaint();
        dispatch(this, (byte) 100, text);
    }

    protected final void beforeChange() {
    }

    protected final void prepareLayout() {
    }

    protected final void onEnabledChanged(boolean visible) {
    }

    protected final void onConsumedChanged() {
        if (consumed) {
            onStart();
            // On focus the cursor is moved to the end of the text; clampScroll then scrolls the
            // window and pulls the cursor back to the end of what is visible.
            if (buffer != null && buffer.length() > 0) {
                hintShown = false;
                cursorPos = buffer.length();
                clampScroll();
            }
        }
        else {
            onProgress();
        }
        setAnchor(consumed ? Strings.anchorAlt : Strings.anchorNormal);
    }

    private boolean clampScroll() {
        try {
            if (buffer == null)
                return false;
            final int len = buffer.length();
            // A scroll past the end of a replaced, shorter text starts again from its beginning.
            if (scrollOffset2 >= len)
                scrollOffset2 = 0;
            final String buf = buffer.toString();
            int width = 0;
            switch (inputType) {
            case 2:
                // Type 2 scrolls at most one character per call, and only when the cursor has run
                // past the window and the rest of the text is at least contentW wide.
                if (cursorPos > visibleText.length()) {
                    if (charWidth * (len - scrollOffset2) >= contentW) {
                        // 超出宽度时 右移一个字符
                        ++scrollOffset2;
                    }
                }
                // Example: charWidth 6, contentW 60, 15 characters, scrollOffset2 0, a previous
                // window of 10 characters and cursorPos 11. The offset becomes 1, the window holds
                // characters 1 to 10, and cursorPos is clamped to 10, so true is returned.
                width = buffer.length() - scrollOffset2;
                if (width > visibleChars) {
                    width = visibleChars;
                }
                visibleText = buf.substring(scrollOffset2, width + scrollOffset2);
                break;
            default:
                if (cursorPos > visibleText.length()) {
                    // Other types keep scrolling until the rest of the text is narrower than
                    // contentW; clipText then takes what fits from the offset.
                    while (TextWrapper.getSubstringWidth(buf, scrollOffset2, len - scrollOffset2, fontSize) >= contentW) {
                        ++scrollOffset2;
                    }
                }
                visibleText = TextWrapper.clipText(buf, contentW, scrollOffset2, fontSize);
                width = visibleText.length();
            }
            boolean consumed = false;
            if (cursorPos > width) {
                cursorPos = width;
                consumed = true;
            }
            if (cursorPos < 0) {
                cursorPos = 0;
                consumed = true;
            }
            return consumed;
        }
        catch (final Exception e) {}
        return false;
    }

    public final String getText() {
        return buffer.toString();
    }

    public final void setText(String s) {
        StringBuffer aub = new StringBuffer();
        for (int i = 0, n = s.length(); i < n; i++) {
            // Characters that fail isAllowed are dropped, and the result is dispatched even when
            // nothing changed.
            if (isAllowed(s.charAt(i))) {
                aub.append(s.charAt(i));
            }
        }
        buffer = new StringBuffer(aub.toString());
        clampScroll();

        dispatch(this, (byte) 100, buffer.toString());
    }

    public final void setFontSize(int size) {
        this.fontSize = size;
    }

    public final void setInputType(int newType) {
        inputType = newType;
    }

    public final void setHighlight(int index) {
        highlight = index;
        highlightWidth = Strings.getImageWidth(highlight);
    }
}
