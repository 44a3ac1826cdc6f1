/*
 * Lookup by key or by name; EMPTY answers every query with null.
 */
package BriveVo;

public interface ResourceLookup {
    ResourceLookup EMPTY = new EmptyResourceLookup();

    Place findByKey(String key);

    EEWMetricValue findByName(String name);
}
