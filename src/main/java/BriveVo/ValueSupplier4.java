/*
 * Single-method interface yielding an Object on each get call.
 */
package BriveVo;

public interface ValueSupplier4 {
    Object get();
}
