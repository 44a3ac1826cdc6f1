package BriveVo;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;
import com.google.android.material.slider.Slider;

/**
 * A helper chosen by kind. Kind 7: the main screen's town refresher (target the ActivityHolder),
 * which the drawer and pager navigation tells which town to show. Kind 20: the alert readiness
 * checker of a context (evaluate). Kind 21: the views of the image player's speed popup
 * (target the popup's root, slider and speedValue).
 */
public final class CacheStore implements TownListRefresher {
    public final int kind;
    public final Object target;

    public CacheStore(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public CacheStore(Context context) {
        this(20, context);
    }

    /** The speed popup's slider and the label showing its value. */
    public Slider slider;
    public TextView speedValue;

    public CacheStore(LinearLayout root, Slider slider, TextView speedValue) {
        this(21, root);
        this.slider = slider;
        this.speedValue = speedValue;
    }

    /**
     * Checks whether earthquake early warnings can reach this device. Each of the four statuses is
     * 1 fine, 2 needs action or 3 unknown: year the push token, month the system notifications,
     * day the EEW alert channel, endDay the registration of the current token with the alert
     * server. leap tells whether an alert can still take over the screen when its notification
     * cannot show (the app may draw over other apps).
     */
    public final ChineseDate evaluate() {
        Context context = (Context) target;
        ChineseDate status = new ChineseDate();
        LocalSettings.getInstance(context);
        status.year = PushRegistration.getPushToken().isEmpty() ? 2 : 1;
        status.month = NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 2;
        try {
            NotificationManager nm = context.getSystemService(NotificationManager.class);
            NotificationChannel channel = nm != null ? nm.getNotificationChannel("kny_eew_v1") : null;
            // A channel not created yet says nothing either way.
            status.day = channel == null ? 3 : (channel.getImportance() == NotificationManager.IMPORTANCE_NONE ? 2 : 1);
        } catch (Exception | Error e) {
            status.day = 3;
        }
        // A token the server does not hold, or a registration the server refused, needs a new one.
        status.endDay = PushRegistration.isTokenStale(context) || LocalSettings.getBool("push_reg_blocked") ? 2 : 1;
        status.leap = Settings.canDrawOverlays(context);
        return status;
    }

    /** The home page shows the town's weather; nothing happens before the home page exists. */
    @Override
    public final void loadTown(String townId) {
        if (kind == 7) {
            HomeView home = ((MainActivity) ((ActivityHolder) target).activity).homeView;
            if (home != null) {
                home.loadTown(townId);
            }
        }
    }

    @Override
    public final void updateTown(String townId) {
        setCurrentTown(townId);
    }

    /** Selects the town: saved, titled and broadcast to every started main screen. */
    @Override
    public final void setCurrentTown(String townId) {
        if (kind == 7) {
            ((MainActivity) ((ActivityHolder) target).activity).selectTown(townId, false);
        }
    }
}
