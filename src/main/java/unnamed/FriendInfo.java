/*
 * Builds friend records from API bundles and stores each one in a static table keyed by friend id,
 * so parsing the same id again replaces the stored entry. The picture URL is resolved on first use
 * and then kept.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Friend/user entity from API.
 */
public final class FriendInfo {

    public static final String[] FIELD_NAMES = {"BLOG_NAME", "FRIEND_ID", "USER_PICTURE", "USER_STATUS", "DISPLAY_NAME"};
    private static Hashtable friendCache = new Hashtable();
    public String displayName = "";
    public String friendId = "";
    public String pictureUrl = "";
    private String resolvedPicture = null;

    private FriendInfo() {
    }

    /**
     * The display name falls back to BLOG_NAME when DISPLAY_NAME is missing or empty. Any
     * exception from the reads, including Hashtable.put refusing a null friend id, is caught and
     * yields null, with nothing cached.
     */
    public static FriendInfo fromParams(Bundle json) {
        try {
            FriendInfo friend = new FriendInfo();
            friend.displayName = json.getString("DISPLAY_NAME", null);
            if("".equals(friend.displayName) || friend.displayName == null) {
                friend.displayName = json.getString("BLOG_NAME");
            }
            json.getString("FB_USER_ID");
            friend.friendId = json.getString("FRIEND_ID");
            friend.pictureUrl = json.getString("USER_PICTURE");
            json.getString("USER_STATUS");
            friendCache.put(friend.friendId, friend);
            return friend;
        } catch(Exception e) {
        }
        return null;
    }

    /**
     * Resolved once through ServerConfig.buildImageUrl and cached, so a later change to pictureUrl
     * is not reflected.
     */
    public final String getPictureUrl() {
        if(resolvedPicture == null) {
            resolvedPicture = ServerConfig.buildImageUrl(pictureUrl, (byte)3);
        }
        return resolvedPicture;
    }
}
