package BriveVo;

/**
 * Type of the client description sent with a log batch; AndroidClientInfo is its one form.
 */
public abstract class ClientInfo {
}
