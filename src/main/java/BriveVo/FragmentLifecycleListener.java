/*
 * Glide lifecycle listener that also takes image-load callbacks and exposes its current Request.
 * LifecycleDispatcher casts each registered listener to this type when it fans out onStart, onStop
 * and onDestroy.
 */
package BriveVo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.target.SizeReadyCallback;

public interface FragmentLifecycleListener extends LifecycleListener {

    void onResourceReady(Object obj);

    void getSize(SizeReadyCallback request);

    void onLoadStarted(Drawable drawable);

    void removeCallback(SizeReadyCallback request);

    void setRequest(Request token);

    void onLoadFailed(Drawable drawable);

    Request getRequest();

    void onLoadCleared(Drawable drawable);
}
