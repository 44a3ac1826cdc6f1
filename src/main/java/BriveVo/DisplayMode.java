package BriveVo;

/**
 * How the town forecast charts show their data: as a chart, or as compact text rows. The choice
 * is kept per chart in ForecastChartSettings.
 */
public enum DisplayMode {
    CHART,
    TEXT
}
