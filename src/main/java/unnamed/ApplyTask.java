/*
 * Runnable that applies a chosen language to Localizer, then refreshes the owner's settings
 * screen.
 */
package unnamed;

import dz.utils.lang.Language;

final class ApplyTask implements Runnable {
    private final Language target;
    private final LanguageSelectListener owner;

    ApplyTask(LanguageSelectListener owner, Language lang) {
        this.owner = owner;
        this.target = lang;
    }

    public final void run() {
        // This is an identity check, so picking the current language skips the notification and
        // the screen key press.
        if (target != Localizer.getLocale()) {
            Localizer.setLocale(target);
            CustoHelper.showCustoNotification();
            ((SettingsScreen) LanguageSelectListener.getApp(owner)).onKeyPress((byte) 0);
        }
    }
}
