/*
 * Slot iterator over a compact map in which kind picks what each index yields. Kind 0 yields the
 * key, 1 a MapEntry view and any other value the stored value. MapView2 builds it with 0 for keys
 * and 1 for entries.
 */
package BriveVo;

public final class IndexedAccessor extends IndexedIterator {

    public final int kind;
    public final AbstractCompactMap source;

    public IndexedAccessor(AbstractCompactMap map, int i) {
        super(map);
        this.kind = i;
        this.source = map;
    }

    @Override
    public final Object elementAt(int i) {
        switch (this.kind) {
            case 0: {
                return this.source.keysArray()[i];
            }
            case 1: {
                return new MapEntry(this.source, i);
            }
        }
        return this.source.valuesArray()[i];
    }
}
