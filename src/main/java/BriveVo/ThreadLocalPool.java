/*
 * Holds a constant BASE of zero; its static block creates four ThreadLocal objects.
 */
package BriveVo;

public abstract class ThreadLocalPool {

    public static final int BASE;

    static {
        BASE = 0;
        ThreadLocal[] locals = new ThreadLocal[4];
        for (int i = 0; i < 4; i++) {
            locals[i] = new ThreadLocal<>();
        }
    }
}
