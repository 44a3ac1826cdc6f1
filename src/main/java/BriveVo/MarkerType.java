package BriveVo;

/**
 * Facility layers of the disaster-prevention map. The order is fixed: labels, icons and the
 * layer toggles (0 to 5) follow these ordinals.
 */
public enum MarkerType {
    EVACUATION_SHELTER,
    AIR_DEFENSE_SHELTER,
    POLICE_STATION,
    FIRE_STATION,
    COOL_POINT,
    WATER_DISPENSER
}
