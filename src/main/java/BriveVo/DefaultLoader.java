/*
 * Concrete, member-free final subclass of SlotConfigBase.
 */
package BriveVo;

public final class DefaultLoader extends SlotConfigBase {
}
