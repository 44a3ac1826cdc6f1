package com.drameto.knylibrary.io;

import android.content.Context;

import java.io.File;

/**
 * The app's cache folder as a path: the external one when asked for and mounted, else the
 * internal one.
 */
public final class xDir {

    private xDir() {
    }

    public static String getCacheDir(Context context, boolean external) {
        File dir = external ? context.getExternalCacheDir() : null;
        if (dir == null) dir = context.getCacheDir();
        return dir.getAbsolutePath();
    }
}
