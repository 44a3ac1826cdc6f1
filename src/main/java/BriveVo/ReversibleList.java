package BriveVo;

import java.util.List;

/** A list that gives its own reversed view (CardUtils.wrapAsList asks it first). */
public interface ReversibleList {
    List reversed();
}
