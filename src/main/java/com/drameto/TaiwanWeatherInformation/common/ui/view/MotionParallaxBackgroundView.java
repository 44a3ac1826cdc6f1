/*
 * Fills the view with two stacked copies of one image: a lower layer that gets blurred and a sharp
 * layer above it. When a bitmap is set, both layers are made taller than the view so they can
 * slide up. The lower layer is blurred with RenderEffect from API 31 on, or with a Glide blur
 * transformation before that. Scroll positions fed through scrollTo fade the sharp layer out and
 * the blurred one in while both shift up, capped at maxParallaxPx. Size changes post a refresh and
 * an optional caller-supplied reloader.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.view;

import BriveVo.BackgroundRefresher;
import BriveVo.RenderEffectHelper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.RenderEffect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.BlurTransformation;

/**
 * 具有動態視差效果的背景視圖
 * - 雙層圖片架構：背景層(模糊) + 前景層(清晰)
 * - 根據滾動位置進行動態圖片切換
 * - 強化視差效果，背景模糊圖層可見
 */
public class MotionParallaxBackgroundView extends FrameLayout {

    public ImageView backgroundImageView; // 模糊背景
    public ImageView foregroundImageView; // 清晰前景

    // 強化視差效果參數
    public float parallaxRangeDp;              // 圖片實際滾動範圍
    /**
     * Derived once in initViews as parallaxRangeDp times screen density. It bounds both the extra
     * layer height and the upward shift.
     */
    public float maxParallaxPx;                // 最大視差位移像素值

    public Bitmap backgroundBitmap;

    /**
     * Posted only when an already laid-out view changes size, not on the first size assignment.
     */
    public Runnable sizeChangedReloader;

    public MotionParallaxBackgroundView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must be set before initViews, which reads it to compute maxParallaxPx.
        parallaxRangeDp = 100f;
        initViews();
    }

    public MotionParallaxBackgroundView(Context context) {
        super(context);
        parallaxRangeDp = 100f;
        initViews();
    }

    /**
     * 清除已設定的圖片，避免舊繪圖殘留。
     */
    public final void clearImages() {
        try {
            backgroundBitmap = null;
            // Dropping the bitmap and the reloader stops a later onSizeChanged from bringing the
            // cleared image back.
            sizeChangedReloader = null;
            foregroundImageView.setImageDrawable(null);
            backgroundImageView.setImageDrawable(null);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
                RenderEffectHelper.clearRenderEffect(backgroundImageView);
            }
            backgroundImageView.clearColorFilter();
            setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception ignored) {}
    }

    public void setParallaxRange(int parallaxRangeDp) {
        // 預留：若需要動態調整，可在此更新並重新排版
    }

    public void setMaxBlurRadius(float maxBlurRadius) {
        // 預留：目前使用 Glide 的固定模糊強度，可視需要擴充
    }

    public final void initViews() {
        float density = getContext().getResources().getDisplayMetrics().density;
        // At density 2.0, the default 100 dp range gives maxParallaxPx = 200 px.
        maxParallaxPx = parallaxRangeDp * density;

        // 僅在單一圖層上套用 blur（背景圖層），前景不套用效果

        // 建立背景圖層 (模糊)
        backgroundImageView = new ImageView(getContext());
        backgroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams backgroundParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        backgroundImageView.setLayoutParams(backgroundParams);
        addView(backgroundImageView);

        // 建立前景圖層 (清晰)
        foregroundImageView = new ImageView(getContext());
        foregroundImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LayoutParams foregroundParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT
        );
        foregroundImageView.setLayoutParams(foregroundParams);
        addView(foregroundImageView);
    }

    public ImageView getBackgroundImageView() {
        return backgroundImageView;
    }

    public ImageView getForegroundImageView() {
        return foregroundImageView;
    }

    /**
     * 等比放大圖片，並設置高度給背景和前景 ImageView。
     */
    public final void fitBitmapLayout(Bitmap bitmap, int viewWidth, int viewHeight) {
        if (bitmap == null || viewWidth <= 0 || viewHeight <= 0) return;

        // 等比縮放
        float scaleX = (float) viewWidth / bitmap.getWidth();
        float scaleY = (float) viewHeight / bitmap.getHeight();
        // Taking the larger scale covers the view on both axes, as CENTER_CROP does, so one side
        // may overflow.
        float scale = Math.max(scaleX, scaleY);

        int targetHeight = (int) (bitmap.getHeight() * scale);
        int minHeight = (int) maxParallaxPx + viewHeight;
        int finalHeight;
        int bottomMargin;
        if (targetHeight < minHeight) {
            // 縮放後不夠高：補足差額，再多留半個視差範圍
            int extraSpace = minHeight - targetHeight + (int) (maxParallaxPx * 0.5f);
            finalHeight = viewHeight + extraSpace;
            bottomMargin = -extraSpace;
        } else {
            // Example: a 1000 x 2500 bitmap in the same view scales by 1.08 to 2700, which is tall
            // enough. The layers end up exactly 200 px taller than the view, matching the largest
            // shift applyScrollOffset applies.
            finalHeight = viewHeight + (int) maxParallaxPx;
            bottomMargin = -(int) maxParallaxPx;
        }
        int topMargin = 0;

        // 設定高度並用 margin 往下延伸
        LayoutParams bgLp = (LayoutParams) backgroundImageView.getLayoutParams();
        bgLp.height = finalHeight;
        bgLp.topMargin = topMargin;
        // The negative bottom margin lets the taller layer hang below the container's bottom edge,
        // so moving it up reveals more image rather than empty space.
        bgLp.bottomMargin = bottomMargin;
        backgroundImageView.setLayoutParams(bgLp);

        LayoutParams fgLp = (LayoutParams) foregroundImageView.getLayoutParams();
        fgLp.height = finalHeight;
        fgLp.topMargin = topMargin;
        fgLp.bottomMargin = bottomMargin;
        foregroundImageView.setLayoutParams(fgLp);
    }

    /**
     * 設定背景圖片（支援 Drawable）。
     */
    public void setBackgroundImage(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // This overload puts the same drawable on both layers, with no blur and no height fit.
        backgroundImageView.setImageDrawable(drawable);
        foregroundImageView.setImageDrawable(drawable);
    }

    /**
     * 設定背景圖片（資源 ID）。
     */
    public void setBackgroundImage(int resourceId) {
        backgroundImageView.setImageResource(resourceId);
        foregroundImageView.setImageResource(resourceId);

        post(new BackgroundRefresher(this, 0));
    }

    /**
     * 設定背景 Bitmap。
     */
    public void setBackgroundImage(Bitmap backgroundBitmap) {
        this.backgroundBitmap = backgroundBitmap;

        if (backgroundBitmap == null) {
            // 若無圖片，透明化
            setBackgroundColor(Color.TRANSPARENT);
            return;
        }

        // 先給容器上色避免露白
        setBackgroundColor(0xFF1A1A2E);

        // 依據目前尺寸先行 fit，避免第一幀比例錯誤
        fitBitmapLayout(backgroundBitmap, getMeasuredWidth(), getMeasuredHeight());

        foregroundImageView.setImageBitmap(backgroundBitmap);
        backgroundImageView.setImageBitmap(backgroundBitmap);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            RenderEffect blurEffect = RenderEffectHelper.createBlurEffect();
            backgroundImageView.setRenderEffect(blurEffect);
            backgroundImageView.setColorFilter(0x30000000, PorterDuff.Mode.SRC_ATOP);
        } else {
            try {
                RequestBuilder<Bitmap> request = Glide.with(getContext())
                        .asBitmap()
                        .load(((BitmapDrawable) backgroundImageView.getDrawable()).getBitmap());
                request.apply(new RequestOptions().transform(new BlurTransformation(25, 3)))
                        .into(backgroundImageView);
            } catch (Exception e) {
                try {
                    // 模糊失敗時改用半透明黑色遮罩
                    backgroundImageView.setColorFilter(0x80000000);
                }catch (Exception ev){}
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if (w <= 0 || h <= 0) {
            return;
        }

        if (w != oldw || h != oldh) {
            // A recycled bitmap cannot be drawn again, so the refresh is posted only while the
            // stored bitmap is still usable.
            if (backgroundBitmap != null && !backgroundBitmap.isRecycled()) {
                post(new BackgroundRefresher(this, 1));
            }
            // oldw and oldh are 0 on the first layout, so the reloader runs only when a view that
            // was already laid out changes size.
            if (oldw > 0 && oldh > 0 && sizeChangedReloader != null) {
                post(sizeChangedReloader);
            }
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Overridden so that scrollTo does not move this container's content. y only drives the
        // layers' fade and shift, and x is ignored.
        applyScrollOffset(y);
    }

    /**
     * 尺寸改變後用來重新綁定原始圖片的 Runnable。
     */
    public void setSizeChangedReloader(Runnable reloader) {
        this.sizeChangedReloader = reloader;
    }

    public static final int DEFAULT_OFFSET = 0;

    /**
     * 根據滾動位置套用圖片偏移與淡入淡出。
     * @param scrollY 垂直滾動位置
     */
    public final void applyScrollOffset(int scrollY) {

        if (scrollY <= 0) {
            backgroundImageView.setAlpha(0f);
            foregroundImageView.setAlpha(1f);
            backgroundImageView.setTranslationY(0);
            foregroundImageView.setTranslationY(0);
            return;
        }

        // 滾動進度（0~1）
        float scrollProgress = Math.min(1f, scrollY / maxParallaxPx);

        // 前景淡出、背景淡入
        float foregroundAlpha = 1f - scrollProgress;
        float backgroundAlpha = scrollProgress;

        foregroundImageView.setAlpha(foregroundAlpha);
        backgroundImageView.setAlpha(backgroundAlpha);

        // The shift moves 0.3 px per scrolled px: scrollY 100 lifts both layers 30 px. The 200 px
        // cap is reached only at about scrollY 667.
        float parallaxOffset = Math.min(maxParallaxPx, scrollY * 0.3f); // 0.3=可調


        backgroundImageView.setTranslationY(-parallaxOffset);
        foregroundImageView.setTranslationY(-parallaxOffset);
    }
}
