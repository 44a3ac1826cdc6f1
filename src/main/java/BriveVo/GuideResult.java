package BriveVo;

/**
 * The guide in use and where it came from ("remote" for the downloaded copy, "builtin" for the
 * asset). guideData is null when neither could be read.
 */
public final class GuideResult {
    public final EewGuideDocument guideData;
    public final String source;
    // The guide's own version, logged with each guide shown.
    public final String configVersion;

    public GuideResult(EewGuideDocument guideData, String source) {
        this.guideData = guideData;
        this.source = source;
        this.configVersion = guideData != null ? guideData.version : null;
    }
}
