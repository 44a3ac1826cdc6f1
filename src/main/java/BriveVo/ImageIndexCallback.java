/*
 * Reports one event to an ImageIndexHandler as a single onResult call carrying a PrefEntry. Even
 * kinds from 0 to 10 treat the event as an ImageIndex and wrap it with PrefEntry.ofBooleanValue.
 * Odd kinds and every kind outside 0 to 10 treat it as a Throwable, turn it into a message with
 * NotificationUtils.getErrorMessage and wrap that with PrefEntry.ofLongKey. The kind therefore
 * only picks between these two paths; for example, kinds 4 and 0 give the same result for the same
 * ImageIndex.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;

public final class ImageIndexCallback implements ObjectConsumer {

    public final int kind;
    public final ImageIndexHandler listener;

    public ImageIndexCallback(ImageIndexHandler listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void accept(Object event) {
        // The kind is final, so an instance always takes the same path, and an event of the other
        // type for that path fails at the cast.
        switch (this.kind) {
            case 0: {
                listener.onResult(
                        PrefEntry.ofBooleanValue((ImageIndex) event));
                break;
            }
            case 1: {
                listener.onResult(
                        PrefEntry.ofLongKey(NotificationUtils.getErrorMessage((Throwable) event)));
                break;
            }
            case 2: {
                listener.onResult(
                        PrefEntry.ofBooleanValue((ImageIndex) event));
                break;
            }
            case 3: {
                listener.onResult(
                        PrefEntry.ofLongKey(NotificationUtils.getErrorMessage((Throwable) event)));
                break;
            }
            case 4: {
                listener.onResult(
                        PrefEntry.ofBooleanValue((ImageIndex) event));
                break;
            }
            case 5: {
                listener.onResult(
                        PrefEntry.ofLongKey(NotificationUtils.getErrorMessage((Throwable) event)));
                break;
            }
            case 6: {
                listener.onResult(
                        PrefEntry.ofBooleanValue((ImageIndex) event));
                break;
            }
            case 7: {
                listener.onResult(
                        PrefEntry.ofLongKey(NotificationUtils.getErrorMessage((Throwable) event)));
                break;
            }
            case 8: {
                listener.onResult(
                        PrefEntry.ofBooleanValue((ImageIndex) event));
                break;
            }
            case 9: {
                listener.onResult(
                        PrefEntry.ofLongKey(NotificationUtils.getErrorMessage((Throwable) event)));
                break;
            }
            case 10: {
                listener.onResult(
                        PrefEntry.ofBooleanValue((ImageIndex) event));
                break;
            }
            // Covers kind 11 and every other unlisted value, including negatives.
            default: {
                listener.onResult(
                        PrefEntry.ofLongKey(NotificationUtils.getErrorMessage((Throwable) event)));
                break;
            }
        }
    }
}
