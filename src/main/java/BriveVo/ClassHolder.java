package BriveVo;

/**
 * Holds a class reference, such as a view model class resolved by ModelClassResolver.
 */
public final class ClassHolder {
    public final Class type;

    public ClassHolder(Class type) {
        this.type = type;
    }
}
