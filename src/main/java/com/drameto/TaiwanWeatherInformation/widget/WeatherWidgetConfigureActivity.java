/*
 * Lets the user configure one weather widget as a radio-button list, checking first that the
 * widget id passed in the launch intent belongs to WeatherWidgetProvider in this package. The
 * result stays cancelled unless it is replaced later, and the activity finishes at once when the
 * id fails the check. After the layout is inflated, the cancel and done buttons get click
 * listeners and a ConfigLoadTask runs through AppExecutors with the widget id. That task is handed
 * the activity, and addOptionView and showCurrentSetting are public so other code can add rows to
 * optionsGroup and refresh the current-setting row.
 */
package com.drameto.TaiwanWeatherInformation.widget;

import BriveVo.AppExecutors;
import BriveVo.BaseActivity2;
import BriveVo.ConfigClickListener;
import BriveVo.ConfigLoadTask;
import BriveVo.Layouts;
import com.google.android.material.radiobutton.MaterialRadioButton;
import BriveVo.ViewIds;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class WeatherWidgetConfigureActivity extends BaseActivity2 {

    /**
     * Same value as the platform's Activity.RESULT_CANCELED.
     */
    public static final int RESULT_CANCELED = 0;

    public int widgetId = AppWidgetManager.INVALID_APPWIDGET_ID;
    public RadioGroup optionsGroup;
    public Button doneButton;
    public String currentSetting;
    public int selectedOptionId = View.NO_ID;
    public int currentSettingButtonId = View.NO_ID;
    public int defaultOptionId = View.NO_ID;
    public int cancelOptionId = View.NO_ID;

    /**
     * A null side counts as empty and trim drops the joining space, so ("A", null) gives "A",
     * (null, "B") gives "B" and (null, null) gives "".
     */
    public static String joinWords(String a, String b) {
        String left = a == null ? "" : a;
        String right = b == null ? "" : b;
        return (left + " " + right).trim();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before any check so that finishing early or backing out leaves a cancelled result,
        // which tells the widget host that configuration did not complete.
        setResult(RESULT_CANCELED);
        Intent intent = getIntent();
        widgetId = intent != null
                ? intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID)
                : AppWidgetManager.INVALID_APPWIDGET_ID;

        // Only configure widgets that belong to this app's weather widget provider
        boolean ok = false;
        // Both the package and the provider class name must match, so an id of another provider or
        // app is refused; INVALID_APPWIDGET_ID skips the lookup and leaves ok false.
        if (widgetId != AppWidgetManager.INVALID_APPWIDGET_ID) {
            try {
                AppWidgetProviderInfo info = AppWidgetManager.getInstance(this).getAppWidgetInfo(widgetId);
                ok = info != null && info.provider != null
                        && getPackageName().equals(info.provider.getPackageName())
                        && WeatherWidgetProvider.class.getName().equals(info.provider.getClassName());
            } catch (Exception | Error ignored) {
                // Any failure of the lookup is handled the same as a foreign widget.
                ok = false;
            }
        }
        if (!ok) {
            finish();
            return;
        }

        setContentView(Layouts.activity_weather_widget_configure);
        optionsGroup = findViewById(ViewIds.widget_config_options);
        doneButton = findViewById(ViewIds.widget_config_done);
        // Cancel and done share ConfigClickListener and differ only by the int passed with the
        // activity.
        findViewById(ViewIds.widget_config_cancel).setOnClickListener(new ConfigClickListener(this, 0));
        doneButton.setOnClickListener(new ConfigClickListener(this, 1));

        // Runs after the views are found, so optionsGroup is already set when the task receives
        // the activity; the task gets the application context rather than the activity as its
        // context.
        AppExecutors.execute(new ConfigLoadTask(this, getApplicationContext(), widgetId, 5));
    }

    /**
     * Builds a full-width MaterialRadioButton with a fresh generated id and appends it to
     * optionsGroup, so optionsGroup must already be set. The id is returned so callers can match
     * it against the group's checked id.
     */
    public final int addOptionView(String title, String description) {
        MaterialRadioButton option = new MaterialRadioButton(this, null);
        int id = View.generateViewId();
        option.setId(id);
        option.setText(buildOptionLabel(title, description));
        // The dp values are scaled by screen density and truncated; at density 2.0 the 10 dp
        // vertical padding is 20 px and the 8 dp start inset is 16 px, with no end padding.
        int padding = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        int inset = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        option.setPadding(inset, padding, 0, padding);
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        optionsGroup.addView(option, params);
        return id;
    }

    /**
     * Saves label even when the current-setting row is missing; findViewById gives null when no
     * view has currentSettingButtonId, and the row is then left untouched. A null label shows a
     * fixed placeholder and disables the row, otherwise detail is shown when present and label
     * when not.
     */
    public final void showCurrentSetting(String label, String detail) {
        currentSetting = label;
        RadioButton button = (RadioButton) findViewById(currentSettingButtonId);
        if (button == null) {
            return;
        }
        if (label == null) {
            button.setText(buildOptionLabel("目前設定", "還沒選位置"));
            button.setEnabled(false);
            return;
        }
        button.setText(buildOptionLabel("目前設定", detail != null ? detail : label));
        button.setEnabled(true);
    }

    /**
     * Produces two lines: title as given, then description shrunk to 82% size and tinted with the
     * theme's secondary text color, falling back to gray. Both spans cover only the description,
     * from just after the newline to the end.
     */
    public final SpannableStringBuilder buildOptionLabel(String title, String description) {
        SpannableStringBuilder out = new SpannableStringBuilder(title);
        out.append('\n');
        int start = out.length();
        out.append(description);
        out.setSpan(new RelativeSizeSpan(0.82f), start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        TypedArray attrs = obtainStyledAttributes(new int[]{android.R.attr.textColorSecondary});
        int color;
        try {
            color = attrs.getColor(0, Color.GRAY);
        } finally {
            // Recycled in finally so the styled-attribute array is released even if reading the
            // color throws.
            attrs.recycle();
        }
        out.setSpan(new ForegroundColorSpan(color), start, out.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return out;
    }
}
