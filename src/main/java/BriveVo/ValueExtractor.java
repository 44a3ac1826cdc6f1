/*
 * Iterator adapter that maps each element by kind: kind 0 takes the third item of an
 * ImmutableTriple, kind 1 takes a map entry's key, and any other kind takes a map entry's value.
 */
package BriveVo;

import java.util.Iterator;
import java.util.Map;

public final class ValueExtractor extends MappingIterator {
    public final int kind;

    public ValueExtractor(Iterator it, int kind) {
        super(it, 0);
        this.kind = kind;
    }

    @Override
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                return ((ImmutableTriple) ((TripleBase) obj)).third;
            case 1:
                return ((Map.Entry) obj).getKey();
            default:
                return ((Map.Entry) obj).getValue();
        }
    }
}
