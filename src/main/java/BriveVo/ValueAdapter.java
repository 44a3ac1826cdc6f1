package BriveVo;

/**
 * The adapter a TypeAdapterEntry registers for a type; it declares no members.
 */
public interface ValueAdapter {
}
