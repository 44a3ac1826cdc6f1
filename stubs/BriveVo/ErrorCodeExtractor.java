// Stand-in for the Mobile Ads SDK internal extractor of an adapter error code from its message (not rebuilt: the SDK is not served; no pattern is configured without it).
package BriveVo;

import java.util.regex.Pattern;

public class ErrorCodeExtractor {
    /** Finds the error code in an adapter's failure message; null when none is configured. */
    public Pattern pattern;
}
