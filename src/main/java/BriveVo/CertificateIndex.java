/*
 * Indexes a fixed set of X509 certificates by subject name for OkHttp's trust-root lookup. The
 * constructor groups certificates that share a subject into sets that keep insertion order.
 * findByIssuerAndSignature narrows the candidates by the target's issuer name, then returns the
 * first one whose public key verifies the target's signature. Equality and hashing both delegate
 * to the map.
 */
package BriveVo;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import okhttp3.internal.tls.TrustRootIndex;

public final class CertificateIndex implements TrustRootIndex {
    /**
     * Maps each subject principal to a LinkedHashSet of the certificates with that subject, in the
     * order they were given.
     */
    public final LinkedHashMap certsBySubject;

    public CertificateIndex(X509Certificate... extraCertificates) {
        LinkedHashMap<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<>();

        // Group certificates by subject
        for (X509Certificate cert : extraCertificates) {
            X500Principal subject = cert.getSubjectX500Principal();
            LinkedHashSet<X509Certificate> set = (LinkedHashSet<X509Certificate>) map.get(subject);
            // A repeated certificate collapses into the set, while distinct certificates with the
            // same subject are all kept.
            if (set == null) {
                set = new LinkedHashSet<>();
                map.put(subject, set);
            }
            set.add(cert);
        }
        this.certsBySubject = map;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        X500Principal issuer = cert.getIssuerX500Principal();
        Set<X509Certificate> candidates = (Set<X509Certificate>) this.certsBySubject.get(issuer);
        // No indexed certificate has the target's issuer as its subject.
        if (candidates == null) {
            return null;
        }

        X509Certificate result = null;
        Iterator<X509Certificate> it = candidates.iterator();
        while (it.hasNext()) {
            X509Certificate candidate = it.next();
            try {
                // verify throws when the signature does not match. The exception is swallowed so
                // the next candidate with the same name gets tried, which handles re-keyed roots
                // that share one subject.
                cert.verify(candidate.getPublicKey());
                result = candidate;
                break;
            } catch (Exception ignore) {
            }
        }

        // Stays null when no candidate's key verifies the signature.
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        return obj == this || ((obj instanceof CertificateIndex) && ((CertificateIndex) obj).certsBySubject.equals(this.certsBySubject));
    }

    @Override
    public int hashCode() {
        return this.certsBySubject.hashCode();
    }
}
