/*
 * Draws the moon as a lit sphere with a RuntimeShader, and only on API 33 and newer. The colour
 * and normal textures are static bitmaps shared by every instance. The first instance that finds
 * them missing queues one load on a single background thread and then sets the loading flag. Each
 * onDraw reads those bitmaps, the view size and the illumination state. It pushes them into the
 * shader as uniforms and fills the view with it. setIllumination and the setters only store values
 * and invalidate. If the platform is too old, the shader could not be built, or either texture is
 * still missing, onDraw draws nothing.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.moon;

import BriveVo.EarthShaderFactory;
import BriveVo.PriorityThreadFactory;
import BriveVo.ShaderUniformSetter;
import BriveVo.TaskRunnable5;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MoonSphereView extends View {

    /**
     * One worker thread is shared by all instances, so queued texture loads run one after another,
     * in order.
     */
    public static final ExecutorService workerExecutor =
        Executors.newSingleThreadExecutor(new PriorityThreadFactory(3));

    // 所有實例共用的貼圖快取 (顏色貼圖與法線貼圖)
    public static volatile Bitmap textureBitmap;
    public static volatile Bitmap normalMapBitmap;
    /**
     * Set before the load task is queued, so instances created while both bitmaps are still null
     * do not queue another load. It is volatile because the background thread and the UI thread
     * both touch the texture statics.
     */
    public static volatile boolean loading;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Object shader; // RuntimeShader — typed as Object to avoid loading API 33 classes on older devices

    public double phase = 0.5;        // 0..1 月相 (Lit fraction)
    public double angle = 0.0;        // 相位角 — 用於決定光影方向

    public float earthshine = 0.12f;   // 暗面補光亮度
    public float normalStrength = 1.0f; // 法線貼圖強度
    public float scale = 1.0f;          // 月亮縮放
    public float offsetX = 0.0f;        // 月亮中心水平偏移
    public float offsetY = 0.0f;        // 月亮中心垂直偏移

    public MoonSphereView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Below API 33 the shader stays null and no load is queued, so onDraw always returns early
        // on those devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            try {
                EarthShaderFactory.doNothing();
                shader = EarthShaderFactory.createEarthShader();
            } catch (Exception | Error e) {
                shader = null;
            }

            Context appContext = getContext();
            // If both textures are already cached from an earlier instance, the view only needs a
            // redraw. Otherwise it queues a load with the application context rather than the
            // view's own context.
            if (textureBitmap == null || normalMapBitmap == null) {
                if (!loading) {
                    loading = true;
                    Context safeContext = appContext.getApplicationContext();
                    workerExecutor.execute(new TaskRunnable5(this, 21, safeContext));
                }
            } else {
                invalidate();
            }
        }
    }

    // --- Main Logic Methods ---
    /**
     * 設定月亮光影狀態，光線向量於 onDraw 中計算
     * @param phaseLitFraction 照明比例，限制在 0.0 ~ 1.0
     * @param angleDegrees     相位角 (用於決定弧形與明暗面)
     */
    public final void setIllumination(double phaseLitFraction, double angleDegrees) {
        // The lit fraction is clamped, so 1.3 becomes 1.0 and -0.2 becomes 0.0. The angle is
        // stored unclamped, in degrees.
        this.phase = Math.max(0.0, Math.min(1.0, phaseLitFraction));
        this.angle = angleDegrees;
        invalidate();
    }

    /** 設定暗面補光強度 */
    public void setEarthshine(float v) {
        earthshine = v;
        invalidate();
    }

    /** 設定法線貼圖強度 */
    public void setNormalStrength(float v) {
        normalStrength = v;
        invalidate();
    }

    @SuppressLint("NewApi")
    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        // The cast below relies on this check, because shader is only assigned inside the API 33
        // branch of the constructor.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || shader == null) return;
        if (textureBitmap == null || normalMapBitmap == null) return;

        int w = getWidth();
        int h = getHeight();
        int size = Math.min(w, h);
        if (size <= 0) return;

        RuntimeShader runtimeShader = (RuntimeShader) shader;
        // The volatile statics are copied into locals once, so the shaders and the sizes set in
        // this frame all come from the same pair of bitmaps.
        Bitmap texture = textureBitmap;
        Bitmap normalMap = normalMapBitmap;

        // 設定 Shader 綁定材質 (BitmapShader) 與資料尺寸
        EarthShaderFactory.setColorShader(runtimeShader, new BitmapShader(
                texture, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
        
        EarthShaderFactory.setNormalMap(runtimeShader, new BitmapShader(
                normalMap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));

        EarthShaderFactory.setColorSize(runtimeShader, texture.getWidth(), texture.getHeight());
        EarthShaderFactory.setNormalSize(runtimeShader, normalMap.getWidth(), normalMap.getHeight());

        // 設定繪製座標與半徑
        float cx = w * 0.5f + offsetX;
        float cy = h * 0.5f + offsetY;
        // The radius is 0.47985 of the shorter side times scale. A 200×300 view at scale 1 gives r
        // ≈ 95.97, so the disc fits just inside the 200 px side.
        float r  = 0.47985f * size * scale;
        EarthShaderFactory.setCenter(runtimeShader, cx, cy);
        EarthShaderFactory.setRadius(runtimeShader, r);

        // 設定環境光與強度
        EarthShaderFactory.setEarthshine(runtimeShader, earthshine);
        ShaderUniformSetter.setNormalStrength(runtimeShader, normalStrength);

        // 設定移動/搖晃 (Libration) 參數
        float librationLon = 0.0f;
        float librationLat = 0.0f;
        EarthShaderFactory.setLibration(runtimeShader, (float) Math.toRadians(librationLon), (float) Math.toRadians(librationLat));

        // --- 計算太陽光向量 (Sun Vector) ---
        // 根據 phase 計算光源 z 軸 (進光/退光)
        double lit = 2 * phase - 1; // -1..1
        double s2 = Math.sqrt(Math.max(0, 1 - lit * lit));
        double ang = Math.toRadians(this.angle + 90);

        float sx = (float) (s2 * Math.cos(ang)); // 光源方向 x
        float sy = (float) (s2 * Math.sin(ang)); // 光源方向 y
        float sz = (float) (lit);                // 光源方向 z (-1 背光, 0 側光, 1 迎光)

        EarthShaderFactory.setFloat3Uniform(runtimeShader, sx, sy, sz);

        paint.setShader(runtimeShader);
        // The whole view rectangle is filled. The shader decides each pixel's colour from the
        // centre and radius uniforms.
        canvas.drawRect(0, 0, w, h, paint);
    }
}
