/*
 * Keeps one key-value settings store per name, each backed by an RpcClient from StoreFactory and
 * fronted by an in-memory map loaded from that backend on first access. Reads look only at the map
 * and return the caller's default when a value is missing or of another type. Writes change the
 * map first and then submit an action to the backend. Most writes return at once with callbacks
 * attached, while putStringSync waits for the backend. The first getInstance call records the
 * application context that getInstanceIfInitialized later relies on.
 */
package BriveVo;

import android.content.Context;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class SettingsStore {
    /** 每個名字只建一個 instance（單例） */
    public static final HashMap instances = new HashMap();
    public static volatile Context appContext;

    /**
     * 依名字取得對應的 store，不存在就建立一個。
     */
    public static synchronized SettingsStore getInstance(Context context, String name) {
        // Only the first caller's context is kept. Later contexts still build new stores but never
        // replace appContext.
        if (appContext == null) {
            appContext = context.getApplicationContext();
        }
        SettingsStore store = (SettingsStore) instances.get(name);
        if (store == null) {
            store = new SettingsStore(context.getApplicationContext(), name);
            instances.put(name, store);
        }
        return store;
    }

    /**
     * 使用先前記下的 appContext 取得 store；尚未初始化時回報錯誤並回傳 null。
     */
    public static SettingsStore getInstanceIfInitialized(String name) {
        Context ctx = appContext;
        if (ctx == null) {
            // Before any getInstance call, this reports an assertion failure and returns null, so
            // callers must handle null.
            MultiTypeHandler.assertFailedLite("");
            return null;
        } else {
            return getInstance(ctx, name);
        }
    }
    /** 實際存資料用的後端 */
    public final RpcClient store;
    /** 簡單執行緒鎖，載入 prefs map 時用 */
    public final Object lock = new Object();
    /** 這個 store 在記憶體的快取，第一次 get 時才載入 */
    public volatile ConcurrentHashMap cache;
    /** 載入快取失敗時設為 true */
    public volatile boolean loadFailed;

    public SettingsStore(Context context, String name) {
        RpcClient client = new StoreFactory(5, context, name).build();
        this.store = client;
    }


    // 取 bool
    public final boolean getBoolean(String key, boolean defaultValue) {
        Object value = getCache().get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    // 取 string
    public final String getString(String key, String defaultValue) {
        Object value = getCache().get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public final void putLong(String key, long value) {
        putValue(key, value, new TextKey(key));
    }

    public final void putString(String key, String value) {
        if (value == null) {
            remove2(key);
        } else {
            putValue(key, value, new TextKey(key));
        }
    }

    public final Set getStringSet(String key) {
        Object value = getCache().get(key);
        // Missing or non-Set values give the immutable Collections.EMPTY_SET, so callers must copy
        // it before adding.
        return value instanceof Set ? (Set) value : Collections.EMPTY_SET;
    }

    public final boolean putStringSync(String key, String value) {
        if (value == null) {
            remove2(key);
            return true;
        } else {
            // 先更新記憶體快取
            getCache().put(key, value);

            // 再寫入後端並等待完成
            TextKey textKey = new TextKey(key);
            try {
                // await blocks the calling thread. Any exception makes this return false, while
                // the cache keeps the new value.
                store.submit(new ActionDispatcher(textKey, 3, value)).await();
                return true;
            } catch (Exception e) {
                return false;
            }
        }
    }
    public final void remove2(String key) {
        getCache().remove(key);
        try {
            // If submit throws, the key is already gone from the cache and no callback is
            // attached.
            StoreFuture removeFuture = store.submit(new RemoveAction(key, 0));
            MultiTypeHandler logSuccess = new MultiTypeHandler(10);
            MultiTypeHandler handleErrorOrReload = new MultiTypeHandler(
                    this, key
            );

            removeFuture.addCallback(new CallbackPair(logSuccess, handleErrorOrReload));
        } catch (Exception ignore) {
        }
    }

    public final float getFloat(String str) {
        Object obj = getCache().get(str);
        // Any Number matches, so a stored Long 7 reads as 7.0f. Other types give 0.0f.
        return obj instanceof Number ? ((Number) obj).floatValue() : 0.0f;
    }

    public final Map getCache() {
        ConcurrentHashMap existing = this.cache;
        if (existing != null) {
            return existing;
        } else {
            // The volatile cache is checked again inside the lock, so the backend is read at most
            // once per store.
            synchronized (this.lock) {
                if (this.cache == null) {
                    ConcurrentHashMap newCache = new ConcurrentHashMap();
                    try {
                        // 從後端讀出全部資料，null 值略過
                        PreferenceEditor editor = (PreferenceEditor) this.store.getBackend().await();
                        Map allPrefs = editor.asMap();
                        for (Map.Entry entry : (Iterable<Map.Entry>) allPrefs.entrySet()) {
                            Object value = entry.getValue();
                            if (value != null) {
                                TextKey textKey = (TextKey) entry.getKey();
                                newCache.put(textKey.value, entry.getValue());
                            }
                        }
                    } catch (Exception e) {
                        // On failure the map, whether empty or partly filled, is still installed.
                        // Later reads do not retry and return defaults for missing keys.
                        this.loadFailed = true;
                    }
                    this.cache = newCache;
                }
                return this.cache;
            }
        }
    }

    public final void clear2() {
        // 先清快取
        getCache().clear();

        // 再清後端資料
        try {
            StoreFuture clearFuture = store.submit(new MultiTypeHandler(12));
            MultiTypeHandler success = new MultiTypeHandler(10);
            MultiTypeHandler error = new MultiTypeHandler(this);

            clearFuture.addCallback(new CallbackPair(success, error));
        } catch (Exception ignore) {
        }
    }


    public final int getInt(String str, int i) {
        Object obj = getCache().get(str);
        // intValue truncates, so a stored Long 4294967297 reads as 1.
        return obj instanceof Number ? ((Number) obj).intValue() : i;
    }

    public final void putValue(String key, Serializable value, TextKey dispatcher) {
        // The cache takes the value before the backend write. If submit throws, the cached value
        // stays and nothing reports it.
        getCache().put(key, value);
        try {
            StoreFuture setFuture = (store.submit(new ActionDispatcher(dispatcher, 2, value)));
            MultiTypeHandler success = new MultiTypeHandler(10);
            MultiTypeHandler error = new MultiTypeHandler(this, key);

            setFuture.addCallback(new CallbackPair(success, error));

        } catch (Exception ignore) {
        }
    }

    public final long getLong(String str, long j) {
        Object obj = getCache().get(str);
        return obj instanceof Number ? ((Number) obj).longValue() : j;
    }

    public final void putBoolean(String key, boolean value) {
        putValue(key, value, new TextKey(key));
    }
    /**
     * The value comes before the key here, unlike the other put methods.
     */
    public final void putInt(int i, String key) {
        putValue(key, i, new TextKey(key));
    }
}
