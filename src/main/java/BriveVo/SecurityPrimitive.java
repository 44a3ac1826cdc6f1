package BriveVo;

import java.security.GeneralSecurityException;

/**
 * Callers must handle GeneralSecurityException when creation fails.
 */
public interface SecurityPrimitive {
  /** Creates an object from {@code input}. */
  Object create(SerializedInput input) throws GeneralSecurityException;
}
