package BriveVo;

import com.github.mikephil.charting.data.BarLineScatterCandleBubbleData;

import java.util.List;

/**
 * The dumbbell chart's data: its DumbbellChartDataSets (temperature, apparent temperature, dew
 * point), from which the chart takes its x and y ranges.
 */
public final class DumbbellData extends BarLineScatterCandleBubbleData<DumbbellChartDataSet> {

    public DumbbellData(List<DumbbellChartDataSet> dataSets) {
        super(dataSets);
    }
}
