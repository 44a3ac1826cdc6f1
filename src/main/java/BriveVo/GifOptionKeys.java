/*
 * Re-exposes Glide's GIF decode-format and disable-animation options as static constants in this
 * package.
 */
package BriveVo;

public abstract class GifOptionKeys {
    public static final com.bumptech.glide.load.Option<com.bumptech.glide.load.DecodeFormat> decodeFormat = com.bumptech.glide.load.resource.gif.GifOptions.DECODE_FORMAT;
    public static final com.bumptech.glide.load.Option<Boolean> disableAnimation = com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION;
}
