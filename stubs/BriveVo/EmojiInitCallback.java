// Stand-in for the androidx emoji2 internal EmojiCompat.InitCallback (not rebuilt: androidx.emoji2 is not served; only the members used; without emoji2 no emoji font is loaded).
package BriveVo;

public interface EmojiInitCallback {
    void onInitialized();
}
