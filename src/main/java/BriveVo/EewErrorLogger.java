/*
 * Records earthquake early warning errors as plain-text blocks appended to
 * error_logs/eew_errors.log under the app's files directory. init must run first, because log
 * returns at once while initialized is false and writeLogToFile returns while logFile is null.
 * Each entry holds the time, error type, message, app and Android versions, device and, when
 * given, the exception's stack trace. The file is wiped once it passes 5 MB.
 */
package BriveVo;

import android.content.Context;
import android.os.Build;

import com.drameto.TaiwanWeatherInformation.MyApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** 地震速報（EEW）錯誤日誌記錄器，寫入 error_logs/eew_errors.log */
public abstract class EewErrorLogger {
    public static File logFile;
    public static boolean initialized = false;
    public static Context appContext;
    /**
     * SimpleDateFormat is not thread-safe, so each thread gets its own instance instead of sharing
     * one.
     */
    public static final ThreadLocal<SimpleDateFormat> dateFormat = ThreadLocal.withInitial(() -> new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN));

    public static void log(int errorType, Exception exception, String message) {
        // Before init has succeeded, calls are dropped without writing anything.
        if (!initialized) return;
        // Exceptions thrown while writing are swallowed here, so a logging failure does not reach
        // the caller.
        try {
            writeLogToFile(errorType, message, exception);
            MessageUtils.describeFcmError(errorType);
        } catch (Exception e){
        }
    }

    public static void init(MyApplication application) {
        // Repeat calls after a successful init are ignored, keeping the first context and file.
        if (initialized) return;
        appContext = application.getApplicationContext();
        try {
            File logDir = new File(appContext.getFilesDir(), "error_logs");
            if (!logDir.exists()) {
                logDir.mkdirs();
            }
            logFile = new File(logDir, "eew_errors.log");
            // initialized is set only after the file reference exists, so if anything above throws
            // it stays false and log remains a no-op.
            initialized = true;
            logFile.getAbsolutePath();
        } catch (Exception e) {
        }
    }

    public static void writeLogToFile(int errorType, String message, Throwable exception) {
        if (logFile == null) return;
        try {
            // 超過 5MB 時清空重建日誌檔
            if (logFile.exists() && logFile.length() > 5 * 1024 * 1024) {
                // Past 5 * 1024 * 1024 = 5,242,880 bytes the whole file is deleted and recreated
                // empty, so all earlier entries are lost rather than trimmed.
                logFile.delete();
                logFile.createNewFile();
            }
            StringBuilder sb = new StringBuilder();
            sb.append("========================================\n");
            sb.append("時間: ").append(dateFormat.get().format(new Date())).append("\n");
            sb.append("錯誤類型: ").append(MessageUtils.describeFcmError(errorType)).append(" (").append(MessageUtils.errorKey(errorType)).append(")\n");
            sb.append("訊息: ").append(message).append("\n");
            String appVersion = "Unknown";
            long versionCode = 0;
            // Each version lookup has its own try, so a failure leaves that value at its default
            // ("Unknown" or 0) without losing the other value or the entry.
            try {
                if (appContext != null) {
                    String versionName = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).versionName;
                    if (versionName != null) {
                        appVersion = versionName;
                    }
                }
            } catch (Exception ignored) {}
            try {
                if (appContext != null) {
                    versionCode = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0).getLongVersionCode();
                }
            } catch (Exception ignored) {}
            sb.append("App版本: ").append(appVersion).append(" (").append(versionCode).append(")\n");
            sb.append("Android版本: ").append(Build.VERSION.RELEASE).append(" (SDK ").append(Build.VERSION.SDK_INT).append(")\n");
            sb.append("裝置: ").append(Build.MANUFACTURER).append(" ").append(Build.MODEL).append("\n");
            if (exception != null) {
                sb.append("異常: ").append(exception.toString()).append("\n");
                sb.append("堆疊追蹤:\n");
                for (StackTraceElement element : exception.getStackTrace()) {
                    sb.append("  at ").append(element.toString()).append("\n");
                }
            }
            sb.append("========================================\n\n");
            // The writer opens in append mode and is closed by try-with-resources after each
            // entry.
            try (FileWriter fw = new FileWriter(logFile, true)) {
                fw.write(sb.toString());
                fw.flush();
            }
        } catch (IOException ignored) {}
    }

    public static void logWithDetail(int errorType, String message, String detail) {
        // String.concat throws NullPointerException on a null message or detail before log is
        // reached, so both must be non-null.
        log(errorType, null, message.concat("\n詳細資訊: ".concat(detail)));
    }
}
