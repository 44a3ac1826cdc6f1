package BriveVo;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of a Play services task, chosen by kind: 16 logs a location-updates request
 * that could not be registered (LocationFinder; its completion listener handles the fallback).
 */
public final class IndexedListener implements OnFailureListener {
    public final int kind;

    public IndexedListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Log.w("location", "location updates request failed (" + this.kind + "): " + e.getMessage());
    }
}
