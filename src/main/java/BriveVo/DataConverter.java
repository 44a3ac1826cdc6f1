package BriveVo;

/**
 * The twelve sun signs: the sun enters each at the solar term termIndices[i] (every 30 degrees of
 * longitude from the March equinox, term 0).
 */
public final class DataConverter {
    public static final int[] termIndices = {0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22};
    public static final String[] names = {"牡羊座", "金牛座", "雙子座", "巨蟹座", "獅子座", "處女座", "天秤座", "天蠍座",
            "射手座", "摩羯座", "水瓶座", "雙魚座"};

    private DataConverter() {
    }
}
