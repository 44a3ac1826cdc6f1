/*
 * A lookup that never finds anything: both queries return null for any argument.
 */
package BriveVo;

public final class EmptyResourceLookup implements ResourceLookup {
    @Override
    public final EEWMetricValue findByName(String name) {
        return null;
    }

    @Override
    public final Place findByKey(String lang) {
        return null;
    }
}
