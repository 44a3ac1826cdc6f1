/*
 * Keeps the static AppConfig.isForeground in step with whatever lifecycle this observer is added
 * to.
 */
package com.drameto.TaiwanWeatherInformation;

import BriveVo.AppConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * App 生命週期觀察者，保持前景/背景狀態同步
 * <p>
 * 根據狀態更新 AppConfig.isForeground。
 */
public class AppLifecycleEventObserver implements LifecycleEventObserver {
    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_START and ON_STOP write the flag; every other event keeps its last value.
        switch (event) {
            case ON_START:
                AppConfig.isForeground = true;
                break;
            case ON_STOP:
                AppConfig.isForeground = false;
                break;
            default:
                break;
        }
    }
}
