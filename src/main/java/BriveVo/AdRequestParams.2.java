/*
 * Static helpers used across the app: numeric clamping, Android state-set and drawable tinting or
 * layering, log tag shortening, SQLite table checks and file permission tightening, hex decoding,
 * mapping java.util.logging levels to Android log priorities, nested trace sections, and a
 * blocking runner that parks the calling thread until a started task finishes. The class also
 * declares abstract float get and set accessors keyed by an object. Its static final fields are
 * built once in the static initializer; the volatile warning, error and timestamp fields are
 * public shared state that any thread may write.
 */
package BriveVo;

import android.app.Person;
import android.content.Context;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Trace;
import android.os.UserManager;
import android.text.TextUtils;

import java.io.File;
import java.io.Serializable;
import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.LockSupport;
import java.util.logging.Level;

public abstract class AdRequestParams implements FloatAccessor {
    public static volatile IllegalStateMessage lastWarning;
    public static volatile IllegalStateMessage lastError;
    public static volatile long lastTimestamp;
    public static final ChartRenderer renderer;

    public static final PrimaryExecutor primaryExecutor;
    public static final ArrayCache bufferPool;
    public static final Object lock;

    /**
     * If min is greater than max, min wins because it is tested first: clamp(3, 5, 2) returns 5.
     */
    public static float clamp(float value, float min, float max){
        return value < min ? min:value > max?max:value;
    }
    /**
     * Treats the first 0 entry as the end of the used part of the array. If state_checked appears
     * before that point, the same array is returned. Otherwise the first 0 slot is filled in a
     * clone, or, with no 0 slot, a copy one longer gets it at the end: {a, 0, 0} becomes {a,
     * checked, 0} and {a, b} becomes {a, b, checked}.
     */
    public static  int[] withCheckedState(int[] stateSet) {
        for (int stateId = 0; stateId < stateSet.length; stateId++) {
            int existing = stateSet[stateId];
            if (existing == android.R.attr.state_checked) {
                return stateSet;
            }
            if (existing == 0) {
                int[] copy = (int[]) stateSet.clone();
                copy[stateId] = android.R.attr.state_checked;
                return copy;
            }
        }
        int[] expanded = Arrays.copyOf(stateSet, stateSet.length + 1);
        expanded[stateSet.length] = android.R.attr.state_checked;
        return expanded;
    }
    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }



    /**
     * Tags longer than 23 characters keep only the text after the last '.' or '$', and every
     * result is then cut to 23 characters. "com.example.app.MainActivityHelper" becomes
     * "MainActivityHelper". A long name with no delimiter gives lastDelim -1, so substring(0)
     * keeps it whole before the cut.
     */
    public static  String shortTag(String rawTag) {
        String tagPart = rawTag;
        if (tagPart.length() > 23) {
            int lastDelim = -1;
            for (int i = tagPart.length() - 1; i >= 0; i--) {
                char c = tagPart.charAt(i);
                if (c == '.' || c == '$') {
                    lastDelim = i;
                    break;
                }
            }
            tagPart = tagPart.substring(lastDelim + 1);
        }
        String result = "".concat(tagPart);
        return result.substring(0, Math.min(result.length(), 23));
    }

    /**
     * Only plain colour drawables and colour-state-list drawables can be turned into a list; any
     * other type, including null, gives null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (drawable instanceof ColorStateListDrawable) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }
    /**
     * Steps run in a fixed order: look the table up in SQLITE_MASTER, create it with createSql if
     * absent, read its columns, demand every required column, run migrations for absent optional
     * columns, then log leftovers as extra columns. requiredColumns is split on "," with no
     * trimming, so "a, b" looks for a column named " b". migrations must have even length, or
     * migrations[i + 1] goes out of bounds.
     */
    public static  void ensureTableColumns(AppLogger monitor, SQLiteDatabase database, String tableName, String createSql, String requiredColumns, String[] migrations) {
        if (monitor == null) {
            MultiTypeHandler.fail("Monitor must not be null");
            return;
        }
        Cursor tableCursor = null;
        // The table is created when it is missing or when the lookup fails.
        boolean exists = false;
        try {
            // A failed lookup is only logged and leaves exists false, so createSql still runs.
            tableCursor = database.query("SQLITE_MASTER", new String[]{"name"}, "name=?", new String[]{tableName}, null, null, null);
            exists = tableCursor.moveToFirst();
        } catch (SQLiteException e) {
            monitor.debugLogger.logWithValue(tableName, "Error querying for table", e);
        } finally {
            if (tableCursor != null) {
                tableCursor.close();
            }
        }
        if (!exists) {
            database.execSQL(createSql);
        }
        try {
            Set<String> columns = new HashSet<>();
            // LIMIT 0 returns no rows, but the cursor still reports every column name of the
            // table.
            Cursor cursor = database.rawQuery(tableName.length() != 0 ? "SELECT * FROM ".concat(tableName).concat(" LIMIT 0") : new String("SELECT * FROM ").concat(" LIMIT 0"), null);
            try {
                Collections.addAll(columns, cursor.getColumnNames());
            } finally {
                cursor.close();
            }
            String[] split = requiredColumns.split(",");
            for (String column : split) {
                // Each match is removed from the set, so whatever remains later counts as extra. A
                // required column listed twice fails on its second check.
                if (!columns.remove(column)) {
                    throw new SQLiteException(new StringBuilder(String.valueOf(tableName).length() + 35 + String.valueOf(column).length()).append("Table ").append(tableName).append(" is missing required column: ").append(column).toString());
                }
            }
            // Pairs of (column name, SQL that adds the column).
            if (migrations != null) {
                // Even indexes hold a column name and the next index holds the SQL that adds it.
                // The SQL runs only when that column is not already present.
                for (int i = 0; i < migrations.length; i += 2) {
                    if (!columns.remove(migrations[i])) {
                        database.execSQL(migrations[i + 1]);
                    }
                }
            }
            if (columns.isEmpty()) {
                return;
            }
            monitor.debugLogger.logWithValue(tableName, "Table has extra columns. table, columns", TextUtils.join(", ", columns));
        } catch (SQLiteException e2) {
            monitor.verboseLogger.logWithName(tableName, "Failed to verify columns on table that was just created");
            throw e2;
        }
    }



    /**
     * Two hex digits make one byte, high digit first, and Character.digit accepts both cases:
     * "0aFF" gives {10, -1}. Odd length, or any non-hex character, reports a failure and returns
     * null. An empty string gives an empty array.
     */
    public static  byte[] hexToBytes(String hex) {
        String hexString = hex;
        if ((hexString.length() & 1) == 0) {
            byte[] bytes = new byte[(hexString.length() >> 1)];
            int i = 0;
            while (i < bytes.length) {
                int index = i + i;
                int digit1 = Character.digit(hexString.charAt(index), 16);
                int digit2 = Character.digit(hexString.charAt(index + 1), 16);
                if (digit1 != -1 && digit2 != -1) {
                    bytes[i] = (byte) ((digit1 * 16) + digit2);
                    i++;
                } else {
                    MultiTypeHandler.fail("input is not hexadecimal");
                    return null;
                }
            }
            return bytes;
        }
        MultiTypeHandler.fail("Expected a string of even length");
        return null;
    }

    /**
     * Returns Android log priorities: SEVERE gives 6 (ERROR), WARNING 5 (WARN), INFO 4 (INFO),
     * CONFIG and FINE 3 (DEBUG), and FINER, FINEST or lower 2 (VERBOSE). Custom levels fall into
     * the band for their integer value.
     */
    public static  int toAndroidPriority(Level level) {
        int levelValue = level.intValue();
        if (levelValue >= Level.SEVERE.intValue()) {
            return 6;
        }
        if (levelValue >= Level.WARNING.intValue()) {
            return 5;
        }
        if (levelValue >= Level.INFO.intValue()) {
            return 4;
        }
        return levelValue >= Level.FINE.intValue() ? 3 : 2;
    }

    public static boolean isUserUnlocked(Context ctx) {
        return ctx.getSystemService(UserManager.class).isUserUnlocked();
    }
    /**
     * Clears read and write for everyone first, then grants both back to the owner only. In the
     * reverse order the clearing calls would also remove the owner's access. Each failure is
     * logged, never thrown.
     */
    public static  void restrictDatabaseFile(AppLogger monitor, SQLiteDatabase db) {
        if (monitor == null) {
            MultiTypeHandler.fail("Monitor must not be null");
            return;
        }
        LogSink debugLogger = monitor.debugLogger;
        File file = new File(db.getPath());
        if (!file.setReadable(false, false)) {
            debugLogger.logMessage("Failed to turn off database read permission");
        }
        if (!file.setWritable(false, false)) {
            debugLogger.logMessage("Failed to turn off database write permission");
        }
        if (!file.setReadable(true, true)) {
            debugLogger.logMessage("Failed to turn on database read permission for owner");
        }
        if (!file.setWritable(true, true)) {
            debugLogger.logMessage("Failed to turn on database write permission for owner");
        }
    }

    /**
     * mutate() keeps the tint from spreading to other drawables that share this one's constant
     * state. A null list returns the drawable unchanged, and a null mode keeps its current tint
     * mode.
     */
    public static Drawable tint(Drawable drawable, ColorStateList colorStateList, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        }
        if (colorStateList != null) {
            drawable = drawable.mutate();
            drawable.setTintList(colorStateList);
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }
        return drawable;
    }

    /**
     * A width or height of -1 means use the overlay's intrinsic size, then the base's. Oversized
     * overlays are scaled down to fit the base at the same aspect ratio and centred (gravity 17 is
     * CENTER). Example: base 100x50 with overlay 80x80 has ratio 1.0, below 2.0, so the overlay
     * becomes 50x50.
     */
    public static Drawable layerDrawable(Drawable base, Drawable overlay, int width, int height) {
        int fillWidth = width;
        int fillHeight = height;
        if (base == null) {
            return overlay;
        }
        if (overlay == null) {
            return base;
        }
        if (fillWidth == -1) {
            fillWidth = overlay.getIntrinsicWidth();
            if (fillWidth == -1) {
                fillWidth = base.getIntrinsicWidth();
            }
        }
        if (fillHeight == -1) {
            fillHeight = overlay.getIntrinsicHeight();
            if (fillHeight == -1) {
                fillHeight = base.getIntrinsicHeight();
            }
        }
        // Shrink the overlay to fit inside the base while keeping its aspect ratio.
        if (fillWidth > base.getIntrinsicWidth() || fillHeight > base.getIntrinsicHeight()) {
            float aspectRatio = ((float) fillWidth) / ((float) fillHeight);
            if (aspectRatio >=  ((float) base.getIntrinsicWidth()) / ((float)  base.getIntrinsicHeight())) {
                fillWidth = base.getIntrinsicWidth();
                fillHeight = (int) (((float) fillWidth ) / aspectRatio);
            } else {
                fillHeight = base.getIntrinsicHeight();
                fillWidth = (int) (((float)  fillHeight) * aspectRatio);
            }
        }
        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{base, overlay});
        layerDrawable.setLayerSize(1, fillWidth, fillHeight);
        layerDrawable.setLayerGravity(1, 17);
        return layerDrawable;
    }


    public abstract float scoreOf(Object obj);

    public abstract void setScore(Object obj, float f);

    public abstract AdRequestParams withKey(Serializable serializable);

    /**
     * On the node's own thread, the chain of parents is walked up first so sections open from the
     * root down. The top node, or any node owned by another thread, opens rootSectionName and then
     * its own name. A chain of n nodes therefore opens n + 1 sections.
     */
    public static  void beginTraceSection(TraceNode asyncEvent) {
        if (!isOtherThread(asyncEvent) && asyncEvent.parent != null) {
            beginTraceSection(asyncEvent.parent);
            beginTrace(asyncEvent);
            return;
        }
        Trace.beginSection(asyncEvent.rootSectionName);
        beginTrace(asyncEvent);
    }

    /**
     * Closes one section per node on the way up and two at the top, matching the n + 1 sections
     * beginTraceSection opened.
     */
    public static  void endTraceSection(TraceNode asyncEvent) {
        if (!isOtherThread(asyncEvent) && asyncEvent.parent != null) {
            Trace.endSection();
            endTraceSection(asyncEvent.parent);
            return;
        }
        Trace.endSection();
        Trace.endSection();
    }

    /**
     * The same map gives true at once; otherwise the result comes from entry-set equality, and
     * non-Map objects give false.
     */
    public static boolean mapsEqual(Object obj, Map map) {
        if (map == obj) {
            return true;
        }
        if (obj instanceof Map) {
            Map other = (Map) obj;
            return map.entrySet().equals(other.entrySet());
        }
        return false;
    }

    /**
     * Without an interceptor in the context, the thread's event loop is obtained and added to the
     * context. With one, the thread-local loop is used as is and may be null. Dispatchers.Default
     * is added when the combined context still lacks an interceptor. The task then starts and the
     * thread parks until its state is no longer incomplete.
     */
    public static final Object runBlocking(ExecutionContext context, SuspendBlock block) {
        Thread currentThread = Thread.currentThread();
        InterceptorKey interceptorKey = InterceptorKey.INSTANCE;
        ContextInterceptor interceptor = (ContextInterceptor) context.getElement(interceptorKey);
        ExecutionContext createNewEventLoop;
        RefCountedTaskQueue eventLoop;
        if (interceptor == null) {
            eventLoop = EventLoopHolder.obtain();
            createNewEventLoop = AppUtil.combineContexts(GlobalTaskScope.INSTANCE, context.plus(eventLoop), true);
            ExecutionContext context2 = Dispatchers.Default;
            if (createNewEventLoop != context2 && createNewEventLoop.getElement(interceptorKey) == null) {
                createNewEventLoop = createNewEventLoop.plus(context2);
            }
        } else {
            eventLoop = (RefCountedTaskQueue) EventLoopHolder.threadLocal.get();
            createNewEventLoop = AppUtil.combineContexts(GlobalTaskScope.INSTANCE, context, true);
            ExecutionContext context3 = Dispatchers.Default;
            if (createNewEventLoop != context3 && createNewEventLoop.getElement(interceptorKey) == null) {
                createNewEventLoop = createNewEventLoop.plus(context3);
            }
        }
        BlockingTask coroutine = new BlockingTask(createNewEventLoop, currentThread, eventLoop);
        coroutine.start(StartMode.DEFAULT, coroutine, block);
        RefCountedTaskQueue eventLoop2 = coroutine.eventLoop;
        if (eventLoop2 != null) {
            int mode = RefCountedTaskQueue.MODE_NONE;
            eventLoop2.acquire(false);
        }
        try {
            while (true) {
                // Each park lasts as long as the loop's reported delay, or indefinitely with no
                // loop; an unpark from the task wakes it early.
                long parkNanos = eventLoop2 != null ? eventLoop2.getDelay() : Long.MAX_VALUE;
                if (!(coroutine.getState() instanceof IncompleteState)) {
                    break;
                }
                LockSupport.parkNanos(coroutine, parkNanos);
                // Thread.interrupted() clears the flag. An interrupt cancels the task, but the
                // loop keeps waiting until the task actually completes.
                if (Thread.interrupted()) {
                    coroutine.cancelWith(new InterruptedException());
                }
            }
        } finally {
            if (eventLoop2 != null) {
                int mode = RefCountedTaskQueue.MODE_NONE;
                eventLoop2.release(false);
            }
        }
        // A failed outcome has its cause rethrown unchecked; any other state is returned as the
        // result.
        Object utils = StateUtils.unbox(coroutine.getState());
        FailedResult failure = utils instanceof FailedResult ? (FailedResult) utils : null;
        if (failure != null) {
            throw sneakyThrow(failure.cause);
        }
        return utils;
    }
    public static boolean isOtherThread(TraceNode asyncEvent) {
        return asyncEvent.thread != Thread.currentThread();
    }
    /**
     * Names longer than 127 characters are cut, because Trace.beginSection rejects longer section
     * names.
     */
    public static  void beginTrace(TraceNode event) {
        String traceTag = event.name;
        AtomicReference reference = TraceRegistry.reference;
        Trace.beginSection(traceTag.length() > 127 ? traceTag.substring(0, 127) : traceTag);
    }
    /**
     * Only the cached label is carried over; icon, URI and key are null, and the person is marked
     * neither bot nor important.
     */
    public static Person toPerson(CacheKey cache) {
        return new Person.Builder().setName(cache.label).setIcon(null).setUri(null).setKey(null).setBot(false).setImportant(false).build();
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        renderer = new ChartRenderer(15);
        primaryExecutor = new PrimaryExecutor(1);
        bufferPool = new ArrayCache(28);
        lock = new Object();
    }
}
