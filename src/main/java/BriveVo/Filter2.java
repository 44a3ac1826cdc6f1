package BriveVo;

/**
 * A filter for items of type {@link BriveVo.Marker4}.
 */
public interface Filter2 {
    /**
     * Tests the given item.
     */
    boolean test(Marker4 chunk);
}
