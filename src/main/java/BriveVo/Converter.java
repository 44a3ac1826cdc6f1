package BriveVo;

/**
 * A shared stateless helper chosen by kind; the one instance is FutureHelper.CONVERTER (kind 18). None of its
 * members is called in this app, so it holds only its kind.
 */
public final class Converter {
    public final int kind;

    public Converter(int kind) {
        this.kind = kind;
    }
}
