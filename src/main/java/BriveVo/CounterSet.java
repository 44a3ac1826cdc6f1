/*
 * Seven mutable public tallies that start at zero; toString prints each one as label=value, in an
 * order that differs from the declaration order.
 */
package BriveVo;

public final class CounterSet {
    public int existing;
    public int cancelledDeleted;
    public int malformed;
    public int olderThanTwoYears;
    public int added;
    public int notYetDue;
    public int withdrawn;

    @Override
    public final String toString() {
        return "補進=" + this.added + " 已有=" + this.existing + " 超過兩年=" + this.olderThanTwoYears + " 還沒到=" + this.notYetDue + " 撤回過=" + this.withdrawn + " 取消刪掉=" + this.cancelledDeleted + " 壞資料=" + this.malformed;
    }
}
