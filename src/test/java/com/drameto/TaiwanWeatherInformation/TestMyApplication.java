package com.drameto.TaiwanWeatherInformation;

import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Method;

/**
 * The app as the tests start it (robolectric.properties): each test's application begins in the state of
 * a freshly started process (FreshProcess), then starts as MyApplication does; the test's background
 * threads end with the test.
 */
public class TestMyApplication extends MyApplication implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        FreshProcess.reset();
        super.onCreate();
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
