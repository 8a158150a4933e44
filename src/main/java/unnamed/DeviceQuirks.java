/*
 * For each bundle in the payload, reads its NAME string (with an empty default) and compares it
 * with four fixed device-quirk flag names.
 */
package unnamed;

public final class DeviceQuirks {
    public static void scanFlags(ArrayPayload arrayPayload) 
    {
        for(int i = 0, len = arrayPayload.size(); i < len; i++) 
        {
            String flag = arrayPayload.getBundle(i).getString("NAME", "");
            // The results of these checks are not used
            "ANDROID_15S_PLAYER_BUG".equals(flag);
            "NO_AAC".equals(flag);
            "NO_WEBVIEW".equals(flag);
            "FORCE_BACKLIGHT".equals(flag);
        }
    }
}
