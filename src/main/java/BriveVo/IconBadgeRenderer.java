package BriveVo;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;

import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.util.Arrays;

/**
 * 圖示泡泡：以圓角矩形底、描邊與居中多行粗體文字繪成 {@link Bitmap}，並依外觀設定與文字快取。
 */
public final class IconBadgeRenderer extends Refreshable {

    public static final BitmapLruCache BITMAP_CACHE = new BitmapLruCache(4 * 1024 * 1024);

    /** 框內文字：黑色（與 {@link #strokeColor} 描邊配色分離） */
    private static final int TEXT_FILL_COLOR = Color.BLACK;

    public final GradientDrawable background;

    public int fillColor = Color.WHITE;
    public boolean highlighted = false;
    /** false：純色 {@link #fillColor}；true：{@link #gradientColors} + {@link #gradientOrientation} */
    public boolean gradientFill = false;
    public int[] gradientColors = null;
    public GradientDrawable.Orientation gradientOrientation = GradientDrawable.Orientation.LEFT_RIGHT;
    public final int paddingY = 8;
    public final int paddingX = 2;
    public final int strokeColor = Color.WHITE;
    public final Context context2;

    public IconBadgeRenderer(Context context) {
        super(context, 3);
        this.context2 = context;

        background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        background.setColor(fillColor);
    }

    /** 設定底色，並套用於矩形底（Drawable 路徑） */
    @Override
    public final void setBubbleColor(int color) {
        this.fillColor = color;
        if (background != null) {
            background.setColor(color);
        }
    }

    public final void applyStyle(MyIconStyle style) {
        if (this.context2 == null) {
            applyStyle(2);
            return;
        }
        this.gradientFill = false;
        this.gradientColors = null;
        setBubbleColor(this.resolveStyleColor(style));
    }

    public final int resolveStyleColor(MyIconStyle style) {
        if (this.context2 == null) {
            return Color.rgb(119, 119, 119);
        }
        return this.context2.getColor(IconStylePalette.getStyleColorRes(style));
    }

    public final android.graphics.Bitmap renderLabel(CharSequence text) {
        StringBuilder keyBuilder = new StringBuilder(96);
        keyBuilder.append(fillColor).append('|');
        keyBuilder.append(highlighted ? 1 : 0).append('|');
        keyBuilder.append(gradientFill ? 1 : 0).append('|');
        keyBuilder.append(gradientColors != null ? Arrays.toString(gradientColors) : "n").append('|');
        keyBuilder.append(gradientOrientation).append('|');
        keyBuilder.append(paddingY).append('|').append(paddingX).append('|').append(strokeColor);
        keyBuilder.append("|0|0.0|0.0|0");
        keyBuilder.append('\u0001').append(text == null ? "" : ((String) text).toString());
        final String cacheKey = keyBuilder.toString();
        Bitmap cached = (Bitmap) BITMAP_CACHE.get(cacheKey);
        if (cached != null && !cached.isRecycled()) {
            return cached;
        }

        final float density = context2.getResources().getDisplayMetrics().density;
        final int paddingXPx = (int) (paddingX * density);
        final int cornerRadiusPx = (int) (8 * density);
        final int paddingYPx = (int) (paddingY * density);

        Paint textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(14 * density);
        textPaint.setColor(TEXT_FILL_COLOR);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);

        String content = text != null ? ((String) text).toString() : "";
        Rect textRect = new Rect();
        textPaint.getTextBounds(content, 0, content.length(), textRect);

        String[] lines = content.split("\n");
        int maxWidth = 0;
        for (String line : lines) {
            Rect lineRect = new Rect();
            textPaint.getTextBounds(line, 0, line.length(), lineRect);
            maxWidth = Math.max(maxWidth, lineRect.width());
        }
        int lineSpacing = (int) (4 * density);
        int contentWidth = maxWidth + paddingXPx * 2 + paddingYPx * 2;
        int contentHeight = textRect.height() * lines.length + lineSpacing * (lines.length - 1) + paddingXPx * 2 + paddingYPx * 2;

        Bitmap bitmap = Bitmap.createBitmap(contentWidth, contentHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        RectF rect = new RectF(paddingXPx, paddingXPx, contentWidth - paddingXPx, contentHeight - paddingXPx);
        if (gradientFill && gradientColors != null && gradientColors.length >= 2) {
            Shader shader;
            if (gradientOrientation == GradientDrawable.Orientation.LEFT_RIGHT) {
                shader = new LinearGradient(
                        rect.left, 0f, rect.right, 0f, gradientColors, null, Shader.TileMode.CLAMP
                );
            } else {
                shader = new LinearGradient(
                        0f, rect.top, 0f, rect.bottom, gradientColors, null, Shader.TileMode.CLAMP
                );
            }
            fillPaint.setShader(shader);
        } else {
            fillPaint.setColor(fillColor);
        }
        canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, fillPaint);

        Paint strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(paddingXPx);
        strokePaint.setColor(strokeColor);
        canvas.drawRoundRect(rect, cornerRadiusPx, cornerRadiusPx, strokePaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        float x = contentWidth / 2f;
        float y = paddingXPx + paddingYPx + textRect.height();

        Paint strokeTextPaint = new Paint();
        strokeTextPaint.setAntiAlias(true);
        strokeTextPaint.setTextSize(14 * density);
        strokeTextPaint.setTextAlign(Paint.Align.CENTER);
        strokeTextPaint.setTypeface(Typeface.DEFAULT_BOLD);
        strokeTextPaint.setStyle(Paint.Style.STROKE);
        strokeTextPaint.setStrokeWidth(3 * density);
        strokeTextPaint.setColor(Color.WHITE);

        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(TEXT_FILL_COLOR);
        for (String line : lines) {
            canvas.drawText(line, x, y, strokeTextPaint);
            canvas.drawText(line, x, y, textPaint);
            y += textRect.height() + lineSpacing;
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            BITMAP_CACHE.put(cacheKey, bitmap);
        }
        return bitmap;
    }

}
