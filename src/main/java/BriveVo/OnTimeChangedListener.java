package BriveVo;

/**
 * Marks the object that HourRulerView reports a newly selected hour to (the NearestWeatherTask that
 * wraps MoonDetailActivity).
 */
public interface OnTimeChangedListener {
}
