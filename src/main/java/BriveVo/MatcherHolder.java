package BriveVo;

import java.util.regex.Matcher;

/**
 * A regex matcher over the text being split; the splitter finds each separator with it.
 */
public final class MatcherHolder {
    public final Matcher matcher;

    public MatcherHolder(Matcher matcher) {
        this.matcher = matcher;
    }
}
