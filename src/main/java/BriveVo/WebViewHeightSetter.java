/*
 * mode chooses how context is read. Mode 0 treats context as an EventWebRenderer and caps the
 * height at its calendar view's event area. Every other mode treats context as a UVIActivity and
 * applies no cap. In both cases the reported integer is multiplied by the display density before
 * it becomes the layout height.
 */
package BriveVo;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.drameto.TaiwanWeatherInformation.common.ui.widge.CalendarInfoView;
import com.drameto.TaiwanWeatherInformation.weatherobserve.uvi.UVIActivity;

// Sets a WebView's height from the page height reported by JavaScript.
public final class WebViewHeightSetter implements ValueCallback {
    public final int mode;
    public final Object context;
    public final WebView webView;

    public WebViewHeightSetter(Object context, WebView webView, int mode) {
        this.mode = mode;
        this.context = context;
        this.webView = webView;
    }

    @Override
    public void onReceiveValue(Object value) {
        switch (mode) {
            case 0: {
                String height = (String) value;
                EventWebRenderer eventWebRenderer = (EventWebRenderer) context;
                CalendarInfoView eventView = eventWebRenderer.calendarView;
                try {
                    // A null value and the literal text null are both skipped, leaving the layout
                    // as it was.
                    if (height != null && !"null".equals(height)) {
                        // A reported 240 at density 2.75 gives 660 pixels, which is then lowered
                        // to computeEventAreaHeight if that is smaller.
                        int height_size = (int) (Integer.parseInt(height) *
                                eventView.getResources().getDisplayMetrics().density);
                        height_size = Math.min(height_size, eventView.computeEventAreaHeight());
                        ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                        layoutParams.height = height_size;
                        webView.setLayoutParams(layoutParams);
                    }
                } catch (NumberFormatException e) {
                }
                break;
            }
            default: {
                Context activity = (UVIActivity) context;
                String height = (String) value;
                int height_size = UVIActivity.DEDFAULT_VALUE_PLACEHOLDER;
                try {
                    // A null value also makes parseInt throw NumberFormatException here, so a
                    // missing height leaves the layout untouched.
                    height_size = (int) (Integer.parseInt(height) * activity.getResources().getDisplayMetrics().density);
                    ViewGroup.LayoutParams wv_par = webView.getLayoutParams();
                    wv_par.height = height_size;
                    webView.setLayoutParams(wv_par);
                } catch (NumberFormatException e) {
                }
                break;
            }
        }

    }

}
