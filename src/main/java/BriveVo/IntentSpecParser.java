package BriveVo;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import java.util.Locale;
import java.util.Map;

/**
 * Builds the Intent of a remote menu INTENT action from its spec map: "action" (one of the
 * allowlisted short names view, dial, call, sendto, mail, share, search, otherapp, market,
 * settings, facebook, activity, uninstall), "data", "package", "class" and "extra" (a map of
 * extras). A spec it cannot build gives null.
 */
public final class IntentSpecParser {

    /** Version of the spec format read here. */
    public static final int mode = 1;

    public static final String FACEBOOK_PACKAGE = "com.facebook.katana";

    private IntentSpecParser() {
    }

    public static Intent toIntent(Context context, Object config) {
        if (!(config instanceof Map)) {
            return null;
        }
        Map spec = (Map) config;
        String action = string(spec.get("action"));
        if (action == null) {
            return null;
        }
        String data = string(spec.get("data"));
        String pkg = string(spec.get("package"));
        String cls = string(spec.get("class"));
        Intent intent;
        switch (action.trim().toLowerCase(Locale.ROOT)) {
            case "view":
                if (data == null) return null;
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                if (pkg != null) intent.setPackage(pkg);
                break;
            case "dial":
                intent = new Intent(Intent.ACTION_DIAL, data != null ? Uri.parse(withScheme("tel:", data)) : null);
                break;
            case "call":
                if (data == null) return null;
                intent = new Intent(Intent.ACTION_CALL, Uri.parse(withScheme("tel:", data)));
                break;
            case "sendto":
            case "mail":
                if (data == null) return null;
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(withScheme("mailto:", data)));
                break;
            case "share": {
                if (data == null) return null;
                Intent send = new Intent(Intent.ACTION_SEND);
                send.setType("text/plain");
                send.putExtra(Intent.EXTRA_TEXT, data);
                putExtras(send, spec.get("extra"));
                return Intent.createChooser(send, null);
            }
            case "search":
                if (data == null) return null;
                intent = new Intent(Intent.ACTION_WEB_SEARCH);
                intent.putExtra(SearchManager.QUERY, data);
                break;
            case "otherapp": {
                if (pkg == null) return null;
                Intent launch = context.getPackageManager().getLaunchIntentForPackage(pkg);
                // Not installed: open the app's store page instead.
                intent = launch != null ? launch : marketIntent(pkg);
                break;
            }
            case "market":
                if (pkg == null && data == null) return null;
                intent = pkg != null ? marketIntent(pkg) : new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                break;
            case "settings":
                // A settings action name in data opens that page; otherwise the app's own details page.
                if (data != null) {
                    intent = new Intent(data);
                } else {
                    intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + (pkg != null ? pkg : context.getPackageName())));
                }
                break;
            case "facebook":
                if (data == null) return null;
                if (isInstalled(context, FACEBOOK_PACKAGE)) {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://facewebmodal/f?href=" + data));
                    intent.setPackage(FACEBOOK_PACKAGE);
                } else {
                    intent = new Intent(Intent.ACTION_VIEW, Uri.parse(data));
                }
                break;
            case "activity":
                if (cls == null) return null;
                intent = new Intent();
                intent.setClassName(pkg != null ? pkg : context.getPackageName(), cls);
                if (data != null) intent.setData(Uri.parse(data));
                break;
            case "uninstall":
                intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + (pkg != null ? pkg : context.getPackageName())));
                break;
            default:
                return null;
        }
        putExtras(intent, spec.get("extra"));
        return intent;
    }

    private static Intent marketIntent(String pkg) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg));
    }

    private static boolean isInstalled(Context context, String pkg) {
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** "tel:" + "0800" gives "tel:0800"; a value that already has the scheme is kept. */
    private static String withScheme(String scheme, String value) {
        return value.regionMatches(true, 0, scheme, 0, scheme.length()) ? value : scheme + value;
    }

    private static String string(Object value) {
        if (!(value instanceof String)) return null;
        String s = ((String) value).trim();
        return s.isEmpty() ? null : s;
    }

    /** Copies string, boolean and number extras; other values are dropped. */
    private static void putExtras(Intent intent, Object extras) {
        if (!(extras instanceof Map)) return;
        for (Object o : ((Map) extras).entrySet()) {
            Map.Entry e = (Map.Entry) o;
            if (!(e.getKey() instanceof String)) continue;
            String key = (String) e.getKey();
            Object v = e.getValue();
            if (v instanceof String) {
                intent.putExtra(key, (String) v);
            } else if (v instanceof Boolean) {
                intent.putExtra(key, (Boolean) v);
            } else if (v instanceof Number) {
                // Gson reads JSON numbers as doubles; whole values go in as longs.
                double d = ((Number) v).doubleValue();
                if (d == Math.rint(d)) intent.putExtra(key, (long) d);
                else intent.putExtra(key, d);
            }
        }
    }
}
