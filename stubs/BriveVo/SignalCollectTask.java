// Stand-in for the Mobile Ads SDK internal task that collects every adapter's RTB signal (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

import android.os.Bundle;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import org.json.JSONArray;

/**
 * Starts one signal collection per configured adapter (SignalGenerator.collectSignals) and gives
 * one signal whose JSON is the array of all adapters' results, in configuration order.
 */
public final class SignalCollectTask implements AsyncSignalTask {
    public final SignalGenerator owner;

    public SignalCollectTask(SignalGenerator owner) {
        this.owner = owner;
    }

    @Override
    public ListenableFuture zza() {
        ArrayList futures = new ArrayList();
        owner.collectSignals(futures, owner.requestConfig.entries);
        CompletableFuture[] parts = new CompletableFuture[futures.size()];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = FluentTask.from((ListenableFuture) futures.get(i)).future;
        }
        return new FluentTask(CompletableFuture.allOf(parts).thenApply(ignored -> {
            JSONArray results = new JSONArray();
            for (CompletableFuture part : parts) {
                results.put(part.join());
            }
            return new EmptySignal(results.toString(), new Bundle(), "");
        }));
    }
}
