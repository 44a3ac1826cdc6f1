package BriveVo;

import com.google.firebase.inject.Provider;

/**
 * A component dependency whose provider arrives later (the work of Firebase components'
 * package-private OptionalProvider): delegate is NOT_PROVIDED until ThreadTask kind 16 sets the
 * provider once, and the handler waiting for it is then told.
 */
public final class DeferredProvider implements Provider {
    /** Until a provider arrives, get() answers null. */
    public static final Provider NOT_PROVIDED = () -> null;
    /** Handler run when the provider arrives; a no-op until someone waits. */
    public ProviderHandler handler = provider -> { };
    public volatile Provider delegate = NOT_PROVIDED;

    @Override
    public Object get() {
        return this.delegate.get();
    }
}
