package BriveVo;

import android.graphics.Color;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.RainfallAllData;

import java.util.Objects;

public abstract class RainfallColors {
    public static final int DEFAULT_VALUE;

    public static boolean hasSiteAndData(RainfallAllData rainfallAll) {
        Objects.toString(rainfallAll);
        try {
            return (rainfallAll.getSite() == null || rainfallAll.getSite().isEmpty() || rainfallAll.getData() == null || rainfallAll.getData().isEmpty()) ? false : true;
        } catch (Exception e) {
            e.getMessage();
            return false;
        }
    }

    static {
        DEFAULT_VALUE = 0;
        Color.rgb(255, 255, 255);
        Color.rgb(173, 216, 230);
        Color.rgb(135, 206, 235);
        Color.rgb(0, 191, 255);
        Color.rgb(0, 255, 0);
        Color.rgb(255, 255, 0);
        Color.rgb(255, 165, 0);
        Color.rgb(255, 0, 0);
        Color.rgb(139, 0, 139);
    }
}
