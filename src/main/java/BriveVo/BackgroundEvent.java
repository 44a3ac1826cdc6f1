package BriveVo;

import java.util.HashMap;

/**
 * Bus event of the older main screen: a background image arrived with the app config, as the
 * JSON fields of a BackgroundImageItem (BackgroundImageHelper.fromMap).
 */
public final class BackgroundEvent {
    public final HashMap data;

    public BackgroundEvent(HashMap data) {
        this.data = data;
    }
}
