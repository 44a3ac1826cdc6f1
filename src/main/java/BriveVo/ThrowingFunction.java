package BriveVo;

/** A function whose apply may throw a checked exception. */
public interface ThrowingFunction {
    Object apply(Object input) throws Exception;
}
