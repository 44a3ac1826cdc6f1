package BriveVo;

import java.util.List;

/** Applies the values chosen for a key. */
public interface Updater {
    void apply(String key, List values);
}
