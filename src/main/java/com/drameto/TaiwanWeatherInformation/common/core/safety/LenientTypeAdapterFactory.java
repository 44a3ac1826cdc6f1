/*
 * Gson factory that wraps, for each requested type except JsonElement types and Object, the
 * adapter Gson would otherwise pick, and makes its read tolerant. A failed conversion yields a
 * default value instead of an exception. All adapters from one factory share logPrefix and the
 * reportedErrors set, so the once-only reporting spans every type and field parsed through that
 * factory. Writing is left untouched.
 */
package com.drameto.TaiwanWeatherInformation.common.core.safety;

import BriveVo.AppUtil;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 容錯 TypeAdapter：反序列化時可套用到 JsonElement 與 Object 以外的 class 欄位,遇到不符 class
 * 定義的資料時,**不拋例外**,改上報 log 並回傳預設值(null / 0 / false)。
 *
 * <p>行為:
 * <ul>
 *   <li>JSON null → 回傳 null(不印 log,屬正常情況)</li>
 *   <li>JSON 陣列對應陣列/集合、JSON 物件對應 Map 或自訂 class → 直接交給原 type adapter</li>
 *   <li>其餘情況先讀成 JsonElement 暫存,再交給原 type adapter 轉換;轉換拋例外時
 *       → 攔截、上報含欄位路徑的 log、回傳預設值</li>
 *   <li>原始資料內容只送前 80 字進 log,避免上報 payload 過大</li>
 * </ul>
 */
public final class LenientTypeAdapterFactory implements TypeAdapterFactory {
    public final String logPrefix;

    /**
     * 去重:同一個「欄位類型 + 欄位路徑」只上報一次。
     */
    public final java.util.concurrent.ConcurrentHashMap.KeySetView<String, Boolean> reportedErrors =
            java.util.concurrent.ConcurrentHashMap.newKeySet();

    public LenientTypeAdapterFactory(String logPrefix) {
        this.logPrefix = logPrefix;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        // Every branch below tests the erased class, so List<Integer> is judged as List.
        final Class<? super T> rawType = type.getRawType();
        // JsonElement 與 Object 型別不處理
        if (JsonElement.class.isAssignableFrom(rawType) || rawType == Object.class) {
            return null;
        }
        // getDelegateAdapter skips this factory, so the wrapper never wraps itself.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementAdapter = gson.getAdapter(JsonElement.class);

        return new TypeAdapter<T>() {
            @Override
            public T read(JsonReader in) throws IOException {
                JsonToken peeked = in.peek();
                // JSON null
                if (peeked == JsonToken.NULL) {
                    in.nextNull();
                    return null;
                }
                if (peeked == JsonToken.BEGIN_ARRAY) {
                    // JSON 陣列:型別是陣列或集合才交給 delegate
                    if (rawType.isArray() || Collection.class.isAssignableFrom(rawType)) {
                        // Exceptions from delegate.read on these direct paths are not caught here;
                        // element values go through whatever adapters the delegate asks Gson for.
                        return delegate.read(in);
                    }
                } else if (peeked == JsonToken.BEGIN_OBJECT) {
                    // JSON 物件:Map 或自訂 class 交給 delegate 完整解析(含巢狀)
                    if (Map.class.isAssignableFrom(rawType)) {
                        return delegate.read(in);
                    }
                    // A class counts as custom only when none of these tests match and its name is
                    // outside java., javax. and android. A JSON object for String or
                    // java.util.Date therefore takes the buffered path below.
                    if (!rawType.isArray() && !Collection.class.isAssignableFrom(rawType) && !rawType.isPrimitive()
                            && rawType != String.class && !Number.class.isAssignableFrom(rawType)
                            && rawType != Boolean.class && rawType != Character.class && !rawType.isEnum()) {
                        String name = rawType.getName();
                        if (!name.startsWith("java.") && !name.startsWith("javax.") && !name.startsWith("android.")) {
                            return delegate.read(in);
                        }
                    }
                }
                // 其餘情況先讀成 JsonElement 暫存,再嘗試轉換
                String where = in.getPath();
                // Reading the value as a tree consumes all of it, so even when conversion fails
                // the reader sits after it and parsing goes on. The path was taken before this
                // read because reading advances array indices.
                JsonElement bad = elementAdapter.read(in);
                try {
                    return delegate.fromJsonTree(bad);
                } catch (RuntimeException e) {
                    // 去重用 key 把陣列索引抹掉 → 同一欄位不管壞在第幾個元素都只上報一次
                    boolean firstOccurrence = reportedErrors.add(
                            rawType.getName() + " " + where.replaceAll("\\[\\d+\\]", "[]"));
                    // Example: failures at $.list[0].temp and $.list[5].temp for int share the key
                    // "int $.list[].temp", so only the first is reported.
                    if (firstOccurrence) {
                        // A reporting failure must not stop the default value from being returned.
                        try {
                            String raw = bad.toString();
                            // Keeps the first 80 characters and appends an ellipsis.
                            if (raw.length() > 80) raw = raw.substring(0, 80) + "…";
                            AppUtil.reportSafely(logPrefix + "：" + where + " 要 "
                                    + rawType.getSimpleName() + "，收到 " + raw + " ⇒ 這一格當成空的",
                                    new JsonSyntaxException(where + "：" + e.getMessage(), e));
                        } catch (RuntimeException ignored) { /* 上報失敗不阻斷 */ }
                    }
                    // Primitives get their zero value, so a string "abc" for an int field yields
                    // 0; boxed and object types get null at the end.
                    if (rawType.isPrimitive()) {
                        if (rawType == boolean.class) return (T) Boolean.FALSE;
                        if (rawType == char.class) return (T) Character.valueOf('\0');
                        if (rawType == long.class) return (T) Long.valueOf(0L);
                        if (rawType == double.class) return (T) Double.valueOf(0.0);
                        if (rawType == float.class) return (T) Float.valueOf(0f);
                        if (rawType == short.class) return (T) Short.valueOf((short) 0);
                        if (rawType == byte.class) return (T) Byte.valueOf((byte) 0);
                        return (T) Integer.valueOf(0);
                    }
                    return null;
                }
            }

            @Override
            public void write(JsonWriter out, T value) throws IOException {
                // Writing passes straight to the delegate; the tolerance applies only to read.
                delegate.write(out, value);
            }
        };
    }
}
