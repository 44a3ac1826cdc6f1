package BriveVo;

/** The app-session data source that session tracking components are built with. */
public interface SessionSource {
}
