// Stand-in for the Mobile Ads SDK internal default handler singleton that SheetSettleTask's tagged-holder role (mode 2) keeps as its task (not rebuilt: the SDK is not served; nothing constructs that role; only the member used).
package BriveVo;

public final class DefaultHandler {
    public static final DefaultHandler INSTANCE = new DefaultHandler();

    private DefaultHandler() {
    }
}
