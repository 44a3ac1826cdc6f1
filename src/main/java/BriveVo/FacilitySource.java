package BriveVo;

import java.util.ArrayList;

/**
 * A facility layer's loader for the disaster-prevention map: every facility of its database (never
 * null) and the layer it fills.
 */
public interface FacilitySource {
    ArrayList getAll();

    MarkerType getType();
}
