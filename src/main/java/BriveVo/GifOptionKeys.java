package BriveVo;

/**
 * Glide GIF option keys: the default bitmap config, with animation enabled by default.
 */
public abstract class GifOptionKeys {
    public static final lIIlIIlIlIl decodeFormat = lIIlIIlIlIl.l(BitmapConfigPreference.DEFAULT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
    public static final lIIlIIlIlIl disableAnimation = lIIlIIlIlIl.l(Boolean.FALSE, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
}
