// Stand-in for the Mobile Ads SDK internal copy of a Topics API topic (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** One topic of the device's Topics API answer: its id and the taxonomy and model versions. */
public final class TopicInfo {
    public final int topicId;
    public final long taxonomyVersion;
    public final long modelVersion;

    public TopicInfo(int topicId, long taxonomyVersion, long modelVersion) {
        this.topicId = topicId;
        this.taxonomyVersion = taxonomyVersion;
        this.modelVersion = modelVersion;
    }
}
