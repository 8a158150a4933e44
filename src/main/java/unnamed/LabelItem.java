/*
 * Search box panel: a text field showing a hint, with a search button that appears only while the
 * field holds text. Changes to the text are passed on to the listener as event 100 with the text,
 * and a press on the button as event 16 with the current text. Both child widgets report to this
 * panel, which filters their events before the listener sees them.
 */
package unnamed;

public final class LabelItem extends ThemedPanel implements EventHandler
{
private EventHandler listener;
private TextInputField hintLabel;
private TextComponent searchButton;

public LabelItem(EventHandler parent, EventHandler listener, int bgColor, String hint)
  {
    super(parent);
    this.hintLabel = WidgetFactory.createInputField(this);
    this.hintLabel.setAnchor(-3, -2);
    this.hintLabel.setHighlight(Strings.HIGHLIGHT);
    this.hintLabel.setUniformInset(10, 10);
    this.hintLabel.setHintKey("screen.radio.smartradio.search.tip");
    this.hintLabel.setFontSize(Strings.FONT_SIZE);
    this.hintLabel.setHandler(this);
    this.searchButton = WidgetFactory.createButton(this, "screen.radio.smartradio.search.button");
    this.searchButton.setIcon(
        new ColorScheme(-10461088, -1, -1));
    // Hidden until the field holds text.
    this.searchButton.setVisible(false);
    addChild(this.hintLabel);
    if (this.searchButton != null) {
      addChild(this.searchButton);
    }

    setListener(listener);
    setLabel(hint);
  }

  public final void setListener(EventHandler listener)
  {
    this.listener = listener;
    // This panel stays the handler of both children, so their events pass through onEvent before
    // reaching the listener.
    this.hintLabel.setHandler(this);
    if (this.searchButton != null)
      this.searchButton.setHandler(this);
  }

  public final void setLabel(String searchHint)
  {
    // A null hint shows as an empty field.
    this.hintLabel.setText(searchHint == null ? "" : searchHint);
  }

  public final boolean onEvent(ChainedHandler widget, byte eventType, Object data)
  {
    // Event 100 from the field carries the text; the button shows only for non-empty text.
    if ((widget == this.hintLabel) && (eventType == 100)) {
      if (this.searchButton != null) {
        String query = (String)data;
        boolean hasContent = (query != null) && (query.length() > 0);
        this.searchButton.setVisible(hasContent);
      }
      this.listener.onEvent(this, (byte)100, data);
      return true;
    }
    // Anything other than event 1 from the button is left unhandled.
    if ((widget != this.searchButton) || (eventType != 1)) {
      return false;
    }
    // The search is reported with the field's current text.
    this.listener.onEvent(this, (byte)16, this.hintLabel.getText());
    return true;
  }

  protected final boolean isHidden()
  {
    return true;
  }

  protected final boolean isFixedSize()
  {
    return true;
  }
}
