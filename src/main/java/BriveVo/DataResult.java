package BriveVo;

/**
 * The value a chart built from its data (the week chart's DumbbellData), handed from the data
 * building to the chart.
 */
public final class DataResult {
    public final Object value;

    public DataResult(Object value) {
        this.value = value;
    }
}
