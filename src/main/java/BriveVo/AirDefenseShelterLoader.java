package BriveVo;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;

/**
 * The disaster map's air-defense shelter loader: the application context and the DAO of
 * air_defense_shelters_room.db (null while the database is not open or once released).
 */
public final class AirDefenseShelterLoader implements ShelterDataSource {
    public Object context;
    public AirDefenseShelterDao dao;

    public AirDefenseShelterLoader(DisasterPreventionMapActivity activity) {
        this.context = activity.getApplicationContext();
    }

    @Override
    public AirDefenseShelterDao getDatabase() {
        return this.dao;
    }
}
