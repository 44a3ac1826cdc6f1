package BriveVo;

import java.util.ArrayList;

/** The county centers of the EEW map, in the order they were added. */
public final class CityCenterList extends ArrayList<CityCenter> {
}
