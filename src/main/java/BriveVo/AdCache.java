/*
 * Keeps small string values per module and name in a memory map, each backed by its own file under
 * the app's files directory. Reads check the map first, then fall back to the file and remember
 * what they found. Writes and removes change the map first, then queue a job on the single
 * background thread. That job copies whatever the map holds at that moment to disk, or deletes the
 * file. All map access goes through lock; file reads run outside it, and a second lookup
 * afterwards lets a value set during the read win.
 */
package BriveVo;

import android.util.AtomicFile;

import com.drameto.TaiwanWeatherInformation.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 廣告模組的小快取 —— 怎麼寫的：每個快取項各有一個檔案擺在
 * 「應用程式的 filesDir / 廣告資料夾 / 模組 / 名字」，存的是它的字串值。 <br>
 * 怎麼讀的：先看記憶體快取，沒有才讀檔；讀出來再放回記憶體。 <br>
 * 怎麼刪的：記憶體標成「沒有」、再把檔案刪掉。 <br>
 * 怎麼存的：把檔案整個寫進去、叫系統「幫我換進去」（沒寫完就不會替換，原檔還在）；失敗就跳過（檔案留上一份）。
 * 排隊寫的那個執行緒拋東西只收成回報、不跟人說。
 */

public final class AdCache {

    // 這幾個字串的「內容」本來就不會有人真的打出來，正好當成記憶體快取裡的暗號，分別代表「明確就是沒有」跟「讀的時候壞掉了」。比對時看的是同一個物件，它們絕對不會真的跑進呼叫端手上。
    public static final String NULL_VALUE = new StringBuilder().appendCodePoint(0).toString();
    public static final String ERROR_VALUE = new StringBuilder().appendCodePoint(1).toString();

    /**
     * Root folder for every entry file; each module gets a subfolder inside it.
     */
    public final File directory;
    /**
     * Guards every access to cache; file work is kept outside it.
     */
    public final Object lock = new Object();

    // 記憶體快取：鍵是「模組/名字」、值是內容字串，沒有的以 NULL_VALUE 存進去。
    public final HashMap<String, String> cache = new HashMap<>();

    // 寫檔用的單一背景執行緒：依序寫、從不並行。
    public final ExecutorService executor = Executors.newSingleThreadExecutor(
            new PriorityThreadFactory(0));

    public AdCache(MyApplication app) {
        this.directory = new File(app.getApplicationContext().getFilesDir(), "kny_ads");
    }

    // 讀：有記憶體先拿記憶體；沒有才讀檔。讀檔時任何 Exception/Error 都收編成 null。
    public final String read(String module, String name) {
        // The same join is used by write, remove and writeEntry, so all four agree on one key per
        // pair; module a/b with name c and module a with name b/c share a key and also a file.
        String key = StringUtils.join(module, "/", name);
        synchronized (lock) {
            String cached = cache.get(key);
            if (cached != null) {
                // The sentinel is matched by identity, so a stored string that merely has equal
                // content is returned unchanged.
                return cached == NULL_VALUE ? null : cached;
            }
        }
        // 檔案讀取放在鎖外：到這裡記憶體必沒有此鍵，就算兩個執行緒並行讀，讀到的也是同一個檔，結果相同。
        String loaded;
        File file = entryFile(module, name);
        if (!file.exists()) {
            loaded = null;
        } else {
            try {
                loaded = new String(new AtomicFile(file).readFully(), StandardCharsets.UTF_8);
            } catch (Exception | Error t) {
                AdRuntime.logAdError(StringUtils.join("廣告模組讀不到 ", module, "/", name, "（這次當沒有）"), t);
                // Marks a failed read so the locked step below can tell it apart from a missing
                // file.
                loaded = ERROR_VALUE;
            }
        }
        synchronized (lock) {
            String raced = cache.get(key);
            if (raced != null) {
                // 檔案讀取與檔案寫入之間的競爭：此間有人寫入新值（拿到較新的值）或刪除（此次的讀寫視為從不發生）。
                return raced == NULL_VALUE ? null : raced;
            }
            if (loaded == ERROR_VALUE) {
                // 這次誤讀不污染快取，下次再讀檔。
                return null;
            }
            // A missing file is stored as NULL_VALUE, so later reads skip the disk until a write
            // changes it.
            cache.put(key, loaded != null ? loaded : NULL_VALUE);
            return loaded;
        }
    }

    // 寫：先放進記憶體再排隊寫檔；失敗只收成回報，上一份檔留著。
    public final void write(String module, String name, String value) {
        String key = StringUtils.join(module, "/", name);
        synchronized (lock) {
            // A null value leaves the key mapped to null; writeEntry then skips it and later reads
            // go back to the file.
            cache.put(key, value);
        }
        scheduleWrite(module, name);
    }

    // 刪：把記憶體標成「沒有」再排隊把檔刪掉；讀的時候拿到就當沒有。
    public final void remove(String module, String name) {
        String key = StringUtils.join(module, "/", name);
        synchronized (lock) {
            cache.put(key, NULL_VALUE);
        }
        scheduleWrite(module, name);
    }

    public final void scheduleWrite(String module, String name) {
        try {
            // Any rejection by the executor is caught below, so the map keeps the new value while
            // the file stays as it was.
            executor.execute(() -> writeEntry(module, name));
        } catch (Exception | Error t) {
            // 排隊寫檔失敗只收成回報；上一份檔留著。
            AdRuntime.logAdError("廣告模組排不進寫檔 " + module + "/" + name, t);
        }
    }

    // 寫檔拿的是「當下的」記憶體值：若前面還有人排著，總之以最後一份為準。
    public final void writeEntry(String module, String name) {
        String value;
        synchronized (lock) {
            // If write A and then write B both queue before the first job runs, both jobs find B,
            // so B is written twice.
            value = cache.get(StringUtils.join(module, "/", name));
        }
        if (value == null) {
            // 記憶體裡沒有這份——忽略。
            return;
        }
        File file = entryFile(module, name);
        if (value == NULL_VALUE) {
            new AtomicFile(file).delete();
            return;
        }
        File parent = file.getParentFile();
        // A parent that already exists is left alone; mkdirs runs only when the folder is absent.
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            AdRuntime.logAdError("廣告模組建不了資料夾（這次不寫）", new IOException("mkdirs failed: " + parent));
            return;
        }
        AtomicFile atomicFile = new AtomicFile(file);
        FileOutputStream out = null;
        try {
            // startWrite writes to a side file; finishWrite replaces the real file only once the
            // bytes are fully written.
            out = atomicFile.startWrite();
            out.write(value.getBytes(StandardCharsets.UTF_8));
            atomicFile.finishWrite(out);
        } catch (Exception | Error t) {
            if (out != null) {
                // 這次的檔會被丟棄；檔案還是上一份。
                atomicFile.failWrite(out);
            }
            AdRuntime.logAdError(StringUtils.join("廣告模組寫不進 ", module, "/", name, "（檔案留上一份）"), t);
        }
    }

    public final File entryFile(String module, String name) {
        // Module banner and name slot1 give filesDir/kny_ads/banner/slot1.
        return new File(new File(directory, module), name);
    }
}
