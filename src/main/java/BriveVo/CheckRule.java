package BriveVo;

/**
 * The check registered for a model class; kind selects the branch of ForecastDataChecker.findProblem.
 */
public final class CheckRule {
    public final int kind;

    public CheckRule(int kind) {
        this.kind = kind;
    }
}
