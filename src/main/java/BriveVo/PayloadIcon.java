package BriveVo;

/**
 * The icon an AdPayloadInfo shows with its title and message; it declares no members.
 */
public interface PayloadIcon {
}
