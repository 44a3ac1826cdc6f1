/*
 * Contract for building a primitive from keyset information and a factory, and for reporting its
 * input and output classes.
 */
package BriveVo;

import java.security.GeneralSecurityException;

public interface KeyedPrimitive {
  Object getPrimitive(com.google.crypto.tink.KeysetHandleInterface keysetInfo, com.google.crypto.tink.internal.PrimitiveWrapper.PrimitiveFactory registry) throws GeneralSecurityException;

  Class getInputClass();

  Class getOutputClass();
}
