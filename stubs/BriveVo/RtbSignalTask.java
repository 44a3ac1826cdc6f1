// Stand-in for the Mobile Ads SDK internal task that asks an RTB adapter for its signal (not rebuilt: the SDK is not served; no adapter is ever created).
package BriveVo;

import android.os.Bundle;

import androidx.concurrent.futures.ResolvableFuture;

import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.List;

/** Asks the adapter for its signal on the background executor, with the first config bundle. */
public final class RtbSignalTask implements Runnable {
    public final SignalGenerator generator;
    public final AdLoaderService adapter;
    public final Bundle networkExtras;
    public final List configs;
    public final RtbSignalCollector collector;
    public final ResolvableFuture result;

    public RtbSignalTask(SignalGenerator generator, AdLoaderService adapter, Bundle networkExtras, List configs, RtbSignalCollector collector, ResolvableFuture result) {
        this.generator = generator;
        this.adapter = adapter;
        this.networkExtras = networkExtras;
        this.configs = configs;
        this.collector = collector;
        this.result = result;
    }

    @Override
    public void run() {
        try {
            adapter.loadAdWithExtras(ObjectWrapper.wrap(generator.context), generator.adUnitId, networkExtras, (Bundle) configs.get(0), generator.adRequestInfo.adSize, collector);
        } catch (Exception e) {
            collector.fail(String.valueOf(e.getMessage()));
        }
    }
}
