/*
 * Finds a WorkerFactory from an integer and a string key.
 */
package BriveVo;

public interface Lookup {
    WorkerFactory find(int size, String key);
}
