/*
 * Keeps weak references to WebViews in a copy-on-write list. unregister removes the entries that
 * point to the given view and, in the same pass, any entries whose view has been collected.
 */
package BriveVo;

import android.webkit.WebView;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class WebViewRegistry {
	public static final CopyOnWriteArrayList webViews = new CopyOnWriteArrayList();

	public static void unregister(WebView view) {
		CopyOnWriteArrayList webViews = WebViewRegistry.webViews;
		// The iterator walks a snapshot of the list, so removing entries during the loop does not
		// disturb it.
		Iterator it = webViews.iterator();
		while (it.hasNext()) {
			Reference reference = (WeakReference) it.next();
			WebView current = (WebView) reference.get();
			if (current == null || current == view) {
				webViews.remove(reference);
			}
		}
	}
}
