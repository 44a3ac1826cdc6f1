/*
 * Marker2 subtype that yields a value on demand through get().
 */
package BriveVo;

public interface DataSupplier extends Marker2 {
    Object get();
}
