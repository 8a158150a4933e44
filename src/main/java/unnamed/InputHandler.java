/*
 * Pointer callbacks for press, release, hover and leave, point hit tests, and a canvas event hook.
 */
package unnamed;

interface InputHandler extends ProgressListener2 {

    void onPress();

    void onRelease();

    void onHover();

    boolean isInside(int x, int y);

    boolean isOutside(int x, int y);

    void onLeave();

    boolean handleEvent(ClippedCanvas clippedCanvas);
}
