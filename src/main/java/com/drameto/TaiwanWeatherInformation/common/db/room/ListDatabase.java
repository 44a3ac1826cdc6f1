package com.drameto.TaiwanWeatherInformation.common.db.room;

import BriveVo.AppConfigManager;
import BriveVo.ListSource2;

public abstract class ListDatabase extends ListSource2 {

    public abstract AppConfigManager listDao();

    /**
     * Volatile so an instance set by one thread is visible to others.
     */
    public static volatile ListDatabase instance;
}
