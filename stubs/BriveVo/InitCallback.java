// Stand-in for the androidx emoji2 internal init callback that a holder registers with EmojiCompat (not rebuilt: androidx.emoji2 is not served; only the members used; without emoji2 initialization never completes, so it is never called).
package BriveVo;

public final class InitCallback implements EmojiInitCallback {
    /** The holder that registered the callback. */
    public final Object owner;

    public InitCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onInitialized() {
        // emoji2 is not served: there is no emoji data for the holder to pick up.
    }
}
