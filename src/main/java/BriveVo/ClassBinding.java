package BriveVo;

/** A registered conversion: values of source (or a subclass) can be turned into target. */
public final class ClassBinding {
    public final Class source;
    public final Class target;

    public ClassBinding(Class source, Class target) {
        this.source = source;
        this.target = target;
    }
}
