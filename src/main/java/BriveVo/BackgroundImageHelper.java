package BriveVo;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.common.model.RemoteConfig.BackgroundImage.BackgroundImageItem;
import com.google.gson.Gson;

import java.util.Map;

/**
 * The older main screen's remote background image: read from the app config's fields and loaded
 * into the parallax view's two layers.
 */
public final class BackgroundImageHelper {
    private static final Gson GSON = new Gson();

    private BackgroundImageHelper() {
    }

    /** The item the fields (BackgroundImageItem's JSON keys) describe; null without an image address. */
    public static BackgroundImageItem fromMap(Map data) {
        if (data == null) return null;
        BackgroundImageItem item = GSON.fromJson(GSON.toJsonTree(data), BackgroundImageItem.class);
        return item != null && item.getImageUrl() != null && !item.getImageUrl().isEmpty() ? item : null;
    }

    /**
     * Loads the image into one layer: 0 the foreground, which fades while the page scrolls, 1 the
     * background behind it. Both are cropped to fill their view.
     */
    public static void apply(Activity activity, ImageView view, BackgroundImageItem item, int layer) {
        if (activity == null || view == null || item == null || activity.isFinishing()) return;
        Glide.with(activity).load(item.getImageUrl()).apply(new RequestOptions().centerCrop()).into(view);
    }
}
