/*
 * Builds a screen whose root box stacks three children: a header holding a button row and an icon,
 * a box with one text label, and a row with two frame animations. createContent must run first,
 * because it assigns every field that onEvent, handleCommand and handleText later read. Button
 * events reach onEvent because this screen is the button row's handler. Numeric commands start,
 * stop or reload the two animations, and text id 12 fills the label. Header and animation row
 * share one width, the larger of the two computed.
 */
package unnamed;

import app.main.AppMain;

/**
 * Экран с заголовком, кнопкой перехода и двумя анимациями ожидания.
 */
public final class DetailPanel extends CommandScreen {
    
    /** Основной лэйаут. */
    private Box root;
    
    /** Лэйаут с кнопкой. */
    private Box buttonRow;
    
    /** Узел лэйаута с заголовком. */
    private TextLabel headerText;
    
    /** Анимация ожидания слева. */
    private IconView leftIcon;
    
    /**
     * Animation to the right of leftIcon, driven by command ids 4 and 5 and reloaded by id 101
     * with 13 frames of Strings.progressFrames.
     */
    private IconView rightIcon;
    
    /** Кнопка перехода. */
    private IconView actionButton;

    
    /**
     * Создает новый экран.
     * @param parent родитель
     * @param mode передается в CommandScreen
     */
    public DetailPanel(EventHandler parent, int mode) {
        super(parent, mode);
    }
    
    protected final Box createContent(EventHandler context) {
        root = new Box(context);
        root.setPriority(WidgetFactory.nextAltId());
        root.setLayoutMode(0, 1);
        root.setBackgroundImage(Strings.headerBackground, -16777216);
        root.setAnchor(-1, -2);
        root.setBounds(0, 0, 0, 0);
        // Первый блок: заголовок с кнопками слева и справа.
        Box header;
        (header = new Box(context)).setPriority(WidgetFactory.nextAltId());
        header.setLayoutMode(0, 1);
        header.setBackgroundImage(-1, 0);
        header.setAnchor(-3, -1);
        root.addChild(header);
        // Задаем изображение кнопки.
        header.setState(0);
        actionButton = WidgetFactory.createIcon(context, new Padding(Strings.buttonIcon));
        actionButton.setInsets(Dimens.buttonInset, 0, Dimens.buttonInset, 0);
        actionButton.setState(0);
        // Иконка справа от кнопки.
        IconView spacer;
        (spacer = WidgetFactory.createIcon(context, Strings.headerIcon)).setBounds(
                0, 0, Dimens.spacing, 0);
        // Ряд с кнопкой, события которого получает этот экран.
        buttonRow = WidgetFactory.createBox(context, 0, 1, -2, -1);
        // This screen becomes the row's handler, so its events arrive in onEvent with consumable
        // equal to buttonRow, the only source onEvent reacts to.
        buttonRow.setPassThrough(true);
        buttonRow.setColorSource(new ColorScheme(0, 0x55000000));
        buttonRow.setHandler((EventHandler) this);
        buttonRow.addChild(actionButton);
        int width = Strings.getImageWidth(Strings.buttonIcon);
        header.addChild(buttonRow);
        header.addChild(spacer);
        // Header width is the button image width plus both button insets (shifting by 1 doubles),
        // the spacer image width and one spacing; e.g. 40 + 2*8 + 20 + 6 = 82.
        width += (Dimens.buttonInset << 1) + Strings.getImageWidth(Strings.headerIcon) + Dimens.spacing;

        // Второй блок: заголовок.
        Box details;
        (details = new Box(context)).setPriority(WidgetFactory.nextAltId());
        details.setAnchor(-3, -2);
        details.setLayoutMode(0, 0);
        details.setBackgroundImage(-1, 0);
        root.addChild(details);
        headerText = new TextLabel(context, true);
        headerText.setInsets(0, 0, 0, 0);
        headerText.setState(0);
        headerText.setFontSize(Strings.headerFont);
        headerText.setColor(-1);
        headerText.setAlignment(1);
        headerText.propagateVisible(true);
        details.addChild(headerText);
        // Row width starts at two spacings and gains, for each icon, one spacing inset plus its
        // preferred width, read after setFrames has fixed the frame size.
        int iconsWidth = Dimens.spacing << 1;
        int temp;
        // Третий блок: ряд с двумя анимациями ожидания.
        Box row;
        (row = new Box(context)).setPriority(WidgetFactory.nextAltId());
        row.setAnchor(-2, -2);
        row.setLayoutMode(0, 0);
        row.setBackgroundImage(-1, 0);
        row.setBounds(Dimens.spacing, 0, 0, Dimens.spacing);
        root.addChild(row);
        
        leftIcon = new IconView(context);
        leftIcon.setInsets(Dimens.spacing, 0, 0, 0);
        leftIcon.setFrames(Strings.waitFrames, 24);
        // Both icons start in state 1, the state that the hide commands 1 and 5 put them back
        // into.
        leftIcon.setState(1);
        row.addChild(leftIcon);
        iconsWidth += Dimens.spacing + leftIcon.getPrefWidth();
        
        rightIcon = new IconView(context);
        rightIcon.setInsets(Dimens.spacing, 0, 0, 0);
        rightIcon.setFrames(Strings.progressFrames, 13);
        rightIcon.setState(1);
        row.addChild(rightIcon);
        temp = iconsWidth + Dimens.spacing + rightIcon.getPrefWidth();
        // Example: a header of 82 and a row of 12 + 6 + 20 + 6 + 20 = 64 give width 82.
        width = Math.max(width, temp);
        // Ширина заголовка и ряда анимаций - большая из двух.
        header.setAnchor(width, -2);
        row.setAnchor(width, -2);
        return root;
    }

    /**
     * Consumes only code 97 from buttonRow, which opens AppMain.SCREEN_HOME; every other source or
     * code returns false and is left unhandled here.
     */
    public final boolean onEvent(ChainedHandler consumable, byte code, Object actionData) {
        if (consumable == buttonRow) {
            switch (code) {
            case 97:
                ScreenManager.getInstance().goToScreen(AppMain.SCREEN_HOME,
                        false, null, null);
                return true;
            default:
                return false;
            }
        } else {
            return false;
        }
    }
    
    /**
     * Ids 0 and 4 put the left or right icon into state 0 and then call onStart. Ids 1 and 5 call
     * onProgress before returning it to state 1. Id 101 reloads both frame strips, which also
     * resets each frame index to 0. Other ids do nothing.
     */
    protected final void handleCommand(int id) {
        switch (id) {
        case 0: // show loading animation
            leftIcon.setState(0);
            leftIcon.onStart();
            break;
        case 1: // hide loading animation
            leftIcon.onProgress();
            leftIcon.setState(1);
            break;
        case 4: // show loading animation
            rightIcon.setState(0);
            rightIcon.onStart();
            break;
        case 5: // hide loading animation
            rightIcon.onProgress();
            rightIcon.setState(1);
            break;
        case 101:
            leftIcon.setFrames(Strings.waitFrames, 24);
            rightIcon.setFrames(Strings.progressFrames, 13);
            break;
        }
    }
    
    /**
     * Only id 12 is used: it replaces the header label's text, and other ids are ignored.
     */
    protected final void handleText(int id, String value) {
        switch (id) {
        case 12:
            headerText.setText(value);
            break;
        }
    }
}
