/*
 * List of a map's values read by position from a list of entries. Element i is the value of entry
 * i, and size equals the delegate's size.
 */
package BriveVo;

import java.util.Map;

public final class ValuesView extends ImmutableList2 {
    public final ImmutableList2 delegate;

    public ValuesView(ImmutableList2 indexedList) {
        super();
        this.delegate = indexedList;
    }

    @Override
    public final boolean isPartialView() {
        // Always a partial view, since it only reads from the delegate entry list.
        return true;
    }

    @Override
    public final Object get(int i) {
        Map.Entry entry = (Map.Entry) this.delegate.get(i);
        return entry.getValue();
    }

    @Override // java.util.Collection
    public final int size() {
        return this.delegate.size();
    }
}
