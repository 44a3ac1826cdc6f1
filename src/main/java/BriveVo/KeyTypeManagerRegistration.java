/*
 * Adapts a keyset to a PrivateKeyProto primitive. Both the input and the output class are
 * PrivateKeyProto, and INSTANCE plus the registration binding LegacyProtoKey to PrivateKeyProto
 * are the shared entry points.
 */
package BriveVo;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyTypeManagerRegistration implements KeyedPrimitive {

    public static final KeyTypeManagerRegistration INSTANCE = new KeyTypeManagerRegistration();
    public static final KeyTypeRegistration registration = new KeyTypeRegistration(com.google.crypto.tink.internal.LegacyProtoKey.class, PrivateKeyProto.class, KeyRegistrationKind.STANDARD);

    @Override
    public final Object getPrimitive(com.google.crypto.tink.KeysetHandleInterface keyset, com.google.crypto.tink.internal.PrimitiveWrapper.PrimitiveFactory registry) throws GeneralSecurityException {
        // A primitive is built only when the keyset carries no monitoring annotations: the primary
        // key is passed through the factory and a new SecretKeyWrapper is returned.
        if (keyset.getAnnotationsOrNull(com.google.crypto.tink.internal.MonitoringAnnotations.class) == null) {
            PrivateKeyProto primaryKey = (PrivateKeyProto)registry.create(keyset.getPrimary());
            keyset.getPrimary();
            return new SecretKeyWrapper();
        }
        // When monitoring annotations are present, CryptoStatus.signal runs and, if it returns,
        // the caller gets null.
        CryptoStatus.signal();
        return null;
    }
    
    @Override
    public final Class getInputClass() {
        return PrivateKeyProto.class;
    }

    @Override
    public final Class getOutputClass() {
        return PrivateKeyProto.class;
    }
}
