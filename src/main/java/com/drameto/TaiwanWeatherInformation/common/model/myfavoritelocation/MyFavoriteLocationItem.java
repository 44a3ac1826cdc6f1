/*
 * Holds one favourite location: its row kind, numeric id, city and town ids and names, and a
 * selection flag. The flag lives only in memory. Fields default to TOWN, 0 and empty strings, so
 * an item that has not been filled in still returns non-null names.
 */
package com.drameto.TaiwanWeatherInformation.common.model.myfavoritelocation;

//封裝一筆最愛地點的資料
public class MyFavoriteLocationItem {
    MyFavoriteLocationItemType type = MyFavoriteLocationItemType.TOWN;
    private long id = 0;
    private String cityId = "";
    private String cityName = "";
    private String townId = "";
    private String townName = "";
    /**
     * Because this field is transient, Gson skips it by default, so the selection state is neither
     * written to JSON nor read from it.
     */
    private transient boolean isSelected = false;

    /**
     * Two items are equal when their townId strings match, whatever their id, city or type. For
     * null or for another class the result is false. The final line runs only when the townIds
     * differ.
     */
    @Override
    public boolean equals(Object obj) {
        //townId一樣，就判定成一樣
        if( obj instanceof  MyFavoriteLocationItem == false) return  false;
        if(((MyFavoriteLocationItem) obj).townId.equals(townId) == true) return  true;
        return this == obj;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public long getId() {
        return id;
    }

    public String getTownId() {
        return townId;
    }

    public String getTownName() {
        return townName;
    }

    public MyFavoriteLocationItemType getType() {
        return type;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * The parameter is an int, so ids that need the full long range cannot be set through this
     * method.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setTownId(String townId) {
        this.townId = townId;
    }

    public void setTownName(String townName) {
        this.townName = townName;
    }

    public void setType(MyFavoriteLocationItemType type) {
        this.type = type;
    }
}
