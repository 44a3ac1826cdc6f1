package BriveVo;

/**
 * The spans of the text a MatchCallback is told about; it declares no members.
 */
public interface MatchInfo {
}
