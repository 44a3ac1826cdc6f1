/*
 * Darkens a bitmap for Glide by multiplying its red, green and blue channels by a brightness
 * factor clamped to 0..1, leaving alpha as it is. transform draws the source through a
 * color-matrix filter onto a pooled bitmap of the same size. equals, hashCode and
 * updateDiskCacheKey all depend on the brightness value, so transformations with different factors
 * get different cache entries.
 */
package com.drameto.TaiwanWeatherInformation.common.utils;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

public class BrightnessTransformation extends BitmapTransformation {

    public static final byte[] ID_BYTES = BrightnessTransformation.class.getName().getBytes(Charset.forName("UTF-8"));
    public final float brightness;

    public BrightnessTransformation(float brightness) {
        // Clamped so that 1.5 becomes 1.0 (image unchanged) and -0.2 becomes 0 (RGB fully black).
        this.brightness = Math.max(0, Math.min(1.0f, brightness));
    }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // A null config falls back to ARGB_8888, so the pool request always has a config.
        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        
        // The output keeps the source size; outWidth and outHeight are not used.
        Bitmap result = pool.get(width, height, config);
        
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        
        ColorMatrix colorMatrix = new ColorMatrix();
        // With brightness 0.5, a pixel (200, 100, 50) becomes (100, 50, 25); an alpha scale of 1
        // keeps transparency.
        colorMatrix.setScale(brightness, brightness, brightness, 1.0f);
        ColorMatrixColorFilter colorFilter = new ColorMatrixColorFilter(colorMatrix);
        
        paint.setColorFilter(colorFilter);
        canvas.drawBitmap(toTransform, 0, 0, paint);
        
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof BrightnessTransformation) {
            BrightnessTransformation that = (BrightnessTransformation) o;
            return that.brightness == brightness;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // This matches equals: equal brightness values have equal float bits and therefore equal
        // hashes.
        return Float.floatToIntBits(brightness) * 31 + 46668561;
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // The four big-endian bytes of the float follow the class name, so each brightness value
        // gives its own disk cache key.
        messageDigest.update(ByteBuffer.allocate(4).putFloat(brightness).array());
    }
}
