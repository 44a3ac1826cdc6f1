package BriveVo;

/** Something that reloads its data when told to (ObserverCallback kind 3, on a new timestamp). */
public interface Refresher {
    void refresh();
}
