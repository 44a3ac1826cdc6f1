package com.drameto.TaiwanWeatherInformation.common.action;

import android.app.Activity;

/**
 * app 端註冊原生 Activity 分派的介面。
 */
public interface NativeTargets {
    /** 依 MenuTarget 查對應的原生 Activity;找不到回 null 代表不支援。 */
    Class<? extends Activity> activityFor(MenuTarget target);
}
