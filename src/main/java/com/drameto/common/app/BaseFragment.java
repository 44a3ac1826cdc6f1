package com.drameto.common.app;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.drameto.common.view.OnGlobalLayoutListener;

/**
 * Base of the old screens' fragments, with the one-shot layout callback that
 * BaseFragmentActivity also offers. A load asked for before the first layout pass is marked as
 * needed (setNeedLoadData) and done from that callback.
 */
public class BaseFragment extends Fragment {

	// Set by the first layout pass that monitorOnGlobalLayout reports.
	private boolean layoutCompleted = false;
	private boolean needLoadData = false;

	public boolean isLayoutCompleted() {
		return layoutCompleted;
	}

	public boolean isNeedLoadData() {
		return needLoadData;
	}

	public void setNeedLoadData(boolean needLoadData) {
		this.needLoadData = needLoadData;
	}

	/**
	 * Calls the listener once, at the view's next layout pass. A null view or listener, or a dead
	 * observer, registers nothing.
	 */
	/** Runs the action on the view's thread once the view is attached (after its layout). */
	public void postOnView(View view, Runnable action) {
		view.post(action);
	}

	public void monitorOnGlobalLayout(final View view, final OnGlobalLayoutListener listener) {
		if (view == null || listener == null) return;
		final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		if (viewTreeObserver == null || !viewTreeObserver.isAlive()) return;
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public final void onGlobalLayout() {
				// The observer is fetched again, because the one captured above can be replaced
				// once the view is attached.
				view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				layoutCompleted = true;
				listener.onGlobalLayout();
			}
		});
	}
}
