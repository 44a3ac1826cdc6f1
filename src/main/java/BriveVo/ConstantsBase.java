package BriveVo;

/**
 * The supertype of the constant holders such as IntConstants; it adds no members.
 */
public abstract class ConstantsBase {
}
