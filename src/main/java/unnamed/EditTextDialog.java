package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

/**
 * The phone's own text editor, shown over the canvas while a text field is edited. OK hands the
 * text to the field's callback; OK and Cancel both bring the canvas back. One editor is open at a
 * time.
 */
public final class EditTextDialog {
    private static EditTextDialog instance = null;

    private final TextBox textBox;
    private final TextCallback listener;

    private EditTextDialog(TextBox textBox, TextCallback listener) {
        this.textBox = textBox;
        this.listener = listener;
    }

    /**
     * Input type 1 edits an e-mail address and 2 a password; any other type edits plain text.
     */
    public static void open(String text, int maxSize, int inputType, TextCallback listener) {
        TextBox box = new TextBox(null, text, maxSize, constraintsFor(inputType));
        String okLabel = Localizer.getString("popup.action.ok");
        String cancelLabel = Localizer.getString("popup.action.cancel");
        box.addCommand(new Command(okLabel, Command.OK, 1));
        box.addCommand(new Command(cancelLabel, Command.CANCEL, 2));
        box.setCommandListener(new LabelCommandListener(okLabel, cancelLabel));
        instance = new EditTextDialog(box, listener);
        GameCanvas2.setDisplayed(box);
    }

    private static int constraintsFor(int inputType) {
        switch (inputType) {
        case 1:
            return TextField.EMAILADDR;
        case 2:
            return TextField.PASSWORD;
        default:
            return TextField.ANY;
        }
    }

    public static boolean isShowing() {
        return instance != null;
    }

    /**
     * The fire action puts the open editor in front again.
     */
    public static void onCommand(int gameAction) {
        EditTextDialog dialog = instance;
        if (dialog != null && gameAction == 10004) {
            GameCanvas2.setDisplayed(dialog.textBox);
        }
    }

    public static void close() {
        instance = null;
        GameCanvas2.setDisplayed(null);
    }

    public static EditTextDialog getInstance() {
        return instance;
    }

    public static TextBox getTextBox(EditTextDialog dialog) {
        return dialog.textBox;
    }

    public static TextCallback getListener() {
        return instance.listener;
    }
}
