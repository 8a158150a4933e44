/*
 * Empty subclass of deezer.j2me.DZMidlet; every lifecycle method comes from that parent.
 */
package app.main;

public class DZMidlet extends deezer.j2me.DZMidlet {
}
