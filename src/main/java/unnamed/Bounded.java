/*
 * Interface that exposes an integer lower bound and upper bound through two getters.
 */
package unnamed;

public interface Bounded {
    int getMin();

	int getMax();
}
