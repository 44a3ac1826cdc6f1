/*
 * Base of every listener interface here; onFailed takes no arguments, so no error detail reaches
 * implementers.
 */
package com.drameto.weatherapiclient.Listener;

public interface LoadListener {
    void onFailed();
}
