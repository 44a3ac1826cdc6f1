package BriveVo;

import android.content.Context;

/**
 * Which form a resource is opened in by ResourceFetcher: kind 0 an AssetFileDescriptor, kind 1 a
 * Drawable (themed, loaded with context), any other kind an InputStream.
 */
public final class ResourceModel {
    public final int kind;
    public final Context context;

    public ResourceModel(int kind, Context context) {
        this.kind = kind;
        this.context = context;
    }
}
