/*
 * Static access to the three shared values libraryStore, rowSource and bounded, which come from
 * PlatformInfo. There are eight getters for each of the first two and two for the last. Each group
 * reads the same field, so every getter in a group returns the same object at any moment, and none
 * creates or caches anything.
 */
package unnamed;

public final class ResourceHolder extends PlatformInfo {
    /**
     * Reads the field at call time, so a value replaced in PlatformInfo shows up on the next call.
     */
    static LibraryStore getLibraryStore() {
        return libraryStore;
    }

    static LibraryStore getLibraryStoreRef() {
        return libraryStore;
    }

    static LibraryStore getCurrentLibraryStore() {
        return libraryStore;
    }

    static LibraryStore getSharedLibraryStore() {
        return libraryStore;
    }

    static LibraryStore getActiveLibraryStore() {
        return libraryStore;
    }

    static LibraryStore getDefaultLibraryStore() {
        return libraryStore;
    }

    static LibraryStore getMainLibraryStore() {
        return libraryStore;
    }

    static LibraryStore getGlobalLibraryStore() {
        return libraryStore;
    }

    static RowSource getRowSource() {
        return rowSource;
    }

    static RowSource getRowSourceRef() {
        return rowSource;
    }

    static RowSource getCurrentRowSource() {
        return rowSource;
    }

    static RowSource getSharedRowSource() {
        return rowSource;
    }

    static RowSource getActiveRowSource() {
        return rowSource;
    }

    static RowSource getDefaultRowSource() {
        return rowSource;
    }

    static RowSource getMainRowSource() {
        return rowSource;
    }

    static RowSource getGlobalRowSource() {
        return rowSource;
    }

    static Bounded getBounded() {
        return bounded;
    }

    static Bounded getBoundedRef() {
        return bounded;
    }
}
