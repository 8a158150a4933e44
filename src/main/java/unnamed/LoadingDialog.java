/*
 * Panel with a progress icon above a message label, built in the constructor and updated through
 * setMessage and setProgressValue. A progress value of -1 runs animation 2. Any other value stops
 * the animation and shows that image. setMessage either formats a localized key with arguments or
 * sets raw text.
 */
package unnamed;

public final class LoadingDialog extends ThemedPanel {
    private IconView progressBar;
    private TextLabel messageView;

    public LoadingDialog(EventHandler handler, String s, boolean formatted, Object[] args, int i) {
        super(handler);
        this.setGradientColors((byte) 1, -7303024, -9408400);
        this.setInsets(Dimens.gapLarge, Dimens.gapSmall, 0, Dimens.gapSmall);
        this.messageView = WidgetFactory.createLabel(handler, "", true, -1, 0, -1, -2);
        this.messageView.setFontSize(ThemeConstants.alignLeft);
        this.messageView.propagateVisible(true);
        this.progressBar = new IconView(handler);
        this.progressBar.setPriority(WidgetFactory.nextId());
        this.progressBar.setAnimation(2);
        this.progressBar.setInsets(0, 0, Dimens.gapLarge, 0);
        // Message and progress are applied before the children are added. The icon is added first,
        // so it precedes the label.
        this.setMessage(s, formatted, args);
        this.setProgressValue(i);
        this.addChild(this.progressBar);
        this.addChild(this.messageView);
    }

    public final void setMessage(String s, boolean formatted, Object[] args) {
        if( formatted )
            this.messageView.setMessage(s, args);
        else
            this.messageView.setText(s);
    }

    public final void setProgressValue(int i) {
        if( i == -1 )
        {
            this.progressBar.setAnimation(2);
        }
        else
        {
            this.progressBar.setAnimation((byte) 0);
            this.progressBar.setImage(i);
        }
    }

    protected final boolean isFixedSize() {
        return false;
    }
}
