package BriveVo;

/**
 * Three values handed back together; kind tells which producer made it and so what each holds.
 */
public final class ObjectTriple {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ObjectTriple(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
