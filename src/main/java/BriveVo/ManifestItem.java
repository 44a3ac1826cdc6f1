package BriveVo;

/**
 * One page of the sync manifest (SyncManifest.items): its name, the resolved URL, the expected
 * sha256 of its body (64 lowercase hex digits) and whether it lives on the manifest's own origin.
 */
public final class ManifestItem {
    public final String name;
    public final String url;
    public final String sha256;
    public final boolean sameOrigin;

    public ManifestItem(String name, String url, String sha256, boolean sameOrigin) {
        this.name = name;
        this.url = url;
        this.sha256 = sha256;
        this.sameOrigin = sameOrigin;
    }
}
