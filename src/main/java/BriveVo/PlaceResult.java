package BriveVo;

/**
 * A looked-up place name in two parts (target: the city, extra: the town); flag marks a place off
 * the coast.
 */
public final class PlaceResult {
    public final Object target;
    public final Object extra;
    public final boolean flag;

    public PlaceResult(Object target, Object extra, boolean flag) {
        this.target = target;
        this.extra = extra;
        this.flag = flag;
    }
}
