// Stand-in for the Mobile Ads SDK internal numbered listener slot of its event dispatch (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public class IntSlot extends ListenerEntry {
    public final int index;

    public IntSlot(int index) {
        super(Integer.valueOf(index), null);
        this.index = index;
    }
}
