package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;

import dz.utils.lang.Language;

public class LocalizerTest {

    private static final String KEY = "popup.text.removeFromPlaylist.error";

    @Before
    public void startInEnglishWithNoStoredChoice() {
        FeatureFlags.remove("auto_lang");
        FeatureFlags.remove("language");
        Localizer.setLocale(Language.ENGLISH);
    }

    @Test
    public void formatsArgumentsIntoTheChosenTable() {
        assertEquals("Removing 'Song' from playlist 'Mix' failed!",
                Localizer.formatString(KEY, new Object[] { "Song", "Mix" }));
        // a missing argument and an unknown key both show " - "
        assertEquals("Removing 'Song' from playlist ' - ' failed!",
                Localizer.formatString(KEY, new Object[] { "Song" }));
        assertEquals(" - ", Localizer.getString("no.such.key"));

        Localizer.setLocale(Language.FRENCH);
        assertEquals("jours", Localizer.getString("word.days"));
        assertEquals("fr", FeatureFlags.get("language"));
    }

    @Test
    public void detectLocaleKeepsAManualChoiceUntilTheDeviceLocaleChanges() {
        System.setProperty("microedition.locale", "fr-FR");
        Localizer.detectLocale();
        assertSame(Language.FRENCH, Localizer.getLocale());

        Localizer.setLocale(Language.fromCode("de"));
        Localizer.detectLocale();
        assertEquals("de", Localizer.getLocale().getCode());
        assertEquals("Tage", Localizer.getString("word.days"));

        System.setProperty("microedition.locale", "en-US");
        Localizer.detectLocale();
        assertSame(Language.ENGLISH, Localizer.getLocale());
    }

    @Test
    public void datesAreDayFirstInFrenchOnly() {
        Calendar date = Calendar.getInstance();
        date.set(2024, Calendar.JULY, 3);
        assertEquals("7/3/2024", Localizer.formatDate(date));

        Localizer.setLocale(Language.FRENCH);
        assertEquals("3/7/2024", Localizer.formatDate(date));
    }
}
