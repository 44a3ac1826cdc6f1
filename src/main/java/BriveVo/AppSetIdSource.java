package BriveVo;

/**
 * Hands out the app set ID info as a task (the app set client of the ads SDK): the remote
 * client asks Play services, the local one reads and refreshes its own stored ID.
 */
public interface AppSetIdSource {
    PendingTask getAppSetIdInfo();
}
