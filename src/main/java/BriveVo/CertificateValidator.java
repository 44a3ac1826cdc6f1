/*
 * Contract for checking an X509 certificate and returning a certificate as the result.
 */
package BriveVo;

import java.security.cert.X509Certificate;

public interface CertificateValidator {

 	X509Certificate validate(X509Certificate cert);
}
