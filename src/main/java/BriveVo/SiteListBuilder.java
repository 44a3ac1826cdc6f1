package BriveVo;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

/**
 * SiteConfigMessage 與 SiteSettingsMessage 使用的訊息 Builder
 */
public final class SiteListBuilder extends GeneratedMessageLite.Builder {

    /**
     * 建構子
     *
     * @param base 底層的訊息實例
     */
    public SiteListBuilder(GeneratedMessageLite base) {
        super(base);
    }
}
