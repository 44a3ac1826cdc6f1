// Stand-in for a Firebase Sessions internal built from a context, a clock and the settings (not rebuilt: firebase-sessions 2.0.7, the version Crashlytics 19.3.0 takes, has no such provider graph or repository to point at; only the members used).
package BriveVo;

import android.content.Context;

import com.google.firebase.crashlytics.internal.settings.Settings;

public class ProviderBundle {
    public final int kind;
    public final Context context;
    public final ClockSource clock;
    public final Settings settings;

    public ProviderBundle(int kind, Context context, ClockSource clock, Settings settings) {
        this.kind = kind;
        this.context = context;
        this.clock = clock;
        this.settings = settings;
    }

    /** The sessions graph's form: context, scheduler and clock providers (ActionModeCallback). */
    public ProviderBundle(InstanceProvider contextProvider, CachedProvider schedulerProvider, CachedProvider clockProvider, int kind) {
        this(kind, (Context) contextProvider.get(), null, null);
        this.schedulerProvider = schedulerProvider;
        this.clockProvider = clockProvider;
    }

    public CachedProvider schedulerProvider;
    public CachedProvider clockProvider;
}
