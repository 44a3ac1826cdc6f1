package BriveVo;

import java.util.Set;

/**
 * Looks up providers and instances by key.
 */
public interface ServiceLocator {

    Factory getFactory(ServiceKey key);

    Provider getProvider(ServiceKey key);

    Provider getBinding(ServiceKey key);

    /**
     * Returns null when no provider exists for the key, instead of throwing.
     */
    default Object getInstance(ServiceKey key) {
        Provider provider = getProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    default Object getInstanceByClass(Class clazz) {
        return getInstance(ServiceKey.of(clazz));
    }

    default Set getAll(ServiceKey key) {
        // getBinding's result is not null-checked, so a key without a binding throws
        // NullPointerException.
        return (Set) getBinding(key).get();
    }

    default Provider getProviderByClass(Class clazz) {
        return getProvider(ServiceKey.of(clazz));
    }
}
