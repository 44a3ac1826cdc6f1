/*
 * Stores each folded element into partStore at the counter's next index, returning UnitValue as
 * the accumulator.
 */
package BriveVo;

/**
 * 依序將每個元素填入 [partStore] 中由 [idx] 遞增取得的下標位置。
 */
public final class ItemAppender implements BinaryOperation
{

    public ItemAppender(final Part[] partStore, final IntHolder idx) {
        this.partStore = partStore;
        this.idx = idx;
    }

    public final Part[] partStore;

    public final IntHolder idx;

    @Override
    public Object apply(Object acc, Object each) {
        ((UnitValue) acc).getClass();
        ResponsePart it = (ResponsePart) each;
        {
            // Post-increment: a counter at 0 fills slot 0, then holds 1.
            final int i = idx.value++;
            partStore[i] = it;
            return UnitValue.INSTANCE;
        }
    }

}
