/*
 * Builds the language choices: one ValueItem for each Language value, labeled with its label,
 * carrying the Language itself as value and sharing the given handler. Items come in the order
 * values() returns, the same order whose index getItemCount reports.
 */
package unnamed;

import dz.utils.lang.Language;

final class LanguageItemsFactory implements ItemProvider {
    LanguageItemsFactory(SettingsScreen screen) {
    }

    public final ValueItem[] loadItems(EventHandler handler) {
        ValueItem[] items = new ValueItem[Language.values().length];

        for(int i = 0; i < items.length; ++i) {
            Language language = Language.values()[i];
            items[i] = new ValueItem(handler, language.getLabel(), language);
        }

        return items;
    }

    // Position of the current locale among all languages, 0 if none matches
    public final int getItemCount() {
        for(int i = 0; i < Language.values().length; ++i) {
            if (Localizer.getLocale() == Language.values()[i]) {
                return i;
            }
        }

        return 0;
    }
}
