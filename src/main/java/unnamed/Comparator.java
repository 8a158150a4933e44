/*
 * Declares one ordering callback that compares two Track values and returns an int.
 */
package unnamed;

public abstract interface Comparator
{
  public abstract int compare(Track first, Track second);
}
