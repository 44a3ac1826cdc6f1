/*
 * Immutable pair of a CachedItem loader and the LoaderListener that goes with it.
 */
package BriveVo;

public final class LoaderPair {
        public final CachedItem loader;
        public final LoaderListener listener;

        public LoaderPair(CachedItem loader, LoaderListener listener) {
            this.loader = loader;
            this.listener = listener;
        }
    }
