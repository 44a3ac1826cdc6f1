package BriveVo;

import java.io.IOException;

/**
 * Small helpers for failures: argument checks, closing a resource after a block (a close failure
 * is attached to the block's own failure), reporting a caught error, and the user message for a
 * Play Billing response code. Its subclasses are the service request's parameter handlers: each
 * applies one call argument to the RequestAssembler.
 */
public abstract class ErrorNotifier {

    /** Applies value (one argument of the service call) to builder. */
    public abstract void apply(RequestAssembler builder, Object value) throws IOException;

    /** Throws IllegalArgumentException with message when condition is false. */
    public static void checkArgument(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /**
     * Closes resource after a block. cause is the block's failure, or null when it ended normally:
     * a close failure is then added to cause as suppressed, otherwise it is thrown. A null resource
     * is skipped.
     */
    public static void closeFinally(AutoCloseable resource, Throwable cause) {
        if (resource == null) {
            return;
        }
        if (cause == null) {
            try {
                resource.close();
            } catch (Exception e) {
                ErrorNotifier.<RuntimeException>rethrow(e);
            }
            return;
        }
        try {
            resource.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /** Throws t as it is, checked or not (as Kotlin code does). */
    @SuppressWarnings("unchecked")
    public static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    /** Reports a caught error; action says what was being done. */
    public static void report(Throwable error, String action) {
        AppUtil.reportSafely(action, error);
    }

    /** The message shown for a Play Billing response code (BillingClient.BillingResponseCode). */
    public static String messageFor(int responseCode) {
        switch (responseCode) {
            case 0:
                return "完成";
            case -3:
                return "Google Play 回應逾時，請稍後再試。";
            case -2:
                return "這個裝置的 Google Play 不支援此功能。";
            case -1:
                return "與 Google Play 的連線中斷，請稍後再試。";
            case 1:
                return "已取消購買。";
            case 2:
                return "Google Play 服務目前無法使用，請確認網路連線。";
            case 3:
                return "這個裝置無法使用 Google Play 付款，請確認 Google Play 商店已登入並更新。";
            case 4:
                return "這個商品目前無法購買。";
            case 5:
                return "購買設定有誤，請回報開發者。";
            case 7:
                return "您已經擁有這個商品。";
            case 8:
                return "您尚未擁有這個商品。";
            case 12:
                return "網路連線錯誤，請確認網路後再試。";
            case 6:
            default:
                return "購買時發生錯誤（代碼 " + responseCode + "），請稍後再試。";
        }
    }
}
