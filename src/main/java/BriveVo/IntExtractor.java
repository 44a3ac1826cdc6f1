package BriveVo;

import java.util.function.ToIntFunction;

/**
 * Int extractor: kind 0 reads a cell's total count, any other kind unboxes an {@link Integer}.
 */
public final class IntExtractor implements ToIntFunction<Object> {
    public final int kind;

    public IntExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public int applyAsInt(Object value) {
        switch (kind) {
            case 0: return ((MultiLayerGridCell) value).totalCount();
            // Unboxing throws for null or for any value that is not an Integer.
            default: return (Integer) value;
        }
    }
}
