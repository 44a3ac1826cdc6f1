package BriveVo;

/**
 * The signal handed along a chain of Notifiable listeners; the listeners define what it carries.
 */
public interface ActionSignal {
}
