package BriveVo;

/**
 * The context an EventLogger3 message is logged for. The code only passes it along; no member of
 * it is read anywhere, so the type declares none.
 */
public interface LogContext {
}
