package BriveVo;

/**
 * One row of evacuation_shelters_room.db (table evacuation_shelters), as the shelter query reads it.
 * Boxed fields are null where the column is NULL; the has_ and suitable_ flags are 1 for yes.
 */
public final class EvacuationShelter {
    public Long id;
    public String name;
    public String city;
    public String address;
    public Double latitude;
    public Double longitude;
    public Integer has_indoor;
    public Integer has_outdoor;
    public Integer suitable_for_vulnerable;
}
