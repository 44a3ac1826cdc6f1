package BriveVo;

import java.util.ArrayList;

/**
 * A facility loader of the disaster-prevention map (EewDataManager kinds 5 and 8): the layer it
 * fills, every facility of its database (never null), and a change notice.
 */
public interface PointRepository {
    MarkerType getPointType();

    void notifyChanged();

    ArrayList getAll();
}
