package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

import java.lang.ref.WeakReference;

/**
 * Carries events from the main activity to its home view. "SYSTEM_EVENT" (a change outside the
 * app, such as the clock or the location settings) makes the home view bring its sun, moon and
 * forecast up to date, as on resume. Events are handled on the main thread; a view that is gone
 * gets nothing.
 */
public final class HomeEventBridge {
    public final EventChannel channel;

    public HomeEventBridge(HomeView home) {
        this.channel = new EventChannel(home);
    }

    public static final class EventChannel {
        public final WeakReference<HomeView> home;
        public final Handler handler = new Handler(Looper.getMainLooper());

        public EventChannel(HomeView home) {
            this.home = new WeakReference<>(home);
        }

        public void send(String event) {
            handler.post(() -> {
                HomeView view = home.get();
                // Other events are ignored.
                if (view != null && "SYSTEM_EVENT".equals(event)) {
                    view.onHostResume();
                }
            });
        }
    }
}
