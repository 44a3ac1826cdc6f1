package com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage;

/**
 * 背景圖資料模型
 * 封裝背景圖項目、文字顏色和載入狀態
 */
public class BackgroundImageData {
    
    /** 背景圖項目（可能為 null） */
    private final BackgroundImageItem backgroundImageItem;
    
    /** 文字顏色（可能為 null） */
    private final Integer textColor;


    /** 載入狀態 */
    private final LoadState loadState;

    /**
     * 載入狀態枚舉
     */
    public enum LoadState {
        /** 載入中 */
        LOADING,
        /** 載入成功 */
        SUCCESS,
        /** 載入失敗 */
        FAILED,
        /** 功能停用 */
        DISABLED
    }

    /**
     * 簡化建構子
     * 根據 BackgroundImageItem 是否為 null 推斷載入狀態
     * 
     * @deprecated 建議使用完整參數建構子
     */
    @Deprecated
    public BackgroundImageData(BackgroundImageItem backgroundImageItem, Integer textColor) {
        // A null item maps to DISABLED here, so this constructor never yields LOADING or FAILED.
        // Callers that need those states must use the three-argument form.
        this(backgroundImageItem, textColor, inferLoadState(backgroundImageItem));
    }

    /**
     * 完整建構子
     * 
     * @param backgroundImageItem 背景圖項目（可能為 null）
     * @param textColor 文字顏色
     * @param loadState 載入狀態
     */
    public BackgroundImageData(BackgroundImageItem backgroundImageItem, Integer textColor, 
                               LoadState loadState) {
        // Nothing ties the item to the state. SUCCESS with a null item, or FAILED with an item,
        // are both stored as given.
        this.backgroundImageItem = backgroundImageItem;
        this.textColor = textColor;
        this.loadState = loadState;
    }

    /**
     * 根據 BackgroundImageItem 是否為 null 推斷載入狀態
     * 
     * @param item 背景圖項目
     * @return 推斷的載入狀態
     */
    private static LoadState inferLoadState(BackgroundImageItem item) {
        return item != null ? LoadState.SUCCESS : LoadState.DISABLED;
    }

    // ==================== Getter 方法 ====================

    /**
     * 取得背景圖項目
     * 
     * @return 背景圖項目（可能為 null）
     */
    public BackgroundImageItem getBackgroundImageItem() {
        return backgroundImageItem;
    }

    /**
     * 取得載入狀態
     * 
     * @return 載入狀態
     */
    public LoadState getLoadState() {
        return loadState;
    }

    /**
     * 取得文字顏色
     * 
     * @return 文字顏色（可能為 null）
     */
    public Integer getTextColor() {
        return textColor;
    }

    // ==================== 便利方法 ====================

    /**
     * 是否有背景圖值
     * 
     * @return true: 有背景圖值
     *         false: 無背景圖值
     */
    public boolean hasBackgroundImage() {
        // Checks only the item, not loadState, so this can be true while isFailed() or isLoading()
        // is also true.
        return backgroundImageItem != null;
    }

    /**
     * 是否為載入中狀態
     */
    public boolean isLoading() {
        return loadState == LoadState.LOADING;
    }

    /**
     * 是否為成功狀態
     */
    public boolean isSuccess() {
        return loadState == LoadState.SUCCESS;
    }

    /**
     * 是否為失敗狀態
     */
    public boolean isFailed() {
        return loadState == LoadState.FAILED;
    }

    /**
     * 是否為停用狀態
     */
    public boolean isDisabled() {
        return loadState == LoadState.DISABLED;
    }

    @Override
    public String toString() {
        // textColor prints as eight-digit ARGB hex. For example, 0xFF000000 prints as #FF000000
        // even though that int is negative. A null color prints as the word null.
        return "BackgroundImageData{" +
                "hasBackground=" + hasBackgroundImage() +
                ", textColor=" + (textColor != null ? String.format("#%08X", textColor) : "null") +
                ", loadState=" + loadState +
                '}';
    }
}
