package BriveVo;

/**
 * A helper picked by kind that works for one screen, held in user: kind 11 is the weather image
 * player's frame tracker (ImageLoadListener.tracker), which tells showBitmap which player screen
 * to update; kind 10 is built by the tide screen for its tabs.
 */
public final class CommentHeader {
    public final int kind;
    public final Object user;

    public CommentHeader(int kind, Object user) {
        this.kind = kind;
        this.user = user;
    }
}
