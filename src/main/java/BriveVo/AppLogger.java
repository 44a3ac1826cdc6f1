/*
 * Formats log messages and routes each entry. log checks Logcat loggability unless syncRemote is
 * set. Entries at Log.WARN or above, unless ignoreRemote is set, go onto the ConfigProvider's log
 * queue as LogTask objects. formatMessage joins a message with up to three arguments, each
 * rendered by formatArgument; in Logcat mode that reduces large numbers to a digit range,
 * throwables to a class name plus one stack frame, and other objects to "-". getTag caches the tag
 * under a lock on first use.
 */
package BriveVo;

import android.text.TextUtils;
import android.util.Log;

/**
 * 記錄器：格式化記錄訊息，並將警告以上等級的記錄交給記錄佇列。
 */
public final class AppLogger extends BaseLogger
{
    public char priorityChar = '\0';

    public long lastTimestamp = -1L;

    /** 延遲初始化的記錄標籤 */
    public String tag;

    public final LogSink verboseLogger;

    public final LogSink verboseSyncLogger;

    public final LogSink verboseFileLogger;

    public final LogSink debugLogger;

    public final LogSink debugSyncLogger;

    public final LogSink debugFileLogger;

    public final LogSink infoLogger;

    public final LogSink warnLogger;

    public final LogSink errorLogger;

    public AppLogger(final ConfigProvider config)
    {
        // The base class keeps config; log and getTag later cast it to ConfigProvider, so it must
        // be one.
        super(config);
        // Priorities are fixed here: the three verbose-named sinks use ERROR, the three
        // debug-named sinks WARN, infoLogger INFO, warnLogger DEBUG and errorLogger VERBOSE, and
        // each trio differs only in its two boolean flags.
        this.verboseLogger = new LogSink(this, Log.ERROR, false, false);
        this.verboseSyncLogger = new LogSink(this, Log.ERROR, true, false);
        this.verboseFileLogger = new LogSink(this, Log.ERROR, false, true);
        this.debugLogger = new LogSink(this, Log.WARN, false, false);
        this.debugSyncLogger = new LogSink(this, Log.WARN, true, false);
        this.debugFileLogger = new LogSink(this, Log.WARN, false, true);
        this.infoLogger = new LogSink(this, Log.INFO, false, false);
        this.warnLogger = new LogSink(this, Log.DEBUG, false, false);
        this.errorLogger = new LogSink(this, Log.VERBOSE, false, false);
    }

    /**
     * A null message gives null; a wrapped message makes formatArgument pass its text through
     * unchanged, even in Logcat mode.
     */
    public static LogMessage2 wrapMessage(String message)
    {
        if (message == null) return null;
        return new LogMessage2(message);
    }

    /**
     * Joins the parts in order and skips any that render empty: ": " follows the message and ", "
     * separates arguments. Example, non-Logcat: msg "Load", arg1 5, arg2 null, arg3 "x" gives
     * "Load: 5, x"; with an empty msg it gives "5, x".
     */
    public static String formatMessage(boolean forLogcat, String msg, Object arg1, Object arg2, Object arg3)
    {
        String a1 = formatArgument(arg1, forLogcat);
        String a2 = formatArgument(arg2, forLogcat);
        String a3 = formatArgument(arg3, forLogcat);
        StringBuilder sb = new StringBuilder();
        String separator = "";

        if (msg == null) msg = "";

        if (!TextUtils.isEmpty(msg))
        {
            sb.append(msg);
            separator = ": ";
        }

        if (!TextUtils.isEmpty(a1))
        {
            sb.append(separator);
            sb.append(a1);
            separator = ", ";
        }

        if (!TextUtils.isEmpty(a2))
        {
            sb.append(separator);
            sb.append(a2);
            separator = ", ";
        }

        if (!TextUtils.isEmpty(a3))
        {
            sb.append(separator);
            sb.append(a3);
        }

        return sb.toString();
    }

    public static String formatArgument(Object argument, boolean forLogcat)
    {
        if (argument == null) return "";

        // Integers are widened, so int and long share the Long branch and print in full outside
        // Logcat mode.
        if (argument instanceof Integer) argument = (long)(Integer)argument;

        if (argument instanceof Long)
        {
            if (!forLogcat) return argument.toString();

            final Long number = (Long)argument;
            // Magnitudes under 100 print exactly. Math.abs(Long.MIN_VALUE) stays negative, so that
            // value also lands here.
            if (Math.abs(number) < 100) return argument.toString();

            final char sign = argument.toString().charAt(0);

            // 大數只輸出位數範圍，例如 "100...999"
            final String absText = String.valueOf(Math.abs(number));
            // Example: 12345 has five digits, so lower is 10^4 = 10000 and upper 10^5 - 1 = 99999,
            // giving "10000...99999"; -250 gives "-100...-999", with the sign on both ends.
            final long lower = Math.round(Math.pow(10, absText.length() - 1));
            final long upper = Math.round(Math.pow(10, absText.length()) - 1);

            final int width = String.valueOf(lower).length();
            final String sign1 = sign == '-' ? "-" : "";

            final int s = width + sign1.length() + 3 + String.valueOf(upper).length() + sign1.length();
            final StringBuilder sb = new StringBuilder(s);

            sb.append(sign1).append(lower).append("...").append(sign1).append(upper);
            return sb.toString();
        }

        if (argument instanceof Boolean) return argument.toString();

        if (argument instanceof Throwable)
        {
            Throwable e = (Throwable)argument;

            // Logcat mode keeps only the class name and drops the exception message.
            final StringBuilder sb = new StringBuilder(forLogcat ? e.getClass().getName() : e.toString());

            // 附上堆疊中第一個與 ConfigProvider 同套件的呼叫位置
            final String host = ConfigProvider.class.getCanonicalName();

            String permanent = "";
            if (host != null && !TextUtils.isEmpty(host))
            {
                int index = host.lastIndexOf('.');
                if (index != -1) permanent = host.substring(0, index);
            }

            for (StackTraceElement elementRef : e.getStackTrace())
            {
                // Only the first non-native frame whose class sits in exactly ConfigProvider's
                // package is appended after ": ". Subpackages do not match, and with no match only
                // the header is returned.
                if (elementRef.isNativeMethod()) continue;

                final String clsName = elementRef.getClassName();
                if (clsName == null) continue;

                String pkg = "";
                if (!TextUtils.isEmpty(clsName))
                {
                    int index = clsName.lastIndexOf('.');
                    if (index != -1) pkg = clsName.substring(0, index);
                }

                if (pkg.equals(permanent))
                {
                    sb.append(": ").append(elementRef);
                    break;
                }
            }

            return sb.toString();
        }

        if (argument instanceof LogMessage2) return ((LogMessage2)argument).text;

        return forLogcat ? "-" : argument.toString();
    }

    @Override
    public final boolean isEnabled()
    {
        return false;
    }

    /**
     * The Logcat step runs only when syncRemote is false and the tag is loggable at priority. The
     * queue step runs only when ignoreRemote is false and priority is at least Log.WARN.
     */
    public final void log(int priority, boolean syncRemote, boolean ignoreRemote, String msg, Object arg1, Object arg2, Object arg3)
    {
        if (!syncRemote && Log.isLoggable(getTag(), priority))
        {
            formatMessage(false, msg, arg1, arg2, arg3);
            getTag();
        }

        if (!ignoreRemote && priority >= Log.WARN)
        {
            JsonParser.checkNotNull(msg);

            final LogQueue logQueue = ((ConfigProvider)config).logQueue;

            // A missing or disabled queue drops the entry after the tag is fetched.
            if (logQueue == null)
            {
                getTag();
                return;
            }

            if (!logQueue.enabled)
            {
                getTag();
                return;
            }

            // 送往佇列的等級上限為 8
            int remotePc = priority;
            // Example: priority 12 is queued at 8, while WARN (5) passes unchanged.
            if (remotePc >= 9) remotePc = 8;

            logQueue.enqueue(new LogTask(this, remotePc, msg, arg1, arg2, arg3));
        }
    }

    /**
     * The first caller under the lock stores "FA" in tag, and later calls return the cached value.
     * That first call also casts the host's config to ConfigProvider.
     */
    public final String getTag()
    {
        String t;

        synchronized (this)
        {
            t = this.tag;
            if (t == null)
            {
                ((ConfigProvider)((ConfigProvider)config).host.config).getClass();
                t = "FA";
                this.tag = "FA";
            }
        }

        return t;
    }
}
