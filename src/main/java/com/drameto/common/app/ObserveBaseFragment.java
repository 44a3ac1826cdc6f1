/*
 * Fragment base that switches between a loading spinner (progressBar) and a message view
 * (loading_message) in its inflated view. Its lifecycle overrides only call the superclass.
 */
package com.drameto.common.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.StringRes;

import com.drameto.common.R;

public class ObserveBaseFragment extends BaseFragment {

	@SuppressWarnings("unused")
	private static final String LOG_TAG = ObserveBaseFragment.class.getSimpleName();


	/*******************************
	 *
	 * Fragment Lifecycle
	 *
	 */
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


	/*******************************
	 *
	 * ProgressBar
	 *
	 */

	public void showLoading() {
		setProgressBarVisibility(View.VISIBLE);
		setLoadErrorVisibility(View.GONE);
	}

	public void hideLoading() {
		setProgressBarVisibility(View.GONE);
		setLoadErrorVisibility(View.GONE);
	}

	/**
	 * loading_message serves as both message text and error indicator, so text set with
	 * setLoadingMessage is what showLoadError reveals.
	 */
	public void showLoadError() {
		setProgressBarVisibility(View.GONE);
		setLoadErrorVisibility(View.VISIBLE);
	}

	/**
	 * Does nothing before the view is created or after it is destroyed, because getView() is then
	 * null. It also does nothing when the layout lacks the id.
	 */
	public void setProgressBarVisibility(int visibility) {
		if (getView() != null) {
			View progressBar = getView().findViewById(R.id.progressBar);
			if (progressBar != null)
				progressBar.setVisibility(visibility);
		}
	}

	public void setLoadErrorVisibility(int visibility) {
		if (getView() != null) {
			View loadError = getView().findViewById(R.id.loading_message);
			if (loadError != null)
				loadError.setVisibility(visibility);
		}
	}

	public void setLoadingMessage(@StringRes int messageResourceId) {
		if (getView() != null) {
			// The cast requires loading_message to be a TextView in the layout.
			TextView loadTextView = (TextView) getView().findViewById(R.id.loading_message);
			if (loadTextView != null)
				loadTextView.setText(messageResourceId);
		}
	}

	public void setLoadingMessage(String message) {
		if (getView() != null) {
			TextView loadTextView = (TextView) getView().findViewById(R.id.loading_message);
			if (loadTextView != null)
				loadTextView.setText(message);
		}
	}
}
