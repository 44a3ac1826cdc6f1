// Stand-in for the Firebase Analytics connector's listener handle (not rebuilt: the connector library is not served; only the constructor called).
package BriveVo;

public final class ListenerHandle {
    public final int kind;

    public ListenerHandle(int kind) {
        this.kind = kind;
    }
}
