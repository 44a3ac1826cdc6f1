package BriveVo;

/**
 * The outcome of a guide-rule lookup: the first matching rule, or null when none matched.
 */
public final class RuleMatch {
    public final PromoConfigParser matchedBanner;

    public RuleMatch(PromoConfigParser matchedBanner) {
        this.matchedBanner = matchedBanner;
    }
}
