package BriveVo;

import com.google.firebase.inject.Provider;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The set of a component's set-dependency values (the work of Firebase components' package-private
 * LazySet): providers that arrive before the set is first read wait in pendingProviders; once
 * values exists, a new provider is resolved into it at once (ThreadTask kind 17).
 */
public final class LazyProviderSet implements Provider {
    public final Set pendingProviders = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap());
    public volatile Set values;

    public LazyProviderSet(Set providers) {
        this.pendingProviders.addAll(providers);
    }

    /** The values, resolving the waiting providers on first use. */
    @Override
    public Object get() {
        if (this.values == null) {
            synchronized (this) {
                if (this.values == null) {
                    Set resolved = Collections.newSetFromMap(new java.util.concurrent.ConcurrentHashMap());
                    for (Object provider : this.pendingProviders) {
                        resolved.add(((Provider) provider).get());
                    }
                    this.pendingProviders.clear();
                    this.values = resolved;
                }
            }
        }
        return Collections.unmodifiableSet(this.values);
    }
}
