/*
 * A Host with a state byte, reset, screen binding and visibility control.
 */
package unnamed;

public interface Widget extends Host {

    byte getState();

    void reset();

    void bind(BaseScreen screen);

    void show();

    void hide();
}
