package BriveVo;

/**
 * A session object whose role is picked by kind: as the bundled media player's playback session
 * components holds its session parts; other kinds keep target (the object they act for).
 */
public final class CodecSession {
    public final int kind;
    public final Object target;
    /** The session's parts (a SessionComponents) while a playback session is live. */
    public Object components;

    public CodecSession(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
