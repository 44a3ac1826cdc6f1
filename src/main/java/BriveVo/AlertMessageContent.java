package BriveVo;

public final class AlertMessageContent extends MessageProperty {
    public final String getValue() {
        // Throws ClassCastException if the wrapped message is not an AlertMessage.
        return ((AlertMessage) this.message).getContent();
    }

    public AlertMessageContent(FullMessageBase fullMessageBase) {
        super(fullMessageBase);
    }
}
