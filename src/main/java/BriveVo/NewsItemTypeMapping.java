/*
 * Maps each NewsItemType ordinal to a fixed case number from 1 to 5, filled once in the static
 * block; any constant not listed keeps 0.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.NewsItemType;

/**
 * 新聞項目類型轉換 工具
 */
public abstract class NewsItemTypeMapping {
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$NewsItemType = new int[NewsItemType.values().length];

    static {
        // Each assignment is wrapped separately, so a constant missing at run time
        // (NoSuchFieldError) leaves only its own slot at 0 and the class still loads. Example: if
        // AD were absent, the other four slots would still get 1 to 4.
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$NewsItemType[NewsItemType.BEHIND_HIDDEN_HEADER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$NewsItemType[NewsItemType.NEWS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$NewsItemType[NewsItemType.STATUS.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$NewsItemType[NewsItemType.LOAD_MORE_FOOTER.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$NewsItemType[NewsItemType.AD.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
    }

}
