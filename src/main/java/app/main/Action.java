/*
 * Declares a single no-argument callback, perform, for runnable actions.
 */
package app.main;

public interface Action {

    void perform();

}
