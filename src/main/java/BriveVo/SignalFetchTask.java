package BriveVo;

/**
 * Background work of an AdSignalProvider: works out the SDK integrity status (resolveClassStatus)
 * and caches it, so the next getCachedSignal returns it. kind is the task code the provider
 * passes (6).
 */
public final class SignalFetchTask implements Runnable {
    public final int kind;
    public final AdSignalProvider provider;

    public SignalFetchTask(int kind, AdSignalProvider provider) {
        this.kind = kind;
        this.provider = provider;
    }

    @Override
    public void run() {
        provider.cachedValue.set(provider.resolveClassStatus());
    }
}
