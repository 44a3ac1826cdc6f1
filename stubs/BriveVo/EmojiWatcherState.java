// Stand-in for the androidx emoji2 internal EmojiTextWatcher state (not rebuilt: androidx.emoji2 is not served; only the members used; without emoji2 no emoji font is loaded).
package BriveVo;

public class EmojiWatcherState {
    public boolean active = true;
    public EmojiInitCallback initCallback;
    public int viewId;

    /** Asks emoji2 to process the text of view viewId; without emoji2 there is nothing to process. */
    public static void register(int viewId, Object config) {
    }
}
