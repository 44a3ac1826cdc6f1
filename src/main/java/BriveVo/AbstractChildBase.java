/*
 * Empty abstract class extending ExtendedBase; it declares no members of its own.
 */
package BriveVo;

public abstract class AbstractChildBase extends ExtendedBase {
}
