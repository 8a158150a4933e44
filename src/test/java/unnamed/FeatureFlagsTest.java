package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

public class FeatureFlagsTest {

    @BeforeClass
    public static void startHost() {
        Emulator.host();
    }

    @Test
    public void settingsComeBackFromTheRecordStore() {
        FeatureFlags.putString("offline.forced", "true");
        FeatureFlags.putString("user.last.name", "ann \u00e9");
        FeatureFlags.putString("unset", null);
        FeatureFlags.save();
        FeatureFlags.remove("offline.forced");
        FeatureFlags.remove("user.last.name");
        FeatureFlags.remove("unset");
        assertNull(FeatureFlags.get("offline.forced"));

        FeatureFlags.load();

        assertTrue(FeatureFlags.getBoolean("offline.forced"));
        assertEquals("ann \u00e9", FeatureFlags.get("user.last.name"));
        assertEquals("", FeatureFlags.get("unset"));
    }
}
