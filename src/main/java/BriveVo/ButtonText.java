package BriveVo;

/**
 * A result code with its text: the list-sync op status (1 none, 2 current, 3 fetch, 4 rebuild)
 * with the list id, or a rule check status (1 pass, 2 fail, 3 no value) with its reason.
 */
public final class ButtonText {
    public final int status;
    /** The same number as status, as the sync callers name it. */
    public final int code;
    public final String message;

    public ButtonText(int status, String message) {
        this.status = status;
        this.code = status;
        this.message = message;
    }
}
