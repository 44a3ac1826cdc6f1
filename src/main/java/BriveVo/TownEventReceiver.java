package BriveVo;

/**
 * A started screen that follows the selected town; ActivityRegistry lists the started ones.
 */
public interface TownEventReceiver {
    void notifyTownChanged(String newTownId);
}
