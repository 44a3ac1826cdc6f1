// Stand-in for the Mobile Ads SDK internal listener slots of its event dispatch (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

public final class ListenerKeys {
    /** The first slot. */
    public static final ListenerEntry PRIMARY = new ListenerEntry(Integer.valueOf(0), null);
    /** Flags of a dispatch with no options. */
    public static final int DEFAULT_FLAG = 0;
}
