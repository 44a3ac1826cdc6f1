package BriveVo;

/**
 * Told by the town navigation (ForecastManager's navigation role) which town to show: loadTown
 * loads the town's weather into the home page, updateTown and setCurrentTown make it the selected
 * town of the main screen.
 */
public interface TownListRefresher {
    void loadTown(String townId);

    void updateTown(String townId);

    void setCurrentTown(String townId);
}
