/*
 * Stand-in for FirebasePerfOkHttpClient of Firebase Performance (firebase-perf), which the registry
 * does not serve. It holds only the members the app calls: execute and enqueue run the OkHttp call
 * as it is (no network metrics are recorded).
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FirebasePerfOkHttpClient {

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
