/*
 * Checks that a TLS peer's first certificate names the host being connected to. verify throws on
 * null arguments, returns false for non-ASCII hostnames or a failed certificate lookup, and
 * otherwise defers to matchesHostname. An IP literal is compared in canonical form against
 * iPAddress entries. A DNS name is lowercased and compared against dNSName entries, with a single
 * leading wildcard label allowed; getSubjectAltNames supplies both lists.
 */
package BriveVo;

import java.security.cert.Certificate;
import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLSession;

public final class StrictHostnameVerifier implements HostnameVerifier {
    /**
     * The class keeps no per-call state, so this one shared instance can serve every caller.
     */
    public static final StrictHostnameVerifier INSTANCE = new StrictHostnameVerifier();

    // True when the UTF-8 encoded size equals the character count, i.e. the text is plain ASCII.
    public static boolean isAscii(String text) {
        int length = text.length();
        int endIndex = text.length();
        if (endIndex >= 0) {
            if (endIndex > text.length()) {
                String message = new StringBuilder("endIndex > string.length: ").append(endIndex).append(" > ").append(text.length()).toString();
                throw new IllegalArgumentException(message.toString());
            }
            // Sums the UTF-8 byte length char by char; "héllo" has 5 chars but 6 bytes, so it
            // fails.
            long byteCount = 0L;
            int index = 0;
            while (index < endIndex) {
                char c = text.charAt(index);
                if (c < '\u0080') {
                    byteCount += 1L;
                } else {
                    long charBytes;
                    if (c < '\u0800') {
                        charBytes = 2L;
                    } else {
                        // A high surrogate directly followed by a low one is one supplementary
                        // code point: four bytes, two chars consumed.
                        if (c >= '\ud800' && c <= '\udfff') {
                            int nextIndex = index + 1;
                            char lowSurrogate;
                            if (nextIndex < endIndex) {
                                lowSurrogate = text.charAt(nextIndex);
                            } else {
                                lowSurrogate = '\0';
                            }
                            if (c <= '\udbff' && lowSurrogate >= '\udc00' && lowSurrogate <= '\udfff') {
                                byteCount += 4L;
                                index += 2;
                                continue;
                            }
                            // An unpaired surrogate counts as a single replacement byte
                            byteCount += 1L;
                            index = nextIndex;
                            continue;
                        }
                        charBytes = 3L;
                    }
                    byteCount += charBytes;
                }
                index++;
            }
            // Matching counts mean no char took a multi-byte encoding; a lone surrogate, counted
            // as one byte above, leaves the total unchanged.
            return length == (int) byteCount;
        }
        MultiTypeHandler.failIllegalArgument("endIndex < beginIndex: " + endIndex + " < 0");
        return false;
    }

    public static boolean matchesHostname(String hostname, X509Certificate certificate) {
        hostname.getClass();
        if (okhttp3.internal.Util.canParseAsIpAddress(hostname)) {  // hostname is an IP address
            // Canonicalizing both sides lets equal addresses written in different forms still
            // match.
            String canonicalHost = okhttp3.internal.HostnamesKt.toCanonicalHost(hostname);
            // Tag 7 selects X.509 iPAddress entries; a certificate without any cannot match an IP
            // literal.
            List list = getSubjectAltNames(certificate, 7);
            if (list.isEmpty()) {
                return false;
            }
            for (String address : (Iterable<String>) list) {
                if (java.util.Objects.equals(canonicalHost, okhttp3.internal.HostnamesKt.toCanonicalHost(address))) {
                    return true;
                }
            }
            return false;
        }

        // Only ASCII text is lowercased, using Locale.US so the result does not depend on the
        // device locale.
        if (isAscii(hostname)) {
            Locale ENGLISH = Locale.US;
            ENGLISH.getClass();
            hostname = hostname.toLowerCase(ENGLISH);
            hostname.getClass();
        }

        List subjectAltNames = getSubjectAltNames(certificate, 2);
        if (subjectAltNames.isEmpty()) {
            return false;
        }

        for (String pattern : (Iterable<String>) subjectAltNames) {
            boolean matches = false;
            // If either side is empty, starts with a dot or ends in '..', this entry is skipped
            // with no match.
            if (!hostname.isEmpty() && !StringRegions.startsWith(hostname, ".", false) && !hostname.endsWith("..") && pattern != null && !pattern.isEmpty() && !StringRegions.startsWith(pattern, ".", false) && !pattern.endsWith("..")) {
                String absoluteHost;
                // A trailing dot is added to both sides, so "example.com" and "example.com."
                // compare as the same absolute name.
                if (!hostname.endsWith(".")) {
                    absoluteHost = hostname.concat(".");
                } else {
                    absoluteHost = hostname;
                }
                if (!pattern.endsWith(".")) {
                    pattern = pattern.concat(".");
                }

                if (isAscii(pattern)) {
                    Locale ENGLISH = Locale.US;
                    ENGLISH.getClass();
                    pattern = pattern.toLowerCase(ENGLISH);
                    pattern.getClass();
                }

                if (!StringsKt.contains(pattern, "*")) {
                    matches = absoluteHost.equals(pattern);
                } else if (StringRegions.startsWith(pattern, "*.", false) && StringsKt.indexOfChar(pattern, '*', 1, 4) == -1 && absoluteHost.length() >= pattern.length() && !"*.".equals(pattern)) {
                    String domainSuffix = pattern.substring(1);
                    if (absoluteHost.endsWith(domainSuffix)) {
                        int prefixLength = absoluteHost.length() - domainSuffix.length();
                        // The wildcard may only stand for a single label
                        matches = prefixLength <= 0 || StringsKt.lastIndexOfChar(absoluteHost, '.', prefixLength - 1, 4) == -1;
                    }
                }
            }

            if (matches) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each alternative-name entry is a list of an Integer tag and a value; values with the
     * requested tag are kept, and null values and short entries are skipped.
     */
    public static List getSubjectAltNames(X509Certificate certificate, int type) {
        try {
            Collection subjectAltNames = certificate.getSubjectAlternativeNames();
            if (subjectAltNames != null) {
                List result = new ArrayList();
                for (List entry : (Collection<List>) subjectAltNames) {
                    if (entry != null && entry.size() >= 2 && java.util.Objects.equals(entry.get(0), type)) {
                        Object name = entry.get(1);
                        if (name == null) {
                            continue;
                        }
                        result.add((String) name);
                    }
                }
                return result;
            }
        } catch (CertificateParsingException e) {
        }
        // A missing name set or a parse failure yields an empty list, which makes matchesHostname
        // return false.
        return java.util.Collections.EMPTY_LIST;
    }

    @Override // javax.net.ssl.HostnameVerifier
    public boolean verify(String hostname, SSLSession session) {
        hostname.getClass();
        session.getClass();
        // Non-ASCII hostnames are rejected here, before any certificate is read.
        if (isAscii(hostname)) {
            try {
                // Index 0 is the peer's own certificate; an unverified peer throws an SSLException
                // subclass, which is caught below as a failed match.
                Certificate certificate = session.getPeerCertificates()[0];
                certificate.getClass();
                return matchesHostname(hostname, (X509Certificate) certificate);
            } catch (SSLException e) {
                return false;
            }
        }
        return false;
    }
}
