package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.observe.ermi_last_item;

import java.util.List;

/**
 * Receives the loaded list of ermi_last_item entries.
 */
public interface LoadERMILastDataListener  extends LoadListener{
    void onLoaded(List<ermi_last_item> list);
}
