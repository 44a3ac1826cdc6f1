/*
 * Extends the router with a "knytweewx" scheme that is resolved only here. Other schemes go to the
 * base resolveIntent, where this subclass unlocks the web, news, image and video routes.
 */
package com.drameto.TaiwanWeatherInformation.deeplink;

import BriveVo.CommonUtils2;

import android.content.Intent;
import android.net.Uri;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

import java.util.Locale;

public class InternalDeepLinkRouterActivity extends DeepLinkRouterActivity {

    @Override
    public final Intent resolveIntent(Uri data) {
        String scheme = data.getScheme() != null ? data.getScheme().toLowerCase(Locale.ROOT) : "";
        // The scheme comparison ignores case, and a null scheme becomes "" and so is delegated to
        // the base class.
        if (!"knytweewx".equals(scheme)) {
            return super.resolveIntent(data);
        }

        String host = data.getHost();
        if (host == null) {
            return null;
        }

        String sub = CommonUtils2.joinPath(host, data.getPath());
        // "earthquake/eew/demo" is the only route under this scheme, so any other knytweewx route
        // returns null.
        if ("earthquake/eew/demo".equals(sub)) {
            return EEWActivity.buildDemoIntent(this, data);
        }

        return null;
    }
}
