// Stand-in for the Play Install Referrer client (not rebuilt: installreferrer is not served; only the members used).
package BriveVo;

public class ResultListenerHolder {
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int mode;
    public Object connection;
    public Object context;
    public Object ioExecutor;
}
