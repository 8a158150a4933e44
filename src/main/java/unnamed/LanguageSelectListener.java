/*
 * Reacts to the language popup. Only result 2 from the exact dialog it was built with applies the
 * selected Language, by running an ApplyTask on a new thread; getApp exposes the settings screen.
 */
package unnamed;

import dz.utils.lang.Language;

final class LanguageSelectListener implements StatusListener {
    private final SelectorPanel languageList;
    private final SettingsScreen app;

    LanguageSelectListener(SettingsScreen app, SelectorPanel languageList) {
        this.app = app;
        this.languageList = languageList;
    }

    public final void onResult(PopupDialog dialog, byte result) {
        if (result == 2 && dialog == this.languageList) {
            Language language = (Language) this.languageList.getSelectedOption().getValue();
            (new Thread(new ApplyTask(this, language))).start();
        }

    }

    static SettingsScreen getApp(LanguageSelectListener listener) {
        return listener.app;
    }
}
