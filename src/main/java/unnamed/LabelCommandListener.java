/*
 * Handles the two commands of the edit text dialog by comparing each command's label with the
 * stored OK and cancel labels. OK hands the text box content to the dialog's listener and then
 * closes the dialog; cancel only closes it.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class LabelCommandListener implements CommandListener {
    private final String okLabel;
    private final String cancelLabel;

    LabelCommandListener(final String okLabel, final String cancelLabel) {
        this.okLabel = okLabel;
        this.cancelLabel = cancelLabel;
    }

    public final void commandAction(Command command, Displayable displayable) {
        // 确认
        if (command.getLabel().compareTo(okLabel) == 0) {
            EditTextDialog.getListener().onText(EditTextDialog.getTextBox(EditTextDialog.getInstance()).getString());
            EditTextDialog.close();
        }
        // 取消
        if (command.getLabel().compareTo(cancelLabel) == 0) {
            EditTextDialog.close();
        }
    }
}
