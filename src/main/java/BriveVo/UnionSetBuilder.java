package BriveVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the sources of a UnionSetSupplier: lists presized for the expected number of single
 * element sources and of collection sources.
 */
public final class UnionSetBuilder {
    public final List individualSources;
    public final List collectionSources;

    public UnionSetBuilder(int individualSize, int collectionSize) {
        this.individualSources = new ArrayList(individualSize);
        this.collectionSources = new ArrayList(collectionSize);
    }
}
