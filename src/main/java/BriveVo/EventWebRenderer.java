/*
 * Sets up WebViews that display calendar date events and builds the HTML they show. The two load
 * methods apply shared settings, a transparent background, a LinkWebViewClient carrying a
 * normalized link mode, and a scroll-dependent touch listener. Static helpers clean link mode and
 * alignment strings, turn hex colors into CSS, and wrap an HTML body in a styled page.
 */
package BriveVo;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.DateEvent;
import com.drameto.TaiwanWeatherInformation.common.ui.widge.CalendarInfoView;

import java.util.Locale;

/**
 * Configures WebViews that show calendar date events and builds their HTML.
 */
public final class EventWebRenderer {

    public final CalendarInfoView calendarView;

    /** Both bounds start at the same sentinel value. */
    public final Countdown dateRange;

    public final TaskRunner touchHandler;

    public EventWebRenderer(CalendarInfoView calendarView) {
        Countdown range = new Countdown(0);
        range.startTime = -4611686018427387904L;
        range.remainingMillis = -4611686018427387904L;
        this.dateRange = range;
        this.touchHandler = new TaskRunner(17, this);
        this.calendarView = calendarView;
    }

    /**
     * A null WebView is ignored. The horizontal scrollbar is always off; the vertical one follows
     * the flag, and the touch listener is built with variant 1 when scrollable and 2 otherwise.
     */
    public static void configureScrolling(WebView webView, boolean scrollable) {
        if (webView == null) return;
        webView.setVerticalScrollBarEnabled(scrollable);
        webView.setHorizontalScrollBarEnabled(false);
        if (scrollable) {
            webView.setOnTouchListener(new ParentScrollTouchListener(1));
        } else {
            webView.setOnTouchListener(new ParentScrollTouchListener(2));
        }
    }

    /** 載入單日事件到 Web 容器中。*/
    public void loadEvent(WebView webView, DateEvent event) {
        // A null WebView returns before any setting changes or event fields are read.
        if (webView == null) return;
        CardUtils.configureWebView(webView, true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true);
        // Turning the wide viewport off is the only difference from loadEventWide.
        settings.setUseWideViewPort(false);

        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        // Normalizing first means the client only ever sees one of three known modes.
        String mode = normalizeLinkMode(event.getWebviewLinkMode());
        webView.setWebViewClient(new LinkWebViewClient(this, mode, event.getWebTitle()));
        configureScrolling(webView, event.isScrollable());
        normalizeLinkMode(event.getWebviewLinkMode());
        event.isScrollable();
    }

    /** 完整寬度變體（wide viewport）。*/
    public void loadEventWide(WebView webView, DateEvent event) {
        if (webView == null) return;
        CardUtils.configureWebView(webView, true);
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);

        webView.setBackgroundColor(android.graphics.Color.TRANSPARENT);
        String mode = normalizeLinkMode(event.getWebviewLinkMode());
        webView.setWebViewClient(new LinkWebViewClient(this, mode, event.getWebTitle()));
        configureScrolling(webView, event.isScrollable());
        normalizeLinkMode(event.getWebviewLinkMode());
        event.isScrollable();
    }

    /**
     * Trims and lowercases; for example " External " becomes "external", while null or any other
     * value such as "popup" becomes "internal".
     */
    public static String normalizeLinkMode(String mode) {
        if (mode != null) {
            String lower = mode.trim().toLowerCase();
            if (lower.equals("external") || lower.equals("webactivity") || lower.equals("internal")) {
                return lower;
            }
        }
        return "internal";
    }

    public static String buildHtml(String htmlBody, String fontColorText, int defaultTextColor,
            String backgroundColor, int fontSize,
            String textAlign, String isInline) {
        // Only "left" and "right" are kept after trimming and lowercasing; null or any other value
        // centers the text.
        String align;
        if (textAlign != null) {
            String lower = textAlign.trim().toLowerCase();
            switch (lower) {
                case "left":
                    align = "left";
                    break;
                case "right":
                    align = "right";
                    break;
                default:
                    align = "center";
                    break;
            }
        } else {
            align = "center";
        }

        // Wrapping is chosen only for "wrap" in any letter case after trimming.
        boolean inlineWrap = isInline != null
                && "wrap".equalsIgnoreCase(isInline.trim());

        // The mask drops the alpha byte, so 0xFF336699 becomes "#336699".
        int textColor = defaultTextColor & 0x00FFFFFF;
        String textColorCss = String.format("#%06X", textColor);
        // A non-empty font color overrides the default, but one toCssColor cannot read falls back
        // to that default.
        if (fontColorText != null && !fontColorText.isEmpty()) {
            textColorCss = toCssColor(fontColorText, textColorCss);
        }

        String bgCss = toCssColor(backgroundColor, "transparent");

        String blockStyle;
        // Wrapped blocks shrink to their content and get rounded corners; unwrapped blocks span
        // the full width.
        if (inlineWrap) {
            blockStyle = StringUtils.join(
                    "display:inline-block; background:", bgCss,
                    "; padding:4px 12px; border-radius:6px; text-align:", align, ";");
        } else {
            blockStyle = StringUtils.join(
                    "display:block; width:100%; background:", bgCss,
                    "; padding:4px 12px; text-align:", align, ";");
        }

        // Headings are sized 2px above the body font, links reuse the text color, and htmlBody is
        // inserted as given between the opening block div and the closing tags.
        return StringUtils.appendWithSuffix(
                new StringBuilder("<!DOCTYPE html><html><head>    <meta name='viewport' content='width=device-width, initial-scale=1.0'>    <meta charset='UTF-8'>    <style>        * { margin: 0; padding: 0; box-sizing: border-box; }        body {             font-family: 'Roboto', 'Noto Sans TC', sans-serif;             font-size: ")
                        .append(fontSize)
                        .append("px;             line-height: 1.6;             color: ")
                        .append(textColorCss)
                        .append(";             background: transparent;             width: 100%;             text-align: ")
                        .append(align)
                        .append(";         }        .block { ")
                        .append(blockStyle)
                        .append(" }        h3 {             font-size: ")
                        .append(fontSize + 2)
                        .append("px;             font-weight: bold;             margin: 0 0 8px 0;         }        p { margin: 0 0 8px 0; }        a {             color: ")
                        .append(textColorCss)
                        .append(";             text-decoration: underline;         }        a:active { opacity: 0.7; }        .event-card {             padding: 8px;             border-radius: 8px;         }    </style></head><body><div class='block'>"),
                htmlBody,
                "</div></body></html>");
    }

    /**
     * Accepts six or eight characters after an optional leading "#"; any other length returns the
     * fallback, and an unparsable eight-character value also does, through the caught exception.
     */
    public static String toCssColor(String hex, String fallback) {
        if (hex == null) return fallback;
        hex = hex.trim();
        if (hex.isEmpty()) return fallback;
        if (hex.startsWith("#"))
            hex = hex.substring(1);
        try {
            if (hex.length() == 8) {
                // ARGB → rgba
                int a = Integer.parseInt(hex.substring(0, 2), 16);
                int r = Integer.parseInt(hex.substring(2, 4), 16);
                int g = Integer.parseInt(hex.substring(4, 6), 16);
                int b = Integer.parseInt(hex.substring(6, 8), 16);
                // Locale.US keeps a dot as the decimal separator of the alpha value whatever the
                // device locale.
                return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", r, g, b, a / 255.0f);
            } else if (hex.length() == 6) {
                // Six characters are returned with a "#" without being parsed.
                return "#" + hex;
            }
        } catch (Exception ignored) {
        }
        return fallback;
    }
}
