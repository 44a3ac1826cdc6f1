/*
 * Custom FrameLayout that shows a temperature as a rounded whole number, with a separate
 * minus-sign view and an optional degree sign. The value -99 is a sentinel for "no value" and is
 * displayed as "--". setTemperature parses text and passes it to setTemperatureValue. That method
 * either shows the value at once or, when animation is on and the rounded values differ, posts a
 * TemperatureAnimator on a main-looper handler. The animator field holds at most one pending
 * animation: a reset, disabling animation or starting a new animation first removes its callbacks.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.town;

import BriveVo.TemperatureAnimator;
import BriveVo.AdListListener;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.CardAttributeIds;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 溫度顯示自訂 View
 * 用於顯示溫度數值和單位
 * 支援動畫效果
 */
public class TemperatureView extends FrameLayout implements AdListListener {

    // UI Components
    public final TextView temperatureText;
    /**
     * Unlike minusText, this view is used without a null check.
     */
    public final TextView unitText;
    /**
     * May be absent from the layout; every use is null-checked.
     */
    public final TextView minusText;
    
    // Configuration
    public boolean showUnit = true;
    public int unitType = 0;
    /**
     * Sizes are in pixels, as read by getDimension; any non-positive value keeps the size set in
     * the layout.
     */
    public float temperatureTextSize = -1; // -1 表示使用預設尺寸
    public float unitTextSize = -1; // -1 表示使用預設尺寸
    
    // Animation
    public boolean animationEnabled = false; // 動畫預設關閉
    /**
     * Read from XML without checks, while setAnimationDelay accepts only positive values.
     */
    public long animationDelay = 200; // 動畫逐步遞增時間間隔（毫秒），預設為200毫秒
    public final Handler handler;
    public TemperatureAnimator animator;
    /**
     * Sentinel for "no value". A real reading of exactly -99 also displays "--" and is never
     * animated to or from.
     */
    public float temperatureValue = -99; // 當前顯示的溫度值
    /**
     * Set true when an animation is posted and false by resetTemperature or by disabling
     * animation.
     */
    public boolean animating = false;
    
    /**
     * 從 XML 佈局文件創建 TemperatureView
     * 
     * @param context Android Context
     * @param attrs XML 屬性集合
     */
    public TemperatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // 載入佈局
        LayoutInflater.from(context).inflate(LayoutIds.view_temperature, this, true);
        
        // 初始化 UI 組件
        temperatureText = findViewById(ResourceIds3.tv_temperature);
        unitText = findViewById(ResourceIds3.tv_unit);
        minusText = findViewById(ResourceIds3.tv_minus);
        
        // 解析 XML 屬性
        if (attrs != null) {
            // The TypedArray is recycled in finally so it is returned even if reading an attribute
            // throws.
            TypedArray a = context.obtainStyledAttributes(attrs, CardAttributeIds.TemperatureView);
            try {
                showUnit = a.getBoolean(CardAttributeIds.TemperatureView_showUnit, true);
                unitType = a.getInt(CardAttributeIds.TemperatureView_unitType, 0);
                temperatureTextSize = a.getDimension(CardAttributeIds.TemperatureView_temperatureTextSize, -1);
                unitTextSize = a.getDimension(CardAttributeIds.TemperatureView_unitTextSize, -1);
                animationEnabled = a.getBoolean(CardAttributeIds.TemperatureView_animationEnabled, animationEnabled);
                // The XML attribute is an int, so the default is narrowed for the lookup and the
                // result widened back to long.
                animationDelay = (long) a.getInt(CardAttributeIds.TemperatureView_animationDelay, (int) animationDelay);
            } finally {
                a.recycle();
            }
        }
        // A main-looper handler makes every animation step run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // 應用設置
        if (temperatureTextSize > 0) {
            temperatureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, temperatureTextSize);
        }
        if (unitTextSize > 0) {
            unitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
            if (minusText != null) {
                minusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, unitTextSize);
            }
        }

        // The view starts with the degree sign set by showUnit and the text showing "--".
        updateUnitVisibility();
        resetTemperature();
    }
    
    /**
     * 設置 showUnit
     * 
     * @param showUnit 是否顯示單位
     */
    public void setShowUnit(boolean showUnit) {
        this.showUnit = showUnit;
        updateUnitVisibility();
    }

    private void setMinusVisible(boolean visible) {
        if (minusText != null) {
            minusText.setVisibility(visible ? VISIBLE : GONE);
        }
    }
    /**
     * 根據設置更新單位顯示
     */
    public final void updateUnitVisibility() {
        // The same degree sign is written whatever unitType holds; only showUnit decides whether
        // it is visible.
        if (showUnit) {
            unitText.setText("°");
            unitText.setVisibility(View.VISIBLE);
        } else {
            unitText.setVisibility(View.GONE);
        }
    }

    /**
     * 設置單位類型
     * @param unitType 單位類型
     */
    public void setUnitType(int unitType) {
        this.unitType = unitType;
        updateUnitVisibility();
    }
    
    /**
     * 設置溫度文字大小
     * 
     * @param textSize 文字大小（像素）
     */
    public void setTemperatureTextSize(float textSize) {
        // Non-positive sizes are ignored, so the current size stays in place.
        if (textSize > 0) {
            this.temperatureTextSize = textSize;
            temperatureText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }
    
    /**
     * 設置單位文字大小
     * 
     * @param textSize 文字大小（像素）
     */
    public void setUnitTextSize(float textSize) {
        if (textSize > 0) {
            this.unitTextSize = textSize;
            unitText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            if (minusText != null) {
                minusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
        }
    }
    
    /**
     * 設置動畫開關
     * 
     * @param enabled 是否啟用動畫
     */
    public void setAnimationEnabled(boolean enabled) {
        this.animationEnabled = enabled;
        // Disabling cancels any pending step, and the text keeps whatever it last showed.
        if (!enabled) {
            if (animator != null) {
                handler.removeCallbacks(animator);
                animator = null;
            }
            animating = false;
        }
    }
    
    /**
     *   設置動畫逐步遞增時間間隔
     *   
     * @param delay 時間間隔（毫秒）
     */
    public void setAnimationDelay(long delay) {
        if (delay > 0) {
            this.animationDelay = delay;
        }
    }
    
    /**
     * 設置溫度文字
     * 
     * @param temperature 溫度文字
     */
    public void setTemperature(String temperature) {
        // Null or empty text shows "--". Parsed text such as "-3.4" becomes -3.4 and displays as a
        // minus sign with "3"; unparseable text such as "N/A" also resets to "--".
        if (TextUtils.isEmpty(temperature)){
            resetTemperature();
            return ;
        }
        try {
            //嘗試以數字轉換，轉換失敗就重置溫度
            setTemperatureValue(Float.parseFloat(temperature));
        }catch (NumberFormatException e){
            resetTemperature();
        } catch (Exception ex) {
            ex.getMessage();
            resetTemperature();
        }
    }
    
    /**
     * 設置溫度數值（支援動畫）
     * 
     * @param targetValue 目標溫度值
     */
    public void setTemperatureValue(float targetValue) {
        try {
            String.format("setTemperatureValue: %f -> %f", temperatureValue, targetValue);
            // Shown at once when animation is off, when the rounded values match (23.4 to 22.6
            // both round to 23), or when either side is the -99 sentinel. 23.4 to 23.6 rounds 23
            // to 24 and is animated.
            if (!animationEnabled || Math.round(temperatureValue) == Math.round(targetValue) || temperatureValue == -99 || targetValue == -99) {
                // 當沒有啟用動畫，更新前後的溫度整數一樣時，直接顯示新數值
                this.temperatureValue = targetValue;
                updateTemperatureText();
            } else {
                // 啟用動畫，啟動逐步遞增動畫
                animateTemperature(this.temperatureValue, targetValue);
            }
        } catch (Exception ex) {
            ex.getMessage();
            resetTemperature();
        }
    }
    
    /**
     * 設置溫度數值
     * 注意：實際顯示時會進行四捨五入處理
     *
     * @param temperature 溫度數值
     */
    public void setTemperatureValue(int temperature) {
        // The int goes through the float path, so the same animation rules apply.
        setTemperatureValue(  (float) temperature);
    }

    /**
     * 重置溫度為 --（停止動畫）
     */
    public final void resetTemperature() {
        // Removing the pending animator first stops it from writing over the "--".
        if (animator != null) {
            handler.removeCallbacks(animator);
            animator = null;
        }
        animating = false;
        temperatureValue = -99;
        updateTemperatureText();
    }
    
    /**
     * 啟動逐步遞增動畫
     * 
     * @param startValue 起始值
     * @param targetValue 目標值
     */
    public final void animateTemperature(float startValue, float targetValue) {
        // Any running animation is cancelled before a new one starts. The steps run between
        // rounded integers, e.g. 20.2 to 23.8 goes 20 to 24 with direction +1.
        if (animationEnabled && startValue != targetValue) {
            // 停止之前的動畫
            if (animator != null) {
                handler.removeCallbacks(animator);
                animator = null;
            }

            animating = true;

            // 計算起始和目標整數值（動畫基於整數遞增）
            int start = Math.round(startValue);
            int target = Math.round(targetValue);

            // 決定遞增方向
            int direction = (start < target) ? 1 : -1;

            String.format("Starting animation: %d -> %d (step: %d)", start, target, direction);

            animator = new TemperatureAnimator(this, start, target, targetValue, direction);
            // post schedules the first step for a later turn of the main loop, not during this
            // call.
            handler.post(animator);
            return;
        }
        // 未啟用動畫或數值相同時直接顯示
        temperatureValue = targetValue;
        updateTemperatureText();
    }
    
    /**
     * 更新溫度文字顯示
     */
    public final void updateTemperatureText() {
        // Math.round rounds halves upward, so -2.5 shows a minus and "2", and -0.4 shows "0" with
        // no minus. The sign lives in minusText, so the number itself is always shown without a
        // sign.
        if (temperatureValue == -99) {
            setMinusVisible(false);
            temperatureText.setText("--");
        } else {
            int displayValue = Math.round(temperatureValue);
            setMinusVisible(displayValue < 0);
            String displayText = String.valueOf(Math.abs(displayValue));
            temperatureText.setText(displayText);
        }
    }

    @Override
    public final void applyForegroundColor(int inset) {
        AdListListener.applyTextColor(this, inset);
    }

    @Override
    public final void resetForegroundColor() {
        AdListListener.resetTextColor(this);
    }

    /**
     *  獲取溫度數值
     * 
     * @return 溫度值（float）
     */
    public float getTemperatureValue() {
        return temperatureValue;
    }

    /**
     *  獲取溫度數值標準格式（整數）
     * 
     * @return 溫度值
     */
    public String getTemperature() {
        // Unlike the displayed text, this string keeps the sign, e.g. -3.4 returns "-3".
        if (temperatureValue == -99) {
            return "--";
        }
        return String.valueOf(Math.round(temperatureValue));
    }
    /**
     *  獲取溫度單位
     *
     * @return 溫度單位
     */
    public int getUnitType() {
        return unitType;
    }

    /**
     * 獲取動畫逐步遞增時間間隔
     * 
     * @return 動畫逐步遞增時間間隔
     */
    public long getAnimationDelay() {
        return animationDelay;
    }
}
