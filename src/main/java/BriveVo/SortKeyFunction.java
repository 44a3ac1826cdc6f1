/*
 * Turns a KeyExtractor into an int key for sorting. A null key becomes Integer.MAX_VALUE, so
 * keyless items sort at or after every keyed item in ascending order.
 */
package BriveVo;

import java.util.function.ToIntFunction;

public final class SortKeyFunction implements ToIntFunction {
    public final KeyExtractor withArgs;

    public SortKeyFunction(KeyExtractor keyExtractor) {
        this.withArgs = keyExtractor;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        Integer num = this.withArgs.extractKey(obj);
        return num == null ? Integer.MAX_VALUE : num.intValue();
    }
}
