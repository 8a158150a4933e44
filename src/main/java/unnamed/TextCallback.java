/*
 * Callback that receives a single text string through onText.
 */
package unnamed;

public abstract interface TextCallback {
    public abstract void onText(String text);
}
