package BriveVo;

/** Loads the entries an EewDataManager (kind 13) keeps in its synchronized map. */
public interface EntryLoader {
}
