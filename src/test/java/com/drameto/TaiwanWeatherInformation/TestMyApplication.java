package com.drameto.TaiwanWeatherInformation;

import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as the tests start it (robolectric.properties): each test's application begins in the state of
 * a freshly started process (FreshProcess), then starts as MyApplication does; the test's background
 * threads end with the test. Before that, the manifest's content providers start, as Android starts them in
 * a new process before the application's onCreate (Robolectric starts none): FirebaseInitProvider starts
 * FirebaseApp.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        FreshProcess.reset();
        startProviders();
        super.onCreate();
    }

    @SuppressWarnings("unchecked")
    private void startProviders() {
        try {
            for (ProviderInfo info : getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.buildContentProvider((Class<ContentProvider>) Class.forName(info.name)).create(info);
            }
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        try {
            FreshProcess.end();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
