/*
 * AggregateSupplier over a ValueOwner: kind 0 returns owner.value as an ItemValue, and any other
 * kind returns the owner itself.
 */
package BriveVo;

public final class ValueSupplier3 implements AggregateSupplier {
    public final ValueOwner owner;
    public final int kind;

    public ValueSupplier3(ValueOwner owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // A value of another type throws ClassCastException; null passes through.
                return (ItemValue) owner.value;
            default:
                return owner;
        }
    }
}
