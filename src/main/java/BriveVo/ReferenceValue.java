package BriveVo;

/**
 * A class constant given by its type descriptor, e.g. "Ljava/lang/String;"; written as a class
 * value ('c') in element-value lists.
 */
public final class ReferenceValue {
    public final String descriptor;

    public ReferenceValue(String descriptor) {
        this.descriptor = descriptor;
    }

    public String getDescriptor() {
        return descriptor;
    }
}
