package BriveVo;

/**
 * The outcome of one backend request: the HTTP status (-1 when no response came) and the parsed
 * payload (null when there is none). kind tells which request made it.
 */
public final class TypedResult {
    public final int code;
    public final Object payload;
    public final int kind;

    public TypedResult(int code, Object payload, int kind) {
        this.code = code;
        this.payload = payload;
        this.kind = kind;
    }
}
