/*
 * Iterable whose kind picks the source: kind 0 iterates an ArrayList directly, and any other kind
 * wraps an IndentedIterable in a MatchRangeIterator; EngineJob builds kind 0 over its callback
 * list.
 */
package BriveVo;

import java.util.ArrayList;
import java.util.Iterator;

public final class CallbackIterable implements Iterable {
    public final int kind;
    public final Object source;

    public CallbackIterable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((ArrayList) obj).iterator();
            default:
                return new MatchRangeIterator((IndentedIterable) obj);
        }
    }
}
