package BriveVo;

/**
 * The payload a CachedItem carries next to its task and session. The code only stores it; no member
 * of it is read anywhere, so the type declares none.
 */
public interface ItemPayload {
}
