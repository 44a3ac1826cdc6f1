package BriveVo;

/**
 * A shared stateless helper chosen by kind; the one instance is FutureHelper.OPERATION (kind 1). None of its
 * members is called in this app, so it holds only its kind.
 */
public final class Operation {
    public final int kind;

    public Operation(int kind) {
        this.kind = kind;
    }
}
