/*
 * Interface with one method that reports an int count through getCount.
 */
package BriveVo;

public interface CountSource {
    int getCount();
}
