/*
 * Launches Intents only after a resolution check, and turns a JSON parameter string into an Intent
 * for a named activity class or, failing that, a package's launch intent.
 */
package com.drameto.knylibrary.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;

import com.drameto.knylibrary.json.JsonToMap;

import java.util.List;

public class UriActionIntent {
    private static final String TAG = UriActionIntent.class.getSimpleName();

    // 처리할 Activity 가 있을 때만 Intent 실행
    public static boolean processIntent(Context context, Intent intent) {
        if (context != null && intent != null) {
            PackageManager appCheck = context.getPackageManager();
            List<ResolveInfo> list = appCheck.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
            // With no matching activity the intent is skipped, yet the method still returns true;
            // false means only that context or intent was null.
            if (list.size() != 0) {
                context.startActivity(intent);
            }
            return true;
        }
        return false;
    }

    public static Intent getUrlIntent(Context context, String urlParam) {
        if (context != null && urlParam != null) {
            try {
                JsonToMap config = new JsonToMap();
                if (config.parseJsonString(urlParam)) {
                    Bundle bundle = config.getBundle();
                    // The "activity" value is tried first as a class name in this process, then as
                    // a package name; every parsed key is copied into the extras, "activity"
                    // included.
                    String className = bundle.getString("activity");
                    if (className != null) {
                        Class<?> taskClass = null;
                        try {
                            taskClass = Class.forName(className);
                        } catch (ClassNotFoundException e) {
                        }
                        if (taskClass != null) {
                            Intent intent = new Intent(context, taskClass);
                            intent.putExtras(bundle);
                            return intent;
                        } else {
                            // In this branch the launch intent is started here and null is
                            // returned, so callers get an Intent back only in the class-name case.
                            Intent intent = context.getPackageManager().getLaunchIntentForPackage(className);
                            if (intent != null) {
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    }
                }
            } catch (Throwable e) {
            }
        }
        return null;
    }

}
