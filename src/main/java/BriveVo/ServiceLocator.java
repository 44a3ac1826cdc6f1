/*
 * Lookup interface over Firebase Qualified keys: implementers supply three raw lookups and the
 * default methods build on them. The class-based variants wrap the class with
 * Qualified.unqualified before delegating.
 */
package BriveVo;

import com.google.firebase.components.Qualified;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.util.Set;

/**
 * Looks up providers and instances by key.
 */
public interface ServiceLocator {

    Deferred getFactory(Qualified key);

    Provider getProvider(Qualified key);

    Provider getBinding(Qualified key);

    /**
     * Returns null when no provider is registered for the key; otherwise calls get on each
     * request.
     */
    default Object getInstance(Qualified key) {
        Provider provider = getProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Object getInstanceByClass(Class clazz) {
        return getInstance(Qualified.unqualified(clazz));
    }

    default Set getAll(Qualified key) {
        return (Set) getBinding(key).get();
    }

    default Provider getProviderByClass(Class clazz) {
        return getProvider(Qualified.unqualified(clazz));
    }
}
