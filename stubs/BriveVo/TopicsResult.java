// Stand-in for the Mobile Ads SDK internal copy of a Topics API answer (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import java.util.List;

/** The device's Topics API answer: its plain topics (TopicInfo) and encrypted ones (EncryptedTopicInfo). */
public final class TopicsResult {
    public final List topics;
    public final List encryptedTopics;

    public TopicsResult(List topics, List encryptedTopics) {
        this.topics = topics;
        this.encryptedTopics = encryptedTopics;
    }
}
