package BriveVo;

import java.net.URI;
import java.util.regex.Pattern;

/** Checks of the survey's links: survey ids and follow-up ("then") links. */
public abstract class SurveyLinks {

    // Ids name a file and a URL path segment, so only letters, digits, "-" and "_" are allowed.
    private static final Pattern ID = Pattern.compile("^[A-Za-z0-9_-]{1,64}$");

    public static boolean isValidId(String id) {
        return id != null && ID.matcher(id).matches();
    }

    /** The link as a URI, or null when it does not parse. */
    public static URI parseUri(String link) {
        try {
            return new URI(link);
        } catch (Exception e) {
            return null;
        }
    }
}
