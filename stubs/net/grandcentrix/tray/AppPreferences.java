/*
 * Stand-in for AppPreferences of Tray (net.grandcentrix.tray), which the registry does not serve:
 * Tray's newer name for the app-wide store, here the same store as TrayAppPreferences.
 */
package net.grandcentrix.tray;

import android.content.Context;

public class AppPreferences extends TrayAppPreferences {

    public AppPreferences(Context context) {
        super(context);
    }
}
