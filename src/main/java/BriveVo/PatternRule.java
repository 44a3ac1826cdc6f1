package BriveVo;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Pairs a pattern with its exclusions list, both stored as given.
 */
public final class PatternRule {

    public final Pattern pattern;

    public final List exclusions;

    public PatternRule(Pattern pattern, List exclusions) {
        this.pattern = pattern;
        this.exclusions = exclusions;
    }
}
