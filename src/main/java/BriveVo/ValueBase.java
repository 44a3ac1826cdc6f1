package BriveVo;

/**
 * The supertype of the boxed values such as IntValue; it adds no members.
 */
public abstract class ValueBase {
}
