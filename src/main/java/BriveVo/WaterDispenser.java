/*
 * Immutable record of one drinking-water dispenser that supplies marker data for a map. It uses
 * the name as both name and title, builds a LatLng from its coordinates, returns a fixed z-index
 * and joins the descriptive fields into a snippet. Each accessor computes its value from the final
 * fields on every call.
 */
package BriveVo;

import com.google.android.gms.maps.model.LatLng;

/**
 * 飲水機資料
 */
public final class WaterDispenser implements MarkerInfo, NamedItem, FacilityMarker {

    /**
     * 飲水機ID
     */
    public final long id;

    /**
     * 縣市
     */
    public final String county;

    /**
     * 場所類型
     */
    public final String placeType;

    /**
     * 名稱
     */
    public final String name;

    /**
     * 地址
     */
    public final String address;

    /**
     * 緯度
     */
    public final double latitude;

    /**
     * 經度
     */
    public final double longitude;

    /**
     * 備註
     */
    public final String note;

    /**
     * 構造函數
     */
    public WaterDispenser(long id, String county, String placeType, String name, String address, double latitude, double longitude, String note) {
        this.id = id;
        this.county = county;
        this.placeType = placeType;
        this.name = name;
        this.address = address;
        this.latitude = latitude;
        this.longitude = longitude;
        this.note = note;
    }

    /**
     * 獲取飲水機名稱
     */
    @Override
    public final String getName() {
        return this.name;
    }

    /**
     * 獲取飲水機位置
     */
    @Override
    public final LatLng getPosition() {
        // A new LatLng is created on every call, including the one made from toString.
        return new LatLng(this.latitude, this.longitude);
    }

    /**
     * 獲取飲水機標題
     */
    @Override
    public final String getTitle() {
        return this.name;
    }

    /**
     * 獲取飲水機摘要說明（場所類型、縣市、地址與備註）
     */
    @Override
    public final String getSnippet() {
        // Null or empty fields are skipped, and a separator is added only when text came before
        // it. Example: placeType "School", county null, address "No. 1 Road" and note "2F" give
        // "School No. 1 Road", then a newline, then the emoji followed by "2F". If placeType is
        // empty, county starts the text with no leading " | ".
        StringBuilder builder = new StringBuilder();
        String value = this.placeType;
        if (value != null) {
            if (!value.isEmpty()) {
                builder.append(this.placeType);
            }
        }

        value = this.county;
        if (value != null) {
            if (!value.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(" | ");
                }

                builder.append(this.county);
            }
        }

        value = this.address;
        if (value != null) {
            if (!value.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append(" ");
                }

                builder.append(this.address);
            }
        }

        value = this.note;
        if (value != null) {
            if (!value.isEmpty()) {
                if (builder.length() > 0) {
                    builder.append("\n");
                }

                builder.append("📝 ");
                builder.append(this.note);
            }
        }

        return builder.toString();
    }

    /**
     * 獲取 zIndex
     */
    @Override
    public final Float getZIndex() {
        // Always 0, so every dispenser marker shares the same stacking level.
        return 0.0F;
    }

    @Override
    public final String toString() {
        return "WaterDispenser{id=" + this.id + ", name='" + this.name + "', placeType='" + this.placeType + "', county='" + this.county + "', position=" + this.getPosition() + "}";
    }
}
