/*
 * Abstract base class with no fields or methods of its own.
 */
package BriveVo;

public abstract class SlotConfigBase {
}
