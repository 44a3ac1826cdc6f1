/*
 * Draws a wind direction icon over the ImageView content: either a filled arrow or a wind barb
 * made of pennants, long strokes and short strokes. Both are laid out around the centre along the
 * canvas y axis and then rotated by windDirection plus an oscillation offset. XML attributes seed
 * the public state in the constructor, and the setters update it and redraw. updateBarbCounts
 * turns the speed into counts held in speedBarbs and must run after each speed change, as
 * setWindSpeed does. A looping ValueAnimator, started on attach and cancelled on detach, supplies
 * the offset.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.view;

import androidx.appcompat.widget.AppCompatImageView;
import BriveVo.WidgetAttributeIds;
import BriveVo.WindLevelCounts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * 風向指示器視圖
 * 支援兩種模式：
 * 0. 箭頭模式：實心箭頭指示風向
 * 其他值. 風羽符號模式：氣象標準風羽（風速過小時畫圓圈）
 */
public class WindDirectionView extends AppCompatImageView {

    public int displayMode = 0;  // 顯示模式：0=箭頭，其他=風羽
    public float windDirection = 0f;  // 風向角度（0-360度）
    public float windSpeed = 0f;       // 風速（m/s）
    public int arrowColor = 0xFF000000;  // 箭頭顏色
    public int backgroundColor = 0;  // 背景顏色
    public float oscillationAngle = 8f;  // 晃動角度（度），0表示不晃動
    public boolean animationEnabled = true;  // 是否啟用動畫
    /**
     * This is null when nothing is animating; it is cleared after each cancel.
     */
    public ValueAnimator oscillator;  // 晃動動畫
    public float oscillationOffset = 0f;  // 晃動偏移角度

    public final Paint arrowPaint;
    public final Paint backgroundPaint;
    public final Path arrowPath;
    public final WindLevelCounts speedBarbs;

    public WindDirectionView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // 讀取 XML 屬性
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttributeIds.WindDirectionView);
            // The attribute defaults match the field initializers, so null attrs leave the same
            // state.
            displayMode = a.getInt(WidgetAttributeIds.WindDirectionView_displayMode, 0);
            windDirection = a.getFloat(WidgetAttributeIds.WindDirectionView_windDirection, 0f);
            windSpeed = a.getFloat(WidgetAttributeIds.WindDirectionView_windSpeed, 0f);
            arrowColor = a.getColor(WidgetAttributeIds.WindDirectionView_arrowColor, 0xFF000000);
            backgroundColor = a.getColor(WidgetAttributeIds.WindDirectionView_backgroundColor, 0);
            oscillationAngle = a.getFloat(WidgetAttributeIds.WindDirectionView_oscillationAngle, 8f);
            animationEnabled = a.getBoolean(WidgetAttributeIds.WindDirectionView_animationEnabled, true);
            // recycle is called only after every value has been read.
            a.recycle();
        }

        // 初始化畫筆
        arrowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The paints are built after the attributes are read, so they pick up the XML colours.
        arrowPaint.setColor(arrowColor);
        arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        arrowPaint.setStrokeCap(Paint.Cap.ROUND);
        arrowPaint.setStrokeWidth(3f);

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.FILL);

        arrowPath = new Path();

        // The counts are zeroed and then filled from the initial windSpeed by updateBarbCounts.
        WindLevelCounts counts = new WindLevelCounts(0);
        counts.large = 0;
        counts.medium = 0;
        counts.small = 0;
        speedBarbs = counts;
        updateBarbCounts();
    }

    /**
     * 計算風速對應的風羽數量
     */
    public final void updateBarbCounts() {
        // 風速單位：m/s → 節（knots）
        // 1 m/s = 1.9438 節
        float speedInKnots = windSpeed / 0.5144f;

        // 四捨五入到最接近的5的倍數
        int roundedSpeed = Math.round(speedInKnots / 5) * 5;

        // Speed is rounded to the nearest 5 knots, then split into 50s, 10s and 5s. For example,
        // 12 m/s is 23.3 kn, and 23.3/5 = 4.67 rounds to 5, giving 25 kn: 0 pennants, 2 long
        // strokes and 1 short stroke. 30 m/s is 58.3 kn, which rounds to 60: 1 pennant, 1 long
        // stroke and 0 short strokes.
        speedBarbs.large = roundedSpeed / 50;  // 三角形
        roundedSpeed %= 50;
        speedBarbs.medium = roundedSpeed / 10; // 長線
        roundedSpeed %= 10;
        speedBarbs.small = roundedSpeed / 5;   // 短線
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Animation starts only when it is enabled and the angle is positive; startOscillation
        // itself skips the start if an animator is already running.
        if (animationEnabled && oscillationAngle > 0f) {
            startOscillation();
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (oscillator != null) {
            oscillator.cancel();
            oscillator = null;
        }
        // The offset is reset so a later redraw shows the exact direction.
        oscillationOffset = 0f;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();
        int centerX = width / 2;
        int centerY = height / 2;

        // 背景色有 alpha 時畫圓形底
        if ((backgroundColor & 0xFF000000) != 0) {
            // Only the alpha byte is tested: any colour with non-zero alpha gets a filled circle
            // touching the shorter side.
            float radius = Math.min(width, height) / 2f;
            canvas.drawCircle(centerX, centerY, radius, backgroundPaint);
        }

        // 保存畫布狀態
        canvas.save();

        // 平移到中心點
        canvas.translate(centerX, centerY);

        // 旋轉到風向角度
        canvas.rotate(windDirection + oscillationOffset);

        // 根據模式繪製風向圖示
        if (displayMode == 0) {
            // Both helpers draw around (0,0) with negative y as up. The earlier rotate turns them
            // clockwise by windDirection plus the offset, and restore then undoes the translate
            // and rotate.
            drawCircleAndArrow(canvas);
        } else {
            drawWindBarbs(canvas);
        }

        // 恢復畫布狀態
        canvas.restore();
    }

    /**
     * 模式 0：實心箭頭（柄＋三角形頭部），以圓心為中心
     */
    private void drawCircleAndArrow(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float maxSize = Math.min(width, height) * 0.7f;

        // With a shorter side of 100 px, maxSize is 70, the width 17.5 and the length 56. The
        // 7-wide stem runs from y −28 down to joinY = 28 − 21 = 7, and the triangle runs from
        // there to its point at 28, so at rotation 0 the point faces down.
        float arrowWidth = maxSize * 0.25f;
        float arrowLength = maxSize * 0.8f;

        arrowPath.reset();

        // 箭頭柄（上半，從頂點向下長）
        float stemWidth = arrowWidth * 0.4f;
        float halfStem = stemWidth / 2;
        float halfWidth = arrowWidth / 2;
        float tipY = -arrowLength / 2;
        float joinY = arrowLength / 2 - maxSize * 0.3f;  // 柄與箭頭頭部交接的 y
        // 柄：從頂點寬度 stemWidth 矩形向下到 joinY
        arrowPath.moveTo(-halfStem, tipY);
        arrowPath.lineTo(halfStem, tipY);
        arrowPath.lineTo(halfStem, joinY);
        arrowPath.lineTo(-halfStem, joinY);
        // The stem and the head are separate closed subpaths of one path, filled and stroked in a
        // single draw.
        arrowPath.close();

        // 箭頭頭部（下半，三角形 joinY 處寬 arrowWidth，收束到尖端）
        arrowPath.moveTo(-halfWidth, joinY);
        arrowPath.lineTo(0, arrowLength / 2);   // 尖端（中心 x=0）
        arrowPath.lineTo(halfWidth, joinY);
        arrowPath.close();

        // 填充並描邊
        canvas.drawPath(arrowPath, arrowPaint);
    }

    /**
     * 模式2：繪製風羽符號
     */
    private void drawWindBarbs(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        float maxSize = Math.min(width, height) * 0.7f;

        // 如果風速太小，繪製圓圈
        if (windSpeed < 0.25f) {
            // Below 0.25 m/s a stroked circle of 0.15·maxSize replaces the staff. The style is
            // then set back to FILL_AND_STROKE, because the arrow and pennants use the same paint.
            arrowPaint.setStyle(Paint.Style.STROKE);
            arrowPaint.setStrokeWidth(3f);
            canvas.drawCircle(0, 0, maxSize * 0.15f, arrowPaint);
            arrowPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            return;
        }

        // 繪製主風桿（從中心往上）
        float mainLength = maxSize * 0.8f;
        // The staff runs from the centre to 0.8·maxSize upward. Symbols are stacked from just
        // below its tip toward the centre: pennants first, then long strokes, then short strokes.
        canvas.drawLine(0, 0, 0, -mainLength, arrowPaint);

        // 風羽參數
        float shortBarbLength = maxSize * 0.25f; // 三角形寬度與短線長度
        float barbLength = maxSize * 0.35f;    // 長線長度
        float barbSpacing = maxSize * 0.12f;   // 風羽間距

        // 從頂部開始繪製
        float yPos = -mainLength + barbSpacing;

        // 繪製50節風羽（三角形）- 向右側繪製
        for (int i = 0; i < speedBarbs.large; i++) {
            // Each pennant is a triangle on the staff reaching shortBarbLength to the right; the
            // next symbol starts 1.8 spacings lower to leave room for it.
            float triangleHeight = mainLength * 0.2f;

            Path triangle = new Path();
            triangle.moveTo(0, yPos);                           // 頂點在主風桿
            triangle.lineTo(shortBarbLength, yPos - triangleHeight * 0.5f);  // 外側點
            triangle.lineTo(0, yPos + triangleHeight);          // 底點在主風桿
            triangle.close();

            canvas.drawPath(triangle, arrowPaint);
            yPos += barbSpacing * 1.8f;
        }

        // 繪製10節風羽（長線）- 向右側繪製
        for (int i = 0; i < speedBarbs.medium; i++) {
            // 0.866 and 0.5 are the cosine and sine of 30°, slanting each stroke up and to the
            // right toward the staff tip.
            float barbWidth = barbLength * 0.866f;  // cos(30°)
            float barbHeight = barbLength * 0.5f;   // sin(30°)

            canvas.drawLine(0, yPos, barbWidth, yPos - barbHeight, arrowPaint);
            yPos += barbSpacing;
        }

        // 繪製5節風羽（短線）- 向右側繪製
        for (int i = 0; i < speedBarbs.small; i++) {
            float barbWidth = shortBarbLength * 0.866f;
            float barbHeight = shortBarbLength * 0.5f;

            canvas.drawLine(0, yPos, barbWidth, yPos - barbHeight, arrowPaint);
            yPos += barbSpacing;
        }
    }

    /**
     * 開始晃動動畫
     */
    public final void startOscillation() {
        // 動畫進行中則不重啟
        if (oscillator != null && oscillator.isRunning()) {
            // Returning while an animator runs stops repeated calls from stacking animators.
            return;
        }

        // 更快更平滑的來回晃動動畫
        oscillator = ValueAnimator.ofFloat(-oscillationAngle, oscillationAngle);
        oscillator.setDuration(800);  // 固定0.8秒快速晃動
        oscillator.setRepeatCount(ValueAnimator.INFINITE);
        oscillator.setRepeatMode(ValueAnimator.REVERSE);
        oscillator.setInterpolator(new AccelerateDecelerateInterpolator());
        oscillator.addUpdateListener(animation -> {
            // Each frame stores the offset that onDraw adds to windDirection.
            oscillationOffset = (float) animation.getAnimatedValue();
            invalidate();
        });
        oscillator.start();
    }

    // Public API 方法

    public void setWindDirection(float degrees) {
        // Java's % keeps the sign: 370 gives 10, and −30 stays −30, which rotate treats the same
        // as 330.
        this.windDirection = degrees % 360;
        invalidate();
    }

    public void setWindSpeed(float speed) {
        this.windSpeed = speed;
        // The counts are recomputed here because onDraw reads only speedBarbs.
        updateBarbCounts();
        invalidate();
    }

    public void setDisplayMode(int mode) {
        this.displayMode = mode;
        invalidate();
    }

    public void setArrowColor(int color) {
        this.arrowColor = color;
        this.arrowPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        // super is not called, so the colour is used only for the circle drawn in onDraw.
        this.backgroundColor = color;
        this.backgroundPaint.setColor(color);
        invalidate();
    }

    public void setOscillationAngle(float angle) {
        this.oscillationAngle = angle;
        // When enabled and attached, the old animator is cancelled first, because startOscillation
        // would otherwise keep a running one with the old range. In other cases the new angle
        // takes effect at the next attach.
        if (animationEnabled && isAttachedToWindow()) {
            if (oscillator != null) {
                oscillator.cancel();
                oscillator = null;
            }
            oscillationOffset = 0f;
            if (angle > 0f) {
                startOscillation();
            }
        }
    }

    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
        // If an animator is already running, startOscillation leaves it alone. Disabling cancels
        // it and zeroes the offset so the icon rests on windDirection.
        if (enabled && oscillationAngle > 0f && isAttachedToWindow()) {
            startOscillation();
            return;
        }
        if (oscillator != null) {
            oscillator.cancel();
            oscillator = null;
        }
        oscillationOffset = 0f;
    }

    public float getWindDirection() {
        return windDirection;
    }

    public float getWindSpeed() {
        return windSpeed;
    }

    public int getDisplayMode() {
        return displayMode;
    }

    public int getArrowColor() {
        return arrowColor;
    }

    public float getOscillationAngle() {
        return oscillationAngle;
    }
}
