// Stand-in for the Mobile Ads SDK internal impression ticket (not rebuilt: the SDK is not served; only the constructor called; no ad ever fills).
package BriveVo;

/** Numbers one impression: overall, per key set and per ad unit with key set (-1 when missing). */
public final class ImpressionTicket {
    public final int sequence;
    public final int keySetCount;
    public final int unitCount;
    public final boolean flag;

    public ImpressionTicket(int sequence, int keySetCount, int unitCount, boolean flag) {
        this.sequence = sequence;
        this.keySetCount = keySetCount;
        this.unitCount = unitCount;
        this.flag = flag;
    }
}
