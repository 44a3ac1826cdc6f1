/*
 * Receives a JsonResult through onResponse, plus inherited onFailed.
 */
package com.drameto.weatherapiclient.Listener;

import com.drameto.weatherapiclient.model.JsonResult;

public interface RequestEEWTestMessageListener extends LoadListener{
    void onResponse(JsonResult result);
}
