/*
 * A Runnable that resizes a CalendarInfoView's event areas. Action 0 asks the visible web view for
 * its content height through JavaScript and caps the visible special event view's maximum height,
 * dropping any exception. Every other action only caps the special event view's height.
 */
package BriveVo;

import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.common.ui.widge.CalendarInfoView;

public final class CalendarHeightUpdater implements Runnable {

    public final int            action;
    public final CalendarInfoView view;

    public CalendarHeightUpdater(CalendarInfoView owner, int action) {

        this.action = action;
        this.view   = owner;
    }

    @Override
    public final void run() {

        switch(action) {
            case 0: {

                final int DEFAULT_VALUE = CalendarInfoView.DEFAULT_VALUE;
                try {

                    // Ask the visible web view for its content height.
                    if ((view.eventWebView != null) && (view.eventWebView.getVisibility() == 0)) {

                        EventWebRenderer helper = view.webViewHelper;
                        WebView wv = view.eventWebView;

                        helper.getClass();
                        if (wv != null) {

                            String js = "(function() { return document.body.scrollHeight; })();";
                            // evaluateJavascript returns at once, and the height arrives later in
                            // a WebViewHeightSetter created with action 0.
                            wv.evaluateJavascript(js, new WebViewHeightSetter(helper, wv, 0));
                        }
                    }

                    if ((view.specialEventView != null) && (view.specialEventView.getVisibility() == 0)) {
                        view.specialEventView.setMaxHeight(view.computeEventAreaHeight());
                    }

                } catch (Exception ignored) {
                }
            }
            break;

            default: {

                final int DEFAULT_VALUE = CalendarInfoView.DEFAULT_VALUE;
                // This path requires specialEventView to be non-null, since unlike action 0 it has
                // no null check, visibility check or catch.
                view.specialEventView.setMaxHeight(view.computeEventAreaHeight());
            }
            break;
        }
    }
}
