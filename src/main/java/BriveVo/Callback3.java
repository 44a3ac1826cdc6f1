/*
 * Callback base: subclasses must handle onCancel, while onFinish defaults to doing nothing.
 */
package BriveVo;

public abstract class Callback3 {
    public void onFinish() {
    }

    public abstract void onCancel();
}
