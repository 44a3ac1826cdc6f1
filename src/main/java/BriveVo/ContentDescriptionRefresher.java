package BriveVo;

/** Re-reads a view's content description after its state changed, so accessibility announces it. */
public interface ContentDescriptionRefresher {
    void refreshContentDescription();
}
