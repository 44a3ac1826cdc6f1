/*
 * One shared, stateless instance; TaskDispatcher5 registers it as a listener.
 */
package BriveVo;

public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
