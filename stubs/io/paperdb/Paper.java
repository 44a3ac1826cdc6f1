/*
 * Stand-in for Paper of PaperDB (io.paperdb), which the registry does not serve. It holds only the
 * members the app calls: init(context) once per process, then book() for the default book, kept
 * as one file per key in the app's files dir under "io.paperdb".
 */
package io.paperdb;

import android.content.Context;

import java.io.File;

public class Paper {

    private static File rootDir;

    private static Book defaultBook;

    /** Points Paper at the app's files dir; must run (e.g. in Application.onCreate) before book(). */
    public static void init(Context context) {
        synchronized (Paper.class) {
            rootDir = new File(context.getApplicationContext().getFilesDir(), "io.paperdb");
            defaultBook = null;
        }
    }

    public static Book book() {
        synchronized (Paper.class) {
            if (rootDir == null) {
                throw new IllegalStateException("Paper.init is not called");
            }
            if (defaultBook == null) {
                defaultBook = new Book(rootDir);
            }
            return defaultBook;
        }
    }
}
