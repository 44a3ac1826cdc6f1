/*
 * Turns glyph codepoints from an icon font in assets into white icon bitmaps, either plain at 24dp
 * or on a filled circle at 64dp. initialize must succeed before the bitmap methods are used; it
 * loads the font and a name-to-codepoint map from a JSON asset into shared static fields. A failed
 * load is remembered and never retried. Both bitmap methods size text from display density and
 * centre the glyph from its measured bounds, returning null when the glyph has no visible bounds.
 */
package BriveVo;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 專用於從 assets 加載和管理 Material Icons 的工具類。
public abstract class MaterialIcons {
    /**
     * Holds at most 16 bitmaps, since LruCache counts each entry as one by default.
     */
    public static final LruCache<String, Bitmap> cache = new LruCache<>(16);
    public static Typeface typeface = null;
    public static Map<String, Integer> codepointMap = null;
    /**
     * Once set, initialize returns false on every later call without trying to load again.
     */
    public static boolean loadFailed = false;

    /**
     * 根據 codepoint 生成帶圓形底色的 64dp 圖示 Bitmap
     */
    public static Bitmap createBadgeBitmap(Context context, int codepoint) {
        // Side length is 64dp in pixels, e.g. density 2.0 gives 128 px.
        int sizePx = Math.round(context.getResources().getDisplayMetrics().density * 64.0F);
        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        circlePaint.setColor(0xFF37474F);
        float size = sizePx;
        float radius = size / 2.0F;
        canvas.drawCircle(radius, radius, radius, circlePaint);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        // The glyph is drawn at 58% of the badge side, leaving a margin of circle around it.
        paint.setTextSize(size * 0.58F);
        paint.setTextAlign(Align.LEFT);

        String iconString = new String(Character.toChars(codepoint));
        Rect textBounds = new Rect();
        paint.getTextBounds(iconString, 0, iconString.length(), textBounds);

        if (textBounds.width() > 0 && textBounds.height() > 0) {
            // Subtracting the bounds' left and top moves the glyph's visible box, not its text
            // origin, to the centre. For side 128, width 60 and left 2, x is 34 - 2 = 32.
            float x = (sizePx - textBounds.width()) / 2.0F - textBounds.left;
            float y = (sizePx - textBounds.height()) / 2.0F - textBounds.top;
            canvas.drawText(iconString, x, y, paint);
            return bitmap;
        }
        // Empty bounds, such as for a codepoint the font does not draw, yield null and the created
        // bitmap is discarded.
        return null;
    }

    /**
     * 初始化工具，加載字體和名稱對照表。
     * 必須在使用前調用一次。
     */
    public static synchronized boolean initialize(Context context) {
        // Already loaded, so repeat calls are cheap; synchronized keeps two threads from loading
        // at once.
        if (typeface != null && codepointMap != null) {
            return true;
        }
        if (loadFailed) {
            return false;
        }

        try {
            typeface = Typeface.createFromAsset(context.getAssets(), "icons/MaterialIconsOutlined.otf");
            codepointMap = loadCodepointMap(context);

            // An empty map counts as failure and goes to the catch below, the same as a missing
            // font.
            if (typeface == null || codepointMap.isEmpty()) {
                throw new IllegalStateException("字型或對照表是空的");
            }

            codepointMap.size();
            return true;

        } catch (Error | Exception e) {
            loadFailed = true;
            typeface = null;
            codepointMap = null;
            return false;
        }
    }

    /**
     * 根據 codepoint 生成 Bitmap
     */
    public static Bitmap createIconBitmap(Context context, int codepoint) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float density = metrics.density;
        int sizePx = Math.round(24 * density); // 輸出 24dp 大小的圖示

        Bitmap bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // With typeface still null, the paint uses the default font, so initialize should have
        // succeeded first.
        paint.setTypeface(typeface);
        paint.setColor(Color.WHITE);
        // Text size is the 24dp side minus 4dp, e.g. density 2 gives 48 - 8 = 40 px.
        float fontSize = sizePx - (density * 2 * 2);
        paint.setTextSize(fontSize);
        paint.setTextAlign(Align.LEFT);

        String iconString = new String(Character.toChars(codepoint));
        Rect textBounds = new Rect();
        paint.getTextBounds(iconString, 0, iconString.length(), textBounds);

        float textWidth = textBounds.width();
        float textHeight = textBounds.height();
        if (textWidth > 0 && textHeight > 0) {
            float x = (sizePx - textWidth) / 2 - textBounds.left;
            float y = (sizePx - textHeight) / 2 - textBounds.top;
            canvas.drawText(iconString, x, y, paint);
            return bitmap;
        } else {
            Integer.toHexString(codepoint);
            return null;
        }
    }


    /**
     * 從 assets/icons/material_icons.json 加載名稱到 codepoint 的映射。
     */
    public static Map<String, Integer> loadCodepointMap(Context context) throws IOException, JSONException {
        AssetManager assets = context.getAssets();
        try (InputStream in = assets.open("icons/material_icons.json")) {
            // The whole asset is read in one call into a buffer sized by available(). A read
            // returning 0 or less gives an empty map, which initialize treats as failure.
            int size = in.available();
            byte[] buffer = new byte[size];
            if (in.read(buffer) <= 0) return Collections.emptyMap();

            String json = new String(buffer, StandardCharsets.UTF_8);
            JSONArray array = new JSONArray(json);

            Map<String, Integer> map = new HashMap<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                // Each array element must be an object with string "n" and integer "p". A missing
                // or wrong-typed key throws JSONException, and for a duplicate name the later
                // entry wins.
                JSONObject obj = array.getJSONObject(i);
                String name = obj.getString("n");
                int codepoint = obj.getInt("p");
                map.put(name, codepoint);
            }
            return map;
        }
    }


}
