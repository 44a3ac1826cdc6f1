/*
 * Marks a ValueSource subtype; the map, set-union and single-value suppliers in this package
 * implement it.
 */
package BriveVo;

public interface AggregateSupplier extends ValueSource {
}
