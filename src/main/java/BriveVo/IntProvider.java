/*
 * Contract for types that expose a single integer code.
 */
package BriveVo;

public interface IntProvider {

    int getCode();
}
