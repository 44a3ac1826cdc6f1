package BriveVo;

/**
 * Values kept for an EEW message already handled (EewProcessor.storedData, keyed by
 * "identifier#msgNo"), so a repeat is shown with the same numbers. As buildFromStored reads them:
 * the user's coordinates; magnitude holds the distance (km), timestamp the P time (s), intensity
 * the S time (s) and depth the intensity scale, each used only when positive; source and signature
 * are the stored place names; label and count name the record in the log.
 */
public final class StoredEewRecord {
    public double latitude;
    public double longitude;
    public double magnitude;
    public double timestamp;
    public double intensity;
    public float depth;
    public String source;
    public String signature;
    public String label;
    public int count;
}
