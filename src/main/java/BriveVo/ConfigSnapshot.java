/*
 * Holds the same entries list and logger as the given AdConfig2, paired with a request loader;
 * connected starts false and can be set later.
 */
package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzv;

import java.util.List;

public final class ConfigSnapshot {
    public final List entries;
    public boolean connected;
    public final AdRequestLoader handler;
    public final zzv logger;

    public ConfigSnapshot(AdConfig2 config, AdRequestLoader handler) {
        this.entries = config.entries;
        this.handler = handler;
        this.logger = config.logger;
    }
}
