package BriveVo;

import java.security.GeneralSecurityException;

public interface KeyedPrimitive {
  /**
   * Builds from keyset info and the registry. It may throw GeneralSecurityException.
   */
  Object getPrimitive(KeyDerivationInput keysetInfo, KeyFactoryRegistry registry) throws GeneralSecurityException;

  Class getInputClass();

  Class getOutputClass();
}
