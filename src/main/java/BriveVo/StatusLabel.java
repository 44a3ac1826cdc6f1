package BriveVo;

/**
 * Age note of the last location fix, built by LocationAgeLabel: a short text for the
 * notification row and a longer one for detail (with the "tap to update" hint). Both are null
 * when no note is shown.
 */
public final class StatusLabel {

    public final String ageText;

    public final String detailText;

    public StatusLabel(String ageText, String detailText) {
        this.ageText = ageText;
        this.detailText = detailText;
    }

    @Override
    public final String toString() {
        return "StatusLabel[ageText=" + ageText + ", detailText=" + detailText + "]";
    }
}
