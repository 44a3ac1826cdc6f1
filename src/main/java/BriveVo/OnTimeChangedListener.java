package BriveVo;

/**
 * Marks the object that HourRulerView reports a newly selected hour to (the MultiCallback that
 * wraps MoonDetailActivity).
 */
public interface OnTimeChangedListener {
}
