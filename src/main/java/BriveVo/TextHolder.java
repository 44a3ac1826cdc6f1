/*
 * getText returns the held task's toString, or an empty string when no task is set.
 */
package BriveVo;

public final class TextHolder extends CompletableTask {
    public Task text;
    public @Override final String getText() {
        return text == null ? "" : text.toString();
    }
    public @Override final void clearText() {
        text = null;
    }
}
