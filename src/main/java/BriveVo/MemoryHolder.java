/*
 * Holds a zero constant, and its static initializer references libcore's Memory class.
 */
package BriveVo;

import libcore.io.Memory;

public abstract class MemoryHolder {

    public static final int ZERO;

    static {
        ZERO = 0;
        Class<Memory> memoryClass = Memory.class;
    }
}
