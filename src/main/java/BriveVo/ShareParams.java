package BriveVo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * What AppUtils.shareImage needs to share an image: the picture folder it is saved in, the file
 * name prefix, and the share event's type and screen for analytics (no event when type is empty).
 */
public final class ShareParams {
    public final String directory;
    public String shareName;
    public String eventType;
    public String screenName;

    public ShareParams(String directory) {
        this.directory = directory;
        this.shareName = directory;
    }

    // The saved file's name: the prefix and the tag, e.g. "KNY_IMAGE_SHARE_20250101_120000.jpg".
    // An empty tag takes the current time.
    public final String fileName(String tag) {
        if (tag == null || tag.isEmpty()) {
            tag = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        }
        String prefix = this.shareName == null || this.shareName.isEmpty() ? this.directory : this.shareName;
        return prefix + "_" + tag + ".jpg";
    }
}
