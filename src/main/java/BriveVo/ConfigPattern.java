/*
 * Compiles the MATCH_PATTERN config value into a regex once, when the object is built, and exposes
 * it through the pattern field.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzba;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

//  由設定值編譯的正則；設定值語法錯誤時為 null
public final class ConfigPattern {
    public final Pattern pattern;

    public ConfigPattern() {
        Pattern compiledPattern;
        try {
            compiledPattern = Pattern.compile((String) zzba.zzc().l(ConfigKeys.MATCH_PATTERN));
        } catch (PatternSyntaxException unused) {
            // Bad regex syntax leaves pattern null rather than throwing, so callers must
            // null-check before matching.
            compiledPattern = null;
        }
        this.pattern = compiledPattern;
    }
}
