/*
 * Seek bar adjusted by keys or touch. While locked it shows a frame that cycles through six step
 * icons, driven by commands posted through GameCanvas2. While active, the user moves the shown
 * value; setValue then only updates the baseline. Ending an adjustment sends 65 or 66 with the
 * change from that baseline, then 68, while starting one sends 67.
 */
package unnamed;

public final class SeekBar extends SeekBarView
  implements ProgressListener2
{
  /**
   * Frames shown in turn by onDone while the bar is locked.
   */
  private static final int[] STEP_IDS = {
    Strings.STEP_1, 
    Strings.STEP_2, 
    Strings.STEP_3, 
    Strings.STEP_4, 
    Strings.STEP_5, 
    Strings.STEP_6 };

  private boolean enabled;
  /**
   * When set, paintForeground draws the step frame in place of the bar.
   */
  private boolean locked;
  /**
   * True while the user is adjusting the value.
   */
  private boolean active;
  /**
   * True when the adjustment was started by a touch hold; onReset compares it with the kind of the
   * last input.
   */
  private boolean moved;
  private int dragStartX;
  /**
   * Last value given by setValue; the change reported at the end of an adjustment is measured from
   * it.
   */
  private int savedValue;
  private int step;
  /**
   * Index of the next frame in STEP_IDS.
   */
  private int index;
  private int iconId;
  /**
   * Width of the thumb image, used for the thumb position on touch screens.
   */
  private int trackEnd;

  public SeekBar(EventHandler parent)
  {
    super(parent);
    this.trackEnd = 0;
    reset();
    if (KeyConfig.touchScreen) {
      setBounds(0, Dimens.seekBarHeight,
        0, Dimens.seekBarHeight);
    }
  }

  /**
   * Zeroes the values, enables the bar, ends any adjustment and unlocks; setLocked(false) posts a
   * command only if the bar was locked.
   */
  public final void reset()
  {
    setSecondaryValue(0);
    setPrimaryValueOnly(0);
    setPrimaryValue(0);
    this.enabled = true;
    this.active = false;
    this.step = 0;
    setLocked(false);
    repaint();
  }

  public final void setRange(int min, int limit, int step)
  {
    setPrimaryValue(min);
    setPrimaryValueOnly(limit);
    this.step = step;
  }

  public final void setLocked(boolean locked)
  {
    // Locking restarts the frames from the first; unlocking only posts a later command.
    if (this.locked != locked) {
      this.locked = locked;
      if (this.locked)
        onStart();
      else
        GameCanvas2.postCommandLater(this);
    }
  }

  public final void onStart()
  {
    this.index = 0;
    GameCanvas2.postCommand(this);
  }

  public final void onProgress() {
    GameCanvas2.postCommandLater(this);
  }

  public final void onDone()
  {
    this.iconId = STEP_IDS[this.index];
    // Wraps around the six frames: index 5 goes back to 0.
    this.index = ((this.index + 1) % STEP_IDS.length);
    repaint();
  }

  public final void onConsumedChanged()
  {
    super.onConsumedChanged();
    // Losing the consumed state ends adjustment; onDragEnd sends 68 itself, so nothing is sent here.
    if (!this.consumed) {
      this.active = false;
      if (this.consumed) {
        dispatch(this, (byte)68, null);
      }
      repaint();
    }
  }

  /**
   * Takes a percentage of the maximum, multiplying first: with maximum 200, 33 gives 66.
   */
  public final void setProgress(int mode)
  {
    setPrimaryValueOnly(mode * 
      getMaxValue() / 100);
  }

  /**
   * A disabled bar shows the position but cannot be adjusted.
   */
  public final void setSeekEnabled(boolean enabled)
  {
    this.enabled = enabled;
    repaint();
  }

  public final void setValue(int value)
  {
    // While active the shown value is kept, so an update from outside does not undo the user's
    // movement.
    this.savedValue = value;
    if (!this.active)
      setSecondaryValue(value);
  }

  public final int getValue()
  {
    return getSecondaryValue();
  }

  public final void computeLayout(int availWidth, int availHeight)
  {
    super.computeLayout(availWidth, availHeight);
    // With anchor -2 the height is the larger of pad and the thumb image width, plus boundsW and
    // boundsH.
    if (this.anchorY == -2)
      setFixedHeight(
        Math.max(this.pad, Strings.getImageWidth(Strings.THUMB_ICON)) + this.boundsW + this.boundsH);
  }

  public final void setPosition(int screenX, int screenY)
  {
    super.setPosition(screenX, screenY);
    // When half the thumb height exceeds the space beside the bar, the bar and icon are narrowed
    // on both sides: half height 10 and space 6 shift them right by 4 and shrink them by 8.
    int centerOffset = (Strings.getImageHeight(Strings.THUMB_ICON) >> 1) - (this.centerX - this.volumeBarWidth);
    if (centerOffset > 0) {
      this.iconX += centerOffset;
      this.barX += centerOffset;
      this.iconWidth -= (centerOffset << 1);
      this.barWidth -= (centerOffset << 1);
    }
    this.trackEnd = Strings.getImageWidth(Strings.THUMB_ICON);
  }

  public final void paintForeground(ClippedCanvas canvas)
  {
    if (this.locked) {
      int centerY = this.posY + this.boundsW + (this.contentH - this.boundsH - this.boundsW >> 1);
      canvas.drawImageAligned(this.iconId, this.barWidth, this.volumeWidth, this.barX, centerY, 18);
      canvas.drawImageAligned(this.mode, this.iconWidth, this.modeResId, this.iconX, centerY, 18);
    } else {
      super.paintForeground(canvas);
    }

    if ((!this.locked) && (this.enabled) && (this.active)) {
      // The thumb position is proportional to the value: barWidth 100, value 30, maximum 60 give
      // 50; a zero maximum gives 0.
      int progress = getMaxValue() == 0 ? 0 : 
        this.barWidth * getSecondaryValue() / getMaxValue();
      int thumbX = this.barX + progress;
      int thumbWidth = KeyConfig.touchScreen ? this.trackEnd : this.volumeWidth;
      int thumbY = this.posY + (this.contentH + thumbWidth >> 1);
      canvas.drawImage(Strings.THUMB_ICON, thumbX, thumbY, 36);
    }
  }

  public final boolean onPress(int key, int command)
  {
    // While active the right soft key is swallowed; onDrag uses it to cancel.
    if ((key == KeyConfig.softKeyRight) && (this.active)) {
      return true;
    }
    switch (command)
    {
    // Commands 10000 and 10001 move the value by one step down or up, only while adjusting.
    case 10000:
      if ((!this.locked) && (this.enabled) && (this.consumed) && (this.active))
      {
        if (moveBy(-this.step) != 0) {
          repaint();
        }
        return true;
      }
      break;
    case 10001:
      if ((!this.locked) && (this.enabled) && (this.consumed) && (this.active))
      {
        if (moveBy(this.step) != 0) {
          repaint();
        }
        return true;
      }
      break;
    case 10002:
    case 10003:
      if (this.active) {
        return true;
      }
      break;
    // Command 10004 toggles adjustment; ending it reports the change since the baseline.
    case 10004:
      if ((!this.locked) && (this.enabled) && (this.consumed)) {
        if (this.active) {
          this.active = false;
          // Baseline 40 and value 55 send 65 with 15; a value of 30 would send 66 with -10.
          int delta = getSecondaryValue() - this.savedValue;
          if (delta != 0) {
            dispatch(this, delta > 0 ? (byte)65 : (byte)66, new Integer(delta));
          }
        }
        else
        {
          this.active = true;
        }
        dispatch(this, this.active ? (byte)67 : (byte)68, null);
        repaint();
        return true;
      }
      break;
    }

    return false;
  }

  public final boolean onRelease(int key, int command)
  {
    // A release is handled exactly like a press.
    return onPress(key, command);
  }

  public final boolean onDrag(int key, int command)
  {
    // The right soft key ends an active adjustment with 68 only, sending no change.
    if ((key == KeyConfig.softKeyRight) && (this.active)) {
      if ((!this.locked) && (this.enabled)) {
        this.active = false;
        this.moved = false;
        repaint();
        dispatch(this, (byte)68, null);
      }
      return true;
    }
    switch (command)
    {
    case 10000:
    case 10001:
    case 10004:
      return true;
    case 10002:
    case 10003:
      if (this.active) {
        return true;
      }
      break;
    }
    return false;
  }

  protected final boolean onHold(int touchX, int touchY)
  {
    if ((this.locked) || (!this.enabled)) {
      return true;
    }
    requestFocus();
    int maxVal = getMaxValue();
    int progress = maxVal == 0 ? 0 : 
      this.barWidth * getSecondaryValue() / maxVal;
    int thumbX = this.barX + progress;
    // Half of touchPercent, as a share of barWidth, is the hit radius: touchPercent 20 and
    // barWidth 200 give 20 pixels on each side of the thumb.
    int touchRange = Dimens.touchPercent >> 1;
    int hitRadius = touchRange * this.barWidth / 100;
    if ((touchX >= thumbX - hitRadius) && (touchX < thumbX + hitRadius)) {
      this.active = true;
      this.moved = true;
      this.dragStartX = touchX;
      repaint();
      dispatch(this, (byte)67, null);
    }
    return true;
  }

  protected final boolean onDragEnd(int touchX, int touchY)
  {
    // Ends a touch adjustment, reporting the change and then 68.
    if ((!this.locked) && (this.enabled) && (this.active))
    {
      releaseFocus();
      int delta = getSecondaryValue() - this.savedValue;
      if (delta != 0) {
        dispatch(this, delta > 0 ? (byte)65 : (byte)66, new Integer(delta));
      }
      dispatch(this, (byte)68, null);
      this.active = false;
      this.moved = false;
      repaint();
      return true;
    }
    return true;
  }

  protected final boolean onCancel(int touchX, int touchY)
  {
    if ((this.locked) || (!this.enabled) || (!this.active)) {
      return true;
    }
    int maxVal = getMaxValue();
    // Pixels become value units: maximum 1000, barWidth 200 and 10 pixels give 50.
    int deltaPixels = touchX - this.dragStartX;
    int delta = deltaPixels * maxVal / this.barWidth;
    moveBy(delta);
    // The start point moves along so each move is measured from the previous one.
    this.dragStartX = touchX;
    repaint();
    return true;
  }

  protected final void onReset()
  {
    boolean isTouchEvent;
    if (isTouchEvent = 
      GameCanvas2.getLastInput() == 1) {
      releaseFocus();
    }
    // The adjustment ends when the last input kind differs from the one that started it: a
    // touch-started adjustment ends on other input, a key-started one on input 1.
    if ((!this.locked) && (this.active) && (isTouchEvent != this.moved)) {
      this.active = false;
      this.moved = false;
      repaint();
      dispatch(this, (byte)68, null);
    }
  }

  /**
   * Clamps the new value to 0, getPrimaryValue and getMaxValue in that order and returns the
   * change made: from 90 with primary 95, +10 sets 95 and returns 5.
   */
  private int moveBy(int delta) {
    int before = getSecondaryValue();
    int after = before + delta;
    if (after < 0)
      setSecondaryValue(0);
    else if (after > getPrimaryValue())
      setSecondaryValue(getPrimaryValue());
    else if (after > getMaxValue())
      setSecondaryValue(getMaxValue());
    else {
      setSecondaryValue(after);
    }
    return getSecondaryValue() - before;
  }

  protected final boolean isPresentable()
  {
    return true;
  }
}
