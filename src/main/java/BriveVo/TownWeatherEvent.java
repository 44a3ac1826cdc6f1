package BriveVo;

/**
 * Bus event of the older home page: the current weather of the shown town arrived (it is kept in
 * TownNowWeatherFragment.townNowItem), so the panel redraws.
 */
public final class TownWeatherEvent {
}
