package BriveVo;

import android.net.Uri;

/**
 * One image of the EEW screenshot viewer: the saved image and the report number it shows.
 */
public final class ScreenshotItem {
    public final Uri uri;
    public final int number;

    public ScreenshotItem(Uri uri, int number) {
        this.uri = uri;
        this.number = number;
    }
}
