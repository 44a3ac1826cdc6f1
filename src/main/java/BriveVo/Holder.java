package BriveVo;

public final class Holder {
    /**
     * Fixed at construction; it is never reassigned.
     */
    public final Payload delegate;

    public Holder(Payload payload) {
        this.delegate = payload;
    }
}
