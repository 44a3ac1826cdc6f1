// Stand-in for the Mobile Ads SDK internal event message of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members used; no ad ever fills, so no media plays).
package BriveVo;

public final class DispatchMessage {
    public final int kind;
    public final byte flag;

    public DispatchMessage(int kind, byte flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
