/*
 * Decides whether a URL points outside a fixed set of Google hosts, returning false for null,
 * empty, unparseable and google.com/sorry URLs.
 */
package BriveVo;

import java.net.URI;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class GoogleUrlFilter {
    public static final List googleHosts = Arrays.asList("news.google.com", "consent.google.com", "googleusercontent.com", "goo.gl");

    // True only for a parseable URL whose host is not one of the Google hosts above.
    public static boolean isExternalUrl(String url) {
        if(url != null && !url.isEmpty() && !url.contains("google.com/sorry")) {
            String host = null;
            try {
                URI uri = URI.create(url);
                String tHost = uri.getHost();
                // URI.create throws on bad syntax and getHost is null for host-less URLs; both
                // cases fall through to false.
                host = tHost == null ? null : tHost.toLowerCase(Locale.ROOT);
            } catch(Exception e) {
                host = null;
            }
            if(host != null && !host.isEmpty()) {
                if(host.startsWith("www.")) {
                    host = host.substring(4);
                }
                for(Object obj : GoogleUrlFilter.googleHosts) {
                    String gHost = (String)obj;
                    if(host.equals(gHost) || host.endsWith("." + gHost)) {
                        return false;
                    }
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
