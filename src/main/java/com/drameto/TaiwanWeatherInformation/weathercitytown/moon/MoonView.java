/*
 * Shows a moon phase as a bitmap built off the UI thread. setPhase and size changes call
 * scheduleRender. It drops requests whose size and key match what is already rendered or pending.
 * Otherwise it queues a MoonBitmapTask with the view, key, size, phase and angle on one shared
 * worker thread. The helpers build the picture: loadMoonBitmap decodes and scales the base photo,
 * createShadingBitmap computes a grey lighting mask, and composeMoon clips the photo to a disc and
 * multiplies the rotated mask over it. onDraw only blits moonBitmap centred in the largest square.
 * Detaching recycles it and resets the keys, so the next attach renders again.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.moon;

import BriveVo.PriorityThreadFactory;
import BriveVo.MoonBitmapTask;
import BriveVo.ActionRunnable2;
import BriveVo.ResourceDrawables;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MoonView extends View {

    /**
     * Every MoonView shares this single thread, so render and cleanup tasks run in the order they
     * were queued.
     */
    public static final ExecutorService workerExecutor =
        Executors.newSingleThreadExecutor(new PriorityThreadFactory(4));

    // 依 SampleSize 快取解碼後的月亮原圖
    public static final SparseArray<Bitmap> scaledBitmapCache = new SparseArray<>();

    public Bitmap moonBitmap;              // 合成後的月亮圖 (Dynamic)
    public Bitmap shadingBitmap;           // 動態生成的陰影層 (Dynamic)
    public boolean offlineRendering;
    /**
     * The quantized phase (phase×200) that shadingBitmap was built for. MIN_VALUE means no mask
     * has been built yet.
     */
    public int shadingKey = Integer.MIN_VALUE;

    public Bitmap scaledBitmap;            // 縮放後的基礎月亮圖

    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    public final Rect destRect = new Rect();

    public double phase = 0.5;     // 0~1 月相
    public double angle = 0.0;     // 相位角 — 用來決定二分弧的方向
    public int lastSize = -1;
    public int renderedKey = Integer.MIN_VALUE; // 用來比較狀態是否已經重算
    /**
     * Volatile so a key written on one thread is seen by others. scheduleRender sets it before
     * queueing, so the same request is not queued twice.
     */
    public volatile int pendingKey = Integer.MIN_VALUE; // 避免相同鍵被重複排程

    public MoonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    // --- Main Logic Methods ---

    /**
     * 產生一張覆蓋月亮圖的「黑色陰影層」
     * 核心算法：計算法線與光源的點積 (Dot Product)
     */
    public final Bitmap createShadingBitmap(int size, double phase) {
        // The phase is quantized to steps of 0.005, so 0.5012 and 0.4988 both map to 100 and reuse
        // the existing mask.
        int quantized = (int) Math.round(phase * 200);
        if (shadingBitmap != null && !shadingBitmap.isRecycled() && quantized == shadingKey) {
            return shadingBitmap;
        }

        // s is the light's component toward the viewer, from -1 to 1, and sz is its sideways
        // component along +x. Together they form a unit light vector.
        double s = (2d * phase) - 1d;

        // The mask is capped at 256 px. composeMoon later scales it up to the full size.
        int shadingSize = Math.min(256, size);
        int[] pixels = new int[shadingSize * shadingSize];
        double b = (float) shadingSize / 2;
        // One normalized unit equals shadingSize×0.47985 px. The test r2 ≤ 1 therefore marks the
        // same disc that composeMoon fills, for example radius ≈ 122.8 px on a 256 mask.
        double a = 1d / ((float) shadingSize * 0.47985f);

        double sz = Math.sqrt(Math.max(0d, 1d - (s * s)));

        for (int y = 0; y < shadingSize; y++) {
            // Rows are flipped so that z grows upward. Rows entirely outside the disc are skipped,
            // which leaves their pixels 0 (fully transparent).
            double z = (b - y) * a;
            double zz = z * z;
            int rowOffset = y * shadingSize;
            if (zz > 1d) {
                continue;
            }
            for (int x = 0; x < shadingSize; x++) {
                double i = (x - b) * a;
                double ii = i * i;
                double r2 = ii + zz;

                if (r2 > 1.0d) {
                    continue;
                }

                // (i, z, cz) is the unit surface normal, and lighting is its dot product with the
                // light (sz, 0, s).
                double cz = Math.sqrt(1d - r2);
                double lighting = (i * sz) + (cz * s);

                // Unlit and back-facing points keep a floor of 0.08 (grey 20). Lit points map
                // factor 0..1 onto 0.08..1. At phase 1, lighting = cz, so factor = 1 and the disc
                // is white. At phase 0, lighting ≤ 0 everywhere.
                double shade = 0.08f;
                if (lighting > 0d) {
                    double denom = cz + lighting;
                    double factor = denom > 1.0e-4d ? (lighting * 2d) / denom : 1.0d;
                    factor = Math.min(1.0, factor);
                    shade = factor * 0.92f + 0.08f;
                }

                int gray = (int) (255.0 * shade);
                pixels[rowOffset + x] = 0xFF000000 | (gray << 16) | (gray << 8) | gray;
            }
        }

        Bitmap newShading = Bitmap.createBitmap(shadingSize, shadingSize, Bitmap.Config.ARGB_8888);
        newShading.setPixels(pixels, 0, shadingSize, 0, 0, shadingSize, shadingSize);
        // The old mask is recycled only after the new one is ready, so shadingBitmap never points
        // at a recycled bitmap.
        recycleBitmap(shadingBitmap);
        shadingBitmap = newShading;
        shadingKey = quantized;
        return shadingBitmap;
    }

    /**
     * 合成最終圖像 (底圖 + 陰影遮罩)
     */
    public static Bitmap composeMoon(@NonNull Bitmap base, @NonNull Bitmap shading, double angle) {
        // The base is assumed square, and its width sets the size of the output.
        int size = base.getWidth();
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(out);
        float cx = size / 2f;

        // 1. 繪製圓形底圖
        Paint pb = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
        pb.setShader(new BitmapShader(base, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Filling a circle with the base as a shader crops the photo to a disc of the same radius
        // as the mask.
        c.drawCircle(cx, cx, size * 0.47985f, pb);

        // 2. 繪製陰影層 (使用 Multiply 模式)
        Paint ps = new Paint(Paint.FILTER_BITMAP_FLAG);
        ps.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

        // 旋轉陰影層以對齊相位角 (Angle)
        c.save();
        // Canvas rotation is clockwise for positive degrees. The mask's lit side starts at +x, so
        // angle 0 rotates it by -90° to the top and angle 90 rotates it to the left.
        float rotationDegrees = -(float) (angle + 90);
        c.rotate(rotationDegrees, cx, cx);

        Rect shadingDest = new Rect(0, 0, size, size);
        // The smaller mask is stretched over the whole output. MULTIPLY darkens each base pixel by
        // its grey level.
        c.drawBitmap(shading, null, shadingDest, ps);
        c.restore();

        return out;
    }

    /**
     * Null and already-recycled bitmaps are ignored, so callers can pass fields without checking
     * them first.
     */
    public static void recycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * 排程背景任務來生成 Bitmap
     */
    public final void scheduleRender() {
        // While offline rendering is on, no task is queued at all.
        if (offlineRendering) {
            return;
        }
        int size = Math.min(getWidth(), getHeight());
        if (size <= 0) {
            return;
        }

        int newKey = computeKey();
        // Nothing to do when the current bitmap already matches this size and key.
        if (size == lastSize && newKey == renderedKey && moonBitmap != null) {
            return;
        }
        // Also skips when the same key at the same size is already queued, for example on repeated
        // setPhase calls with equal values.
        if (size == lastSize && newKey == pendingKey) {
            return;
        }
        // 避免沒有異動但重複 setPhase 呼叫
        pendingKey = newKey;
        workerExecutor.execute(new MoonBitmapTask(this, newKey, size, this.phase, this.angle));
    }

    /**
     * 外部設定月相 (供外部呼叫更新 UI)
     */
    public final void setPhase(double phase, double angle) {
        this.phase = Math.max(0.0, Math.min(1.0, phase));
        this.angle = angle;
        scheduleRender();
    }

    /**
     * 載入並快取基礎月亮圖片 (縮放處理)
     */
    public final Bitmap loadMoonBitmap(int targetSize) {
        if (scaledBitmap != null && !scaledBitmap.isRecycled() && scaledBitmap.getWidth() == targetSize) {
            return scaledBitmap;
        }

        // 1. 優先從 Cache 中尋找相近尺寸的原始圖
        // 計算理論最適 SampleSize (從 670px 原圖開始)
        int originalSize = 670;
        int targetSampleSize = 1;
        // 算出比目標大但最接近的 Power of 2 縮放
        while ((originalSize / (targetSampleSize * 2)) >= targetSize) {
            targetSampleSize *= 2;
        }

        // 查找快取 (targetSampleSize)
        Bitmap baseBitmap = null;
        if (targetSampleSize >= 2) {
            Bitmap cached = scaledBitmapCache.get(targetSampleSize);
            if (cached != null && !cached.isRecycled()) {
                baseBitmap = cached;
            }
        }

        // Cache Miss: 重新解碼
        if (baseBitmap == null) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inScaled = false;
            opts.inSampleSize = targetSampleSize;
            opts.inPreferredConfig = Bitmap.Config.ARGB_8888;

            baseBitmap = BitmapFactory.decodeResource(getResources(), ResourceDrawables.img_moon_full, opts);
            // Returns null when the resource cannot be decoded, and nothing is cached in that
            // case.
            if (baseBitmap == null) return null;

            // 快取中間態 (SampleSize >= 2)
            if (targetSampleSize >= 2) {
                scaledBitmapCache.put(targetSampleSize, baseBitmap);
            }
        }

        // 3. 縮放至 targetSize
        Bitmap finalScaled = Bitmap.createScaledBitmap(baseBitmap, targetSize, targetSize, true);
        
        // 4. 自我清理 (Self-Cleanup)
        // SampleSize < 2 的解碼圖不放入快取，用完即回收。
        if (targetSampleSize < 2 && finalScaled != baseBitmap) {
            recycleBitmap(baseBitmap);
        }
        
        Bitmap prev = scaledBitmap;
        scaledBitmap = finalScaled;
        // The previous scaled bitmap is recycled unless it is the very object now being returned.
        if (prev != finalScaled) {
            recycleBitmap(prev);
        }
        return scaledBitmap;
    }

    public final int computeKey() {
        // The key packs the quantized phase into the thousands and the angle, normalized to 0–359,
        // below that. Phase 0.5 with angle -30 gives 100×1000 + 330 = 100330. The largest key is
        // 200×1000 + 360 = 200360, well within int range.
        return (int) Math.round(phase * 200) * 1000 + (int) Math.round(((angle % 360) + 360) % 360);
    }

    // --- Lifecycle Methods ---

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A render is only requested if no bitmap survived, because a detach clears it.
        if (moonBitmap == null) {
            scheduleRender();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Resetting these fields makes scheduleRender treat the next attach as a fresh render. The
        // cleanup task runs after any render tasks already queued on the same thread.
        recycleBitmap(moonBitmap);
        moonBitmap = null;
        lastSize = -1;
        renderedKey = Integer.MIN_VALUE;
        pendingKey = Integer.MIN_VALUE;
        workerExecutor.execute(new ActionRunnable2(26, this));
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        Bitmap bitmap = moonBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        // The bitmap is drawn into the largest centred square. In a 300×200 view that is the rect
        // (50, 0, 250, 200).
        int safeSize = Math.min(getWidth(), getHeight());
        int left = (getWidth() - safeSize) / 2;
        int top = (getHeight() - safeSize) / 2;
        destRect.set(left, top, left + safeSize, top + safeSize);
        canvas.drawBitmap(bitmap, null, destRect, paint);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scheduleRender();
    }

    public void setOfflineRendering(boolean offlineRendering) {
        // Turning this off does not queue a render by itself. The next size or phase change does.
        this.offlineRendering = offlineRendering;
    }
}
