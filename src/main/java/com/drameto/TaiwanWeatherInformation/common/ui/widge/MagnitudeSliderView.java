/*
 * Draws a horizontal slider on a Canvas for picking a whole-number magnitude threshold from
 * minMagnitude to maxMagnitude, with a label and tick above each step. onTouchEvent tells a tap
 * from a horizontal drag using the system touch slop. Both feed updateValueAt, which turns an X
 * position into selectedIndex, saves the value to the settings store when the listener is an
 * EarthquakeSettingsListener, and passes the new label to the listener. finishDrag ends each
 * gesture and logs an analytics event when the value differs from the one at touch down.
 * onSizeChanged builds the gradient shader that onDraw paints on the main track.
 */
package com.drameto.TaiwanWeatherInformation.common.ui.widge;

import BriveVo.IntensityColors;
import BriveVo.EarthquakeSettingsListener;
import BriveVo.MagnitudeChangedListener;
import BriveVo.MagnitudeCommittedListener;
import BriveVo.MessageFormatter;
import BriveVo.SettingsStore;
import BriveVo.TextKey;
import BriveVo.WidgetAttributeIds;
import BriveVo.AnalyticsEvents;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 震度/規模滑桿元件
 * 使用 Android Canvas 繪製的自訂滑桿元件
 */
public class MagnitudeSliderView extends FrameLayout {

    // 自訂 Paint
    public final Paint progressPaint;
    public final Paint thumbPaint;
    public final Paint thumbStrokePaint;
    public final Paint labelPaint;
    public final Paint tickPaint;
    public final Paint baseTrackPaint; // 底層黑色陰影軌道
    public final RectF trackRect;

    // 尺寸配置
    public final int trackHeight;
    public final int thumbRadius;
    public final int labelTextSize;
    public final int sliderTopOffset;

    // 狀態
    public int selectedIndex = 0; // 當前位置的索引 (0 ~ size-1)
    /**
     * minMagnitude and maxMagnitude are inclusive bounds. With the defaults 0 and 7 there are
     * eight positions, and selectedIndex 0 means magnitude 0.
     */
    public int minMagnitude = 0;
    public int maxMagnitude = 7;
    public float touchX = -1; // 追蹤觸控 X 座標以繪製拖曳中的指示器
    public boolean dragging = false;
    /**
     * The ACTION_DOWN coordinates, against which later movement is compared with touchSlop.
     */
    public float touchDownX;
    public float touchDownY;
    /**
     * The index held when the finger went down, or -1 outside a gesture. finishDrag compares it
     * with selectedIndex to decide whether the gesture changed the value.
     */
    public int pendingIndex = -1;
    public final int touchSlop;
    /**
     * Becomes true only at the end of the constructor, so a setValue call made while reading XML
     * attributes skips invalidate.
     */
    public boolean initialized = false;

    // 動態計算的道路畫筆
    public Paint leftTrackPaint;
    /**
     * Both end-stub paints are created on the first draw and recoloured on every draw.
     */
    public Paint rightTrackPaint;

    // 監聽器
    public MagnitudeChangedListener listener;
    public MagnitudeCommittedListener committedListener;

    public MagnitudeSliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);

        // 初始化手勢處理
        android.view.ViewConfiguration vc = android.view.ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();

        // 取得螢幕密度
        float density = context.getResources().getDisplayMetrics().density;
        // Sizes are dp values converted to pixels and truncated. At density 2.0 the track is 32
        // px, the thumb radius 24 px and the label-to-track gap 60 px.
        trackHeight = (int) (16 * density); // 軌道高度
        thumbRadius = (int) (12 * density); // 滑塊外圈半徑
        labelTextSize = (int) (trackHeight); // 文字大小與軌道一致

        sliderTopOffset = (int) (30 * density); // 滑動區域與文字的距離

        // 初始化 Paints
        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);

        thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setStyle(Paint.Style.FILL);
        thumbPaint.setColor(Color.WHITE);

        thumbStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbStrokePaint.setStyle(Paint.Style.STROKE);
        thumbStrokePaint.setStrokeWidth(3 * density);
        thumbStrokePaint.setColor(Color.parseColor("#1976D2")); // 深藍色邊框

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        // 使用系統主題文字顏色，確保在不同主題下適配
        TypedArray ta = context.obtainStyledAttributes(new int[]{android.R.attr.textColorPrimary});
        // Falls back to black when the theme does not define textColorPrimary. The TypedArray is
        // recycled once the value is read.
        int textColorPrimary = ta.getColor(0, Color.BLACK);
        ta.recycle();
        labelPaint.setColor(textColorPrimary);

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStyle(Paint.Style.STROKE);
        tickPaint.setStrokeWidth(1 * density);
        tickPaint.setColor(textColorPrimary);
        tickPaint.setAlpha(100); // 透明度 0-255，設為 40% 避免刻度線太粗

        baseTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        baseTrackPaint.setStyle(Paint.Style.FILL);
        baseTrackPaint.setColor(Color.parseColor("#505050")); // 深灰色底層
        baseTrackPaint.setAlpha(220); // 透明度 0-255

        trackRect = new RectF();

        // 讀取 XML 屬性
        if (attrs != null) {
            // min and max are read before initialMagnitude, so setValue checks the initial value
            // against the XML range. A value that is out of range or not an integer leaves index
            // 0.
            TypedArray a = context.obtainStyledAttributes(attrs, WidgetAttributeIds.MagnitudeSliderView);
            minMagnitude = a.getInt(WidgetAttributeIds.MagnitudeSliderView_minMagnitude, 0);
            maxMagnitude = a.getInt(WidgetAttributeIds.MagnitudeSliderView_maxMagnitude, 7);
            String initialMag = a.getString(WidgetAttributeIds.MagnitudeSliderView_initialMagnitude);
            if (initialMag != null) {
                setValue(initialMag);
            }
            a.recycle();
        }

        initialized = true;
    }

    /**
     * Number of whole-number steps, counting both ends: 0..7 gives 8.
     */
    private int getPositionCount() {
        return maxMagnitude - minMagnitude + 1;
    }

    /**
     * 動態產生漸層
     */
    private void setupGradient(int width) {
        // Builds one colour stop per position, spaced evenly from 0 to 1. With 0..7 the stops sit
        // at 0, 1/7, …, 1, and each colour is sampled at the middle of its step, for example 3.5
        // for position 3.
        int posCount = getPositionCount();
        int[] colors = new int[posCount];
        float[] positions = new float[posCount];

        for (int i = 0; i < posCount; i++) {
            positions[i] = (float) i / (posCount - 1);
            float magVal = minMagnitude + i + 0.5f;
            colors[i] = IntensityColors.getMagnitudeColor(getContext(), magVal);
        }

        // The gradient runs from the thumb centre at the first position to the thumb centre at the
        // last. onDraw and updateValueAt use the same limits. CLAMP holds the end colours beyond
        // them.
        int left = getPaddingLeft() + thumbRadius;
        int right = width - getPaddingRight() - thumbRadius;

        LinearGradient gradient = new LinearGradient(
                left, 0, right, 0,
                colors, positions, Shader.TileMode.CLAMP
        );
        progressPaint.setShader(gradient);
    }

    /**
     * 根據觸控 X 座標更新當前選中的值
     */
    public final void updateValueAt(float x) {
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int rightThumb = thumbRadius;

        int left = paddingLeft + rightThumb;
        int right = getWidth() - paddingRight - rightThumb;
        int trackWidth = right - left;

        // Example: with left 24 and right 424, x = 224 gives percent 0.5. With eight positions,
        // 0.5 × 7 = 3.5, which rounds to index 4. Touches past either end clamp to 0 or 1.
        float percent = (float) (x - left) / trackWidth;
        // 限制範圍
        percent = Math.max(0, Math.min(1, percent));

        int newIndex = Math.round(percent * (getPositionCount() - 1));

        // Both the settings write and the listener fire only when the index changes, so movement
        // within one step does nothing.
        if (newIndex != selectedIndex) {
            selectedIndex = newIndex;
            if (listener instanceof EarthquakeSettingsListener) {
                // getValue returns an integer string, so the stored float is a whole number, for
                // example 4.0.
                String value = getValue();
                // Only an EarthquakeSettingsListener has the magnitude stored here. Every
                // listener gets the new label below.
                float magnitude = Float.parseFloat(value);
                SettingsStore.getInstanceIfInitialized("earthquake_settings")
                        .putValue("earthquake_report_magnitude", magnitude, new TextKey("earthquake_report_magnitude"));
            }
            if (listener != null) {
                listener.onMagnitudeChanged(getDisplayText());
            }
        }
    }

    /**
     * 取得當前顯示的文字
     */
    public String getDisplayText() {
        // Magnitude 0 gets the fixed all-magnitudes label. Any other value goes to
        // MessageFormatter with a prefix and suffix.
        int mag = minMagnitude + selectedIndex;
        if (mag == 0) {
            return "所有規模";
        } else {
            return MessageFormatter.format(mag,"規模 ", " 以上");
        }
    }

    /**
     * 取得當前選中的數值
     * @return 數值編號 (1, 2, 3, ...) 或 "0" 表示所有
     */
    public String getValue() {
        // An absolute magnitude as a decimal string: with min 0 and index 4 this gives "4".
        return String.valueOf(minMagnitude + selectedIndex);
    }

    /**
     * Ends a gesture. It lets the parent intercept touches again and clears the drag state so
     * onDraw snaps the thumb back to selectedIndex, then redraws.
     */
    public final void finishDrag(boolean commit) {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        dragging = false;
        touchX = -1;
        invalidate();
        // The event is logged only when committing, a committed listener is set, a gesture has
        // started (pendingIndex ≥ 0) and the index differs from the one at touch down. Magnitudes
        // of 0 or less are labelled all_magnitudes, and labels are capped at 7.
        if (commit && committedListener != null && pendingIndex >= 0 && selectedIndex != pendingIndex) {
            String broadcastValue = getValue();
            try {
                int magnitude = Integer.parseInt(broadcastValue);
                AnalyticsEvents.logEvent("quake_report_magnitude", "eew_settings",
                        magnitude <= 0 ? "all_magnitudes" : "magnitude_" + Math.min(magnitude, 7) + "_or_higher");
            } catch (NumberFormatException e) {
                // ignore
            }
        }
        // Reset so that a later finishDrag without a new ACTION_DOWN logs nothing.
        pendingIndex = -1;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int rightThumb = thumbRadius;

        int left = paddingLeft + rightThumb;
        int right = width - paddingRight - rightThumb;
        int trackWidth = right - left;

        // Layout from the top: the label baseline sits at paddingTop plus labelTextSize, then
        // comes the sliderTopOffset gap, then the track. centerY is the middle of the track.
        int centerY = getPaddingTop() + labelTextSize + sliderTopOffset + (trackHeight / 2);

        // 繪製左側延長軌道 (最小值)
        int minMag = (int)minMagnitude;
        // The left stub runs from the left padding to the first thumb position in the colour of
        // the lowest step. The right stub mirrors it with the highest step.
        int leftColor = IntensityColors.getMagnitudeColor(getContext(), minMag + 0.5f);
        if (leftTrackPaint == null) {
            leftTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            leftTrackPaint.setStyle(Paint.Style.FILL);
        }
        leftTrackPaint.setColor(leftColor);
        
        RectF leftRect = new RectF(
                getPaddingLeft(),
                centerY - trackHeight / 2,
                left,
                centerY + trackHeight / 2);
        canvas.drawRect(leftRect, leftTrackPaint);

        // 繪製主進度軌道
        RectF progressRect = trackRect;
        // trackRect is reused so this rectangle is not allocated on every frame.
        progressRect.set(left, centerY - trackHeight / 2, right, centerY + trackHeight / 2);
        canvas.drawRect(progressRect, progressPaint);

        // 繪製右側延長軌道 (最大值)
        int maxMag = (int)maxMagnitude;
        int rightColor = IntensityColors.getMagnitudeColor(getContext(),maxMag + 0.5f);
        if (rightTrackPaint == null) {
            rightTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            rightTrackPaint.setStyle(Paint.Style.FILL);
        }
        rightTrackPaint.setColor(rightColor);
        
        RectF rightRect = new RectF(
                right,
                centerY - trackHeight / 2,
                width - getPaddingRight(),
                centerY + trackHeight / 2);
        canvas.drawRect(rightRect, rightTrackPaint);
        
        // 繪製選中部分的黑色陰影效果
        if (selectedIndex > 0) {
            float thumbX = left + (float) selectedIndex / (getPositionCount() - 1) * trackWidth;
            RectF shadowRect = new RectF(
                    getPaddingLeft(),
                    centerY - trackHeight / 2,
                    thumbX,
                    centerY + trackHeight / 2);
            canvas.drawRect(shadowRect, baseTrackPaint);
        }

        // 繪製刻度與文字
        int posCount = getPositionCount();
        // Each label and tick uses the same x formula as the resting thumb, so they line up with
        // the snap points. Each tick runs from 4 px below the label baseline to the top of the
        // track.
        for (int i = 0; i < posCount; i++) {
            float x = left + (float) i / (posCount - 1) * trackWidth;

            // 文字 (在滑動區域上方)
            canvas.drawText(String.valueOf(minMag + i),
                    x,
                    getPaddingTop() + labelTextSize,
                    labelPaint);

            // 刻度線 (在文字下方，軌道上方)
            canvas.drawLine(x,
                    getPaddingTop() + labelTextSize + 4,
                    x,
                    centerY - trackHeight / 2,
                    tickPaint);
        }

        // 繪製滑塊
        float thumbX;
        // While dragging, the thumb follows the finger, clamped to the track ends. Otherwise it
        // snaps to the selected position.
        if (dragging && touchX >= 0) {
            thumbX = Math.max(left, Math.min(right, touchX));
        } else {
            thumbX = left + (float) selectedIndex / (getPositionCount() - 1) * trackWidth;
        }

        // The fill is drawn before the stroke so the border sits on top.
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint);
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbStrokePaint);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // padding is how far the thumb reaches below the track, the radius minus half the track
        // height. At density 2 that is 24 − 16 = 8.
        int minHeight = trackHeight / 2;
        int padding = Math.max(0, thumbRadius - minHeight);
        // At density 2 with no view padding, this gives 32 + 60 + 32 + 8 = 132 px.
        int totalHeight = labelTextSize
                + sliderTopOffset
                + trackHeight
                + padding
                + getPaddingTop()
                + getPaddingBottom();

        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height;

        // EXACTLY takes the given size, AT_MOST caps the content height, and UNSPECIFIED uses the
        // content height. Width always takes the spec size.
        switch (heightMode) {
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            case MeasureSpec.AT_MOST:
                height = Math.min(totalHeight, heightSize);
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                height = totalHeight;
                break;
        }

        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The gradient's endpoints depend on the width, so the shader is rebuilt whenever the size
        // changes.
        super.onSizeChanged(w, h, oldw, oldh);
        // 尺寸改變時重新建立 Shader
        setupGradient(w);
    }

    @Override
    public final boolean performClick() {
        // Calls super so click handling and accessibility events run, and reports the click as
        // handled whatever super returns.
        super.performClick();
        return true;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Records the starting index and position. Returning true claims the gesture so
                // later MOVE and UP events reach this view.
                pendingIndex = selectedIndex;
                touchDownX = event.getX();
                touchDownY = event.getY();
                dragging = false;
                return true;

            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float moveDx = Math.abs(event.getX() - touchDownX);
                    float moveDy = Math.abs(event.getY() - touchDownY);
                    // A drag starts only once horizontal movement exceeds both the touch slop and
                    // the vertical movement. From then on the parent is asked not to intercept.
                    if (moveDx > touchSlop && moveDx > moveDy) {
                        dragging = true;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // 移動過程尚未確認是否為拖曳，暫時不更新 UI
                        return true;
                    }
                }
                // Once dragging, every move updates the value and redraws the thumb at the finger.
                touchX = event.getX();
                updateValueAt(touchX);
                invalidate();
                return true;

            case MotionEvent.ACTION_UP:
                float upDx = Math.abs(event.getX() - touchDownX);
                float upDy = Math.abs(event.getY() - touchDownY);
                // A tap, meaning no drag and movement within the slop on both axes, jumps straight
                // to the tapped position. A mostly vertical move that never became a drag changes
                // nothing.
                if (!dragging && upDx <= touchSlop && upDy <= touchSlop) {
                    updateValueAt(event.getX());
                }
                finishDrag(true);
                performClick(); // 這裡發出點擊事件，讓 AccessibilityManager 正常運作
                return true;

            case MotionEvent.ACTION_CANCEL:
                // A cancelled drag is committed, and a cancelled tap commits nothing.
                finishDrag(dragging);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 設定監聽器
     */
    public void setOnMagnitudeChangedListener(MagnitudeChangedListener listener) {
        this.listener = listener;
    }

    public void setOnMagnitudeCommittedListener(MagnitudeCommittedListener listener) {
        this.committedListener = listener;
    }

    /**
     * 設定初始數值
     */
    public void setValue(String value) {
        try {
            // The value is an absolute magnitude, converted to an index relative to min. With min
            // 0, "3" gives index 3, while "9" or "abc" leaves the selection unchanged. No listener
            // is notified here.
            int mag = Integer.parseInt(value);
            int index = mag - minMagnitude;
            if (index >= 0 && index < getPositionCount()) {
                selectedIndex = index;
                // Skips the redraw while the constructor is still running.
                if (initialized) {
                    invalidate();
                }
            }
        } catch (NumberFormatException e) {
            // ignore
        }
    }
}
