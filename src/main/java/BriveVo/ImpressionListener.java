package BriveVo;

/**
 * Told once when an ad or card has been shown to the user.
 */
public interface ImpressionListener {
    void onImpression();
}
