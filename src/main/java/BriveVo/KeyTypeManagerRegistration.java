package BriveVo;

import java.security.GeneralSecurityException;
import java.util.HashMap;

public final class KeyTypeManagerRegistration implements KeyedPrimitive {

    public static final KeyTypeManagerRegistration INSTANCE = new KeyTypeManagerRegistration();
    public static final KeyTypeRegistration registration = new KeyTypeRegistration(PublicKeyProto.class, PrivateKeyProto.class, KeyRegistrationKind.STANDARD);

    /**
     * Returns a new SecretKeyWrapper only when the keyset's class map has no AngleUtils entry. The
     * primary key is looked up in the registry first, so a failed lookup throws here. Otherwise it
     * signals CryptoStatus and returns null.
     */
    @Override
    public final Object getPrimitive(KeyDerivationInput keyset, KeyFactoryRegistry registry) throws GeneralSecurityException {
        if (((HashMap)keyset.entriesByClass).get(AngleUtils.class) == null) {
            PrivateKeyProto primaryKey = (PrivateKeyProto)registry.lookup(keyset.getPrimary());
            keyset.getPrimary();
            return new SecretKeyWrapper();
        }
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
