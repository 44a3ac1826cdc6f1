/*
 * Maps each VideoItemType constant's ordinal to a fixed case number (VIDEO 1, STATUS 2,
 * BEHIND_HIDDEN_HEADER 3, AD 4), so a switch can branch on stable numbers whatever the enum order.
 * Constants not listed keep 0.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.itemtype.VideoItemType;

public abstract class VideoItemTypeSwitchMap {
    public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$VideoItemType = new int[VideoItemType.values().length];

    static {
        // Each entry has its own try, so a constant missing at run time only skips that entry
        // instead of failing the whole table.
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$VideoItemType[VideoItemType.VIDEO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$VideoItemType[VideoItemType.STATUS.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$VideoItemType[VideoItemType.BEHIND_HIDDEN_HEADER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$itemtype$VideoItemType[VideoItemType.AD.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
