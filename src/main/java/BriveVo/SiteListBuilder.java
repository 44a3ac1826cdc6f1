package BriveVo;

/**
 * SiteConfigMessage 與 SiteSettingsMessage 使用的訊息 Builder
 */
public final class SiteListBuilder extends BaseMessageBuilder {

    /**
     * 建構子
     *
     * @param base 底層的訊息實例
     */
    public SiteListBuilder(BaseLiteMessage base) {
        super(base);
    }
}
