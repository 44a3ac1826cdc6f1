package BriveVo;

import com.drameto.common.model.RemoteConfig.BackgroundImage.BackgroundImageItem;

/**
 * Bus event of the older main screen: the background image changed; the home page shows its
 * title.
 */
public final class BackgroundImageEvent {
    public BackgroundImageItem backgroundImageItem;
}
