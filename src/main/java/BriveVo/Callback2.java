/*
 * Callback contract with a single method that receives one untyped object.
 */
package BriveVo;

public interface Callback2 {
    void accept(Object obj);
}
