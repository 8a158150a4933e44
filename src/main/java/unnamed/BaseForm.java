/*
 * Declares BaseForm as a subclass of AlbumPage that adds no members of its own.
 */
package unnamed;

public class BaseForm extends AlbumPage {
}
