package com.drameto.ads;

import java.io.File;

/**
 * 選中並載入好的自家廣告：house ad、它的 creative，以及已下載到本機的圖檔（非圖片類為 null）。
 */
public final class AdSelection {
    public final AdUnitFile.HouseAd houseAd;
    public final AdUnitFile.Creative creative;
    public final File file;

    public AdSelection(AdUnitFile.HouseAd houseAd, File file) {
        this.houseAd = houseAd;
        this.creative = houseAd.creative;
        this.file = file;
    }

    /** creative 的字級；未設定或不是正數時為 null。 */
    public final Integer textSize() {
        Integer size = creative != null ? creative.textSize : null;
        return size != null && size > 0 ? size : null;
    }

    /** 網頁標題：creative 的 title（點擊動作沒帶名稱時也用它）。 */
    public final String webTitle() {
        return creative != null ? creative.title : null;
    }

    @Override
    public final String toString() {
        return "AdSelection{" + (houseAd != null ? houseAd.id : null) + ", " + file + "}";
    }
}
