package BriveVo;

/**
 * A shared stateless helper chosen by kind; the one instance is FutureHelper.STRATEGY (kind 10). None of its
 * members is called in this app, so it holds only its kind.
 */
public final class Strategy {
    public final int kind;

    public Strategy(int kind) {
        this.kind = kind;
    }
}
