package BriveVo;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.LifecycleListener;

/**
 * A Lifecycle that also receives load state, sizing and request token callbacks.
 */
public interface FragmentLifecycleListener extends LifecycleListener {

    void onResourceReady(Object obj);

    void getSize(Request3 request);

    void onLoadStarted(Drawable drawable);

    void removeCallback(Request3 request);

    void setRequest(Token token);

    void onLoadFailed(Drawable drawable);

    Token getRequest();

    void onLoadCleared(Drawable drawable);
}
