/*
 * Single shared instance of a BaseHolder subclass that adds no members.
 */
package BriveVo;

public final class DefaultInstanceHolder extends BaseHolder {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
