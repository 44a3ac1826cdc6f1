/*
 * Immutable result of one HTTP exchange: status, body, not-modified flag, and headers kept both as
 * a list and as a name-to-value map. The list-only constructor derives the map with
 * buildHeaderMap, and headersToList converts the other way.
 */
package BriveVo;

import com.android.volley.Header;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class NetworkResponse
{
    public final byte[] body;
    public final Map<String, String> headersMap;
    public final List<Header> headers;
    public final boolean notModified;
    public final int statusCode;

    public NetworkResponse(int statusCode, byte[] body, Map<String, String> headersMap, List<Header> headers, boolean notModified) {
        this.statusCode = statusCode;
        this.body = body;
        this.headersMap = headersMap;
        // The list is wrapped read-only; a null list stays null.
        this.headers = headers == null ? null : Collections.unmodifiableList(headers);
        this.notModified = notModified;
    }

    public NetworkResponse(int statusCode, byte[] body, boolean notModified, List<Header> headers) {
        this(statusCode, body, buildHeaderMap(headers), headers, notModified);
    }

    // Header names are looked up case-insensitively
    private static Map<String, String> buildHeaderMap(List<Header> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            return Collections.emptyMap();
        } else {
            TreeMap<String, String> headerMap = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            for (Header header : headers) {
                // A later header whose name matches an earlier one in any case replaces its value,
                // so duplicates such as two cookies keep only the last.
                headerMap.put(header.getName(), header.getValue());
            }

            return headerMap;
        }
    }

    /**
     * Null gives null and an empty map an empty list; otherwise one Header per map entry, in the
     * map's iteration order.
     */
    public static List<Header> headersToList(Map<String, String> headers) {
        if (headers == null) {
            return null;
        } else if (headers.isEmpty()) {
            return Collections.emptyList();
        } else {
            ArrayList<Header> entryList = new ArrayList<>(headers.size());
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                entryList.add(new Header(entry.getKey(), entry.getValue()));
            }

            return entryList;
        }
    }
}
