/*
 * Holds int string resource ids, grouped under the section comments, for code that looks up text
 * by id.
 */
package BriveVo;

/**
 * Abstract with only static fields, so it serves as a holder rather than an object. The fields are
 * not final, so they are not constant expressions: they are read at run time and cannot be used as
 * switch case labels.
 */
public abstract class StringResourceIds {
    // Disaster Map
    
    public static int disaster_prevention_map_title = 0x7f120064;
    
    public static int cool_points = 0x7f120059;
    // Cool Points
    
    public static int cool_points_loaded = 0x7f12005a;
    
    public static int fire_stations = 0x7f120076;
    // Fire Stations
    
    public static int fire_stations_loaded = 0x7f120077;
    
    public static int police_stations = 0x7f12011e;
    // Police Stations
    
    public static int police_stations_loaded = 0x7f12011f;
    
    public static int water_dispensers = 0x7f12013c;
    // Water Dispensers
    
    public static int water_dispensers_loaded = 0x7f12013d;
    
    public static int evacuation_shelters = 0x7f12006d;
    // Shelters
    
    public static int air_defense_shelters = 0x7f120021;
    
    public static int shelters_loaded = 0x7f12012e;
    
    public static int no_shelters_found = 0x7f120109;
    // General
    
    public static int location_permission_required = 0x7f12008d;
    
    public static int location_not_available = 0x7f12008c;
    
    public static int database_error = 0x7f12005d;
    // Disaster Hub
    
    public static int disaster_hub_intro = 0x7f120062;
    
    public static int disaster_hub_map_desc = 0x7f120063;
    
    public static int disaster_hub_camera_title = 0x7f120060;
    
    public static int disaster_hub_camera_desc = 0x7f12005f;
    
    public static int disaster_hub_coming_soon = 0x7f120061;

}
