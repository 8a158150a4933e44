/*
 * ConnectionInfo named "TEXT" that stores text_id from a bundle, defaulting to "". update does
 * nothing and isAvailable always returns false.
 */
package unnamed;

public final class TextItem extends ConnectionInfo {

    public String textId;
    
    public TextItem(final Bundle bundle) {
        this.name = "TEXT";
        this.textId = bundle.getString("text_id", "");
    }

    public final void update() {

    }

    public final boolean isAvailable() {
        return false;
    }
}
