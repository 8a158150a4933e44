/*
 * Base for popups that have a title, a type and a row of buttons identified by action ids.
 * PopupManager receives the popup through setListener or show and drives it. buildView lays out
 * the subclass body through layout and then adds the buttons, and onLoaded marks the popup ready
 * and wakes a thread in waitReady. shown and deferred track whether a type 1 popup is on screen or
 * postponed.
 */
package unnamed;

public abstract class PopupDialog {
  /**
   * Indexed by action id to find the default button text, so an id without a label of its own must
   * lie between 0 and 18.
   */
  private static final String[] actionKeys = new String[] {
      "popup.action.yes",
      "popup.action.no",
      "popup.action.ok",
      "popup.action.cancel",
      "popup.action.retry",
      "popup.action.select",
      "popup.action.subscribe",
      "popup.action.play",
      "popup.action.help",
      "popup.action.quit",
      "popup.action.newPlaylist",
      "popup.action.later",
      "popup.action.allow",
      "popup.action.goToSettings",
      "popup.action.continue",
      "popup.action.orange.link",
      "popup.action.orange.return",
      "popup.action.more",
      "popup.action.share"
  };

  private String title;
  private byte type;
  private int[] actionIds;
  private String[] actionLabels = null;
  /**
   * The built buttons, parallel to actionIds; null when there are no actions.
   */
  private TextComponent[] actionButtons;

  /**
   * Read under lock by waitReady; onLoaded sets it before notifying.
   */
  private boolean ready = false;
  private final Object lock = new Object();

  private PopupManager manager;

  /**
   * Action id whose button gets focus in onLoaded; -1 focuses none.
   */
  private int activeAction = -1;

  public boolean shown = false;

  private boolean deferred = false;

  public PopupDialog(String title, byte type, int[] actionIds) {
    this(title, type, actionIds, null);
  }

  public PopupDialog(String title, byte type, int[] actionIds, String[] actionLabels) {
    this.title = title;
    this.type = type;
    this.actionIds = actionIds;
    // The button array is sized here so buildView can fill it by index.
    this.actionButtons = this.actionIds == null ? null : new TextComponent[this.actionIds.length];
    // May be null; when it is set, it must be at least as long as actionIds, and null entries fall
    // back to the localized text.
    this.actionLabels = actionLabels;
  }

  protected final void setManager(PopupManager manager) {
    this.manager = manager;
  }

  public final String getTitle() {
    return this.title;
  }

  public final byte getType() {
    return this.type;
  }

  public final boolean isReady() {
    return this.ready;
  }

  protected final void waitReady() {
    synchronized(this.lock) {
      // Looping on ready covers spurious wakeups; interruptions are swallowed, so the thread keeps
      // waiting.
      while(!this.ready) {
        try {
          this.lock.wait();
        } catch (Exception e) {

        }
      }

    }
  }

  protected final void buildView(EventHandler handler, Box parent) {
    // Without a title, the body goes straight into parent; with one, it goes into a scroll panel
    // with a fresh priority id.
    Box content = parent;
    parent.setAnchor(-1, -2);
    if (this.hasTitle()) {
      (content = new FlingScrollPanel(handler)).setPriority(WidgetFactory.nextId());
      content.setLayoutMode(1, 1);
      content.setAnchor(-1, -2);
      parent.appendChild(content);
    }

    this.layout(handler, content);
    boolean hasActions = this.actionIds != null && this.actionIds.length > 0;
    if (hasActions) {
      int[] ids = this.actionIds;
      String[] labels = this.actionLabels;
      // Buttons are stacked when there are three or more actions.
      Box buttonRow;
      (buttonRow = WidgetFactory.createBox(handler, ids.length < 3 ? 0 : 1, 0, -1, -2)).setBounds(0, Dimens.panelTop, 0, 0);

      for(int i = 0; i < ids.length; ++i) {
        TextComponent button;
        (button = new TextComponent(handler)).setPriority(ids[i]);
        button.setAnchor(-2, -2);
        button.applyStyle(Dimens.buttonStyle);
        // Example: ids {0, 11} with labels {null, "Later"} give the localized popup.action.yes
        // text and then Later.
        if (labels != null && labels[i] != null) {
          button.setText(labels[i]);
        } else {
          button.setText(Localizer.getString(actionKeys[ids[i]]));
        }

        button.setInsets(Dimens.buttonPadX, Dimens.buttonPadY, Dimens.buttonPadX, Dimens.buttonPadY);
        buttonRow.appendChild(button);
        this.actionButtons[i] = button;
      }

      parent.appendChild(buttonRow);
    }

  }

  protected void onLoaded() {
    // ready is set before notify runs inside lock, so a waiter that saw false is woken; notify
    // wakes only one waiting thread.
    this.ready = true;
    synchronized(this.lock) {
      try {
        this.lock.notify();
      } catch (Exception e) {
      }
    }

    if (this.activeAction != -1) {
      for(int i = 0; i < this.actionIds.length; ++i) {
        if (this.activeAction == this.actionIds[i]) {
          this.actionButtons[i].requestFocus();
        }
      }
    }

  }

  /**
   * Stays false while a postpone() is still deferred.
   */
  protected void onLayout() {
    this.shown = !this.deferred;
  }

  protected final void notifyManager(byte event) {
    // setManager must have run first, or this throws NullPointerException.
    this.manager.onJobResult(event, this);
  }

  /**
   * Queues the popup without blocking; the listener, if any, is told the pressed button id. A popup
   * queued again is shown again.
   */
  public void setListener(StatusListener listener) {
    this.shown = false;
    this.ready = false;
    PopupManager.submit(this, listener);
  }

  /**
   * Shows the popup and blocks until it is answered, returning the pressed button id. A type 1
   * popup only waits until it is on screen and returns -1.
   */
  public int show() {
    return PopupManager.runBlocking(this);
  }

  /**
   * Only type 1 dialogs react to postpone and dismiss.
   */
  public final void postpone() {
    if (this.type == 1) {
      // Keeps onLayout from marking the popup shown until dismiss runs.
      this.deferred = true;
      PopupManager.cancelJob(this, (byte)2);
    }

  }

  public final void dismiss() {
    if (this.type == 1) {
      if (this.deferred) {
        // Dismissing a postponed popup counts it as shown.
        this.deferred = false;
        this.shown = true;
      }

      PopupManager.cancelJob(this, (byte)2);
    }

  }

  protected abstract boolean canFocus();

  protected abstract boolean hasTitle();

  /**
   * Called by buildView before the buttons are added; content is the scroll panel when hasTitle
   * returns true.
   */
  protected abstract void layout(EventHandler handler, Box content);

  protected abstract boolean handleCommand(ChainedHandler source, byte action, Object data);

  /**
   * By default every event is ignored.
   */
  protected boolean onMessage(int event, String id, Object data) {
    return false;
  }
}
