/*
 * Wraps one AdPayloadInfo in a public final field, set once at construction.
 */
package BriveVo;

public final class AdDataHolder {
    public final AdPayloadInfo data;

    public AdDataHolder(final AdPayloadInfo data) {
        this.data = data;
    }
}
