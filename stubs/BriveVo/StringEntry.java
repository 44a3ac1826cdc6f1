// Stand-in for the Mobile Ads SDK internal string-keyed component entry (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

/** A string value tagged with the kind of entry it is. */
public final class StringEntry {
    public final int kind;
    public final String value;

    public StringEntry(int kind, String value) {
        this.kind = kind;
        this.value = value;
    }
}
