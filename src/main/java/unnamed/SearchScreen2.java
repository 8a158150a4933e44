package unnamed;

import app.main.AppMain;

/**
 * Header of the type 1 screens (home and search results): the header icon beside a search field
 * whose button opens the search results for the typed query. The query shown by the search
 * screen is mirrored into the field.
 */
public final class SearchScreen2 extends CommandScreen {

    private TextInputField queryField;

    private TextComponent searchButton;

    public SearchScreen2(EventHandler parent, int mode) {
        super(parent, mode);
    }

    protected final Box createContent(EventHandler context) {
        Box root = new Box(context);
        root.setPriority(WidgetFactory.nextAltId());
        root.setLayoutMode(0, 1);
        root.setBackgroundImage(Strings.headerBackground, -16777216);
        root.setAnchor(-1, -2);
        root.setBounds(0, 0, 0, 0);

        IconView icon = WidgetFactory.createIcon(context, Strings.headerIcon);
        icon.setInsets(Dimens.spacing, Dimens.spacing, 0, 0);
        root.appendChild(icon);

        queryField = WidgetFactory.createInputField(context);
        queryField.setAnchor(-3, -2);
        queryField.setHintKey("screen.home.search.tip");
        queryField.setHighlight(Strings.HIGHLIGHT);
        queryField.setFontSize(Strings.FONT_SIZE);
        queryField.setHandler(this);
        root.appendChild(queryField);

        // Like the radio search box, the button shows only while the field holds text.
        searchButton = WidgetFactory.createButton(context, "screen.search.button");
        searchButton.setHandler(this);
        searchButton.setVisible(false);
        root.appendChild(searchButton);
        return root;
    }

    public final boolean onEvent(ChainedHandler source, byte code, Object data) {
        if (source == queryField && code == 100) {
            String text = (String) data;
            searchButton.setVisible(text != null && text.length() > 0);
            return true;
        }
        if (source != searchButton || code != 1) {
            return false;
        }
        String query = queryField.getText();
        if (query != null && query.length() > 0) {
            BaseScreen2.sendRequest(AppMain.instance.SCREEN_SEARCH, true, new String[] {
                    SearchScreen.PARAM_QUERY, SearchScreen.PARAM_MODE
            }, new String[] {
                    query, SearchScreen.MODE_ALL
            });
        }
        return true;
    }

    /**
     * Command 101 (the shared state is cleared) empties the field; the player commands that the
     * network header shows have no view here.
     */
    protected final void handleCommand(int id) {
        if (id == 101) {
            queryField.setText("");
        }
    }

    /**
     * Text 18 is the query of the search screen being shown.
     */
    protected final void handleText(int id, String value) {
        if (id == 18) {
            queryField.setText(value);
        }
    }
}
