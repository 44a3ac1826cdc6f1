package BriveVo;

/** One entry of a message list: its index (1 marks the comment entry) and its raw bytes. */
public final class MessageEntry {
    public final int index;
    public final byte[] data;

    public MessageEntry(int index, byte[] data) {
        this.index = index;
        this.data = data;
    }
}
