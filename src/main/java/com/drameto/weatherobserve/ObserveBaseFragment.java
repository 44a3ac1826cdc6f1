/*
 * Base fragment that switches between a progress indicator and a loading/error message inside its
 * own view, finding both views by id each time they are needed. The lifecycle overrides only call
 * through to the parent. showLoading, hideLoading and showLoadError each set both views, so only
 * one of them is visible at a time. The error view and the message view share the id
 * loading_message, so text set through setLoadingMessage is what showLoadError reveals.
 */
package com.drameto.weatherobserve;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.drameto.common.app.BaseFragment;

public class ObserveBaseFragment extends BaseFragment{
    private static final String TAG8 = ObserveBaseFragment.class.getSimpleName();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void showLoading() {
        setProgressBarVisibility(View.VISIBLE);
        setLoadErrorVisibility(View.GONE);
    }

    public void hideLoading() {
        setProgressBarVisibility(View.GONE);
        setLoadErrorVisibility(View.GONE);
    }

    public void showLoadError(){
        setProgressBarVisibility(View.GONE);
        setLoadErrorVisibility(View.VISIBLE);
    }

    /**
     * Does nothing before the view is created (getView() is null) or when the layout has no
     * progressBar id, so callers need not check the lifecycle themselves.
     */
    public void setProgressBarVisibility(int visibility) {
        if (getView() != null) {
            View progressbarView = getView().findViewById(R.id.progressBar);
            if (progressbarView != null) {
                progressbarView.setVisibility(visibility);
            }
        }
    }
    /**
     * Toggles the same loading_message view that setLoadingMessage writes to, so hiding it also
     * hides any message text.
     */
    public void setLoadErrorVisibility(int visibility) {
        if (getView() != null) {
            View load_error_View = getView().findViewById(R.id.loading_message);
            if (load_error_View != null) {
                load_error_View.setVisibility(visibility);
            }
        }
    }

    /**
     * The int overload passes a string resource id to setText, while the String overload below
     * sets the literal text. Both cast the found view to TextView and are skipped when there is no
     * view yet.
     */
    public void setLoadingMessage(int message) {
        if (getView() != null) {
            TextView load_error_View = (TextView)getView().findViewById(R.id.loading_message);
            if (load_error_View != null) {
                load_error_View.setText(message);
            }
        }
    }
    public void setLoadingMessage(String message) {
        if (getView() != null) {
            TextView load_error_View = (TextView)getView().findViewById(R.id.loading_message);
            if (load_error_View != null) {
                load_error_View.setText(message);
            }
        }
    }

}
