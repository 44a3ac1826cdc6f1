package BriveVo;

/**
 * 飲水機資料草稿類別
 */
public final class WaterDispenserDraft {

    /**
     * 飲水機ID
     */
    public Long id;

    /**
     * 縣市
     */
    public String county;

    /**
     * 場所類型
     */
    public String placeType;

    /**
     * 名稱
     */
    public String name;

    /**
     * 地址
     */
    public String address;

    /**
     * 緯度
     */
    public double latitude;

    /**
     * 經度
     */
    public double longitude;

    /**
     * 備註
     */
    public String note;
}
