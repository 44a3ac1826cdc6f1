/*
 * Base activity for app screens. It reads intent extras with fallbacks to defaults, fires a
 * global-layout callback once, and shows or hides the banner in the ad fragment. It can also turn
 * the back key into a launch of an "exit" link, and loads background images with Glide, optionally
 * blurred and darkened. initAd checks AdUtil.isShowAd, then calls showBannerAd to show or hide the
 * banner. A banner click stores its time in AppSetting. The lifecycle overrides only call the
 * superclass.
 */
package com.drameto.common.app;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.drameto.common.AdUtil;
import com.drameto.common.preferences.AppSetting;
import com.drameto.common.R;
import com.drameto.common.view.OnGlobalLayoutListener;
import com.drameto.knylibrary.ad.AdFragment;
import com.drameto.knylibrary.utils.UriActionIntent;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import java.io.Serializable;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.gpu.BrightnessFilterTransformation;

public class BaseFragmentActivity extends AppCompatActivity {

	private static final String LOG_TAG = BaseFragmentActivity.class.getSimpleName();

	/** Whether this screen may be followed by an interstitial ad; settings screens turn it off. */
	public boolean showInterstitial = true;

	public void setShowInterstitial(boolean show) {
		showInterstitial = show;
	}



	/**
	 * Any failure gives null. No extras at all throws inside the try, and a missing key gives
	 * null. Bundle.getString also returns null for a value stored under another type, such as an
	 * int.
	 */
	public String getIntentExtrasString(String key) {
		String result = null;
		try {
			Bundle b = getIntent().getExtras();
			result = b.getString(key);
		}catch (Exception ex) {
			result = null;
		}
		return result;
	}

	/**
	 * Example: with no "tab" extra, getIntentExtrasString("tab", "all") returns "all".
	 */
	public String getIntentExtrasString(String key, String defaultValueIfNull) {
		String result = getIntentExtrasString(key);
		return result == null ? defaultValueIfNull : result;
	}

	public Serializable getIntentExtrasSerializable(String key) {
		return getIntent().getSerializableExtra(key);
	}

	/**
	 * The number must be stored as a string extra. "12" gives 12, while "abc" or an int put with
	 * putExtra(key, int) gives the default, because getString reads null.
	 */
	public int getIntentExtrasInteger(String key, int defaultValueIfNull) {
		String value = getIntentExtrasString(key);
		if (value == null)
			return defaultValueIfNull;
		try {
			return Integer.valueOf(value);
		} catch (Throwable ignore) {
		}
		return defaultValueIfNull;
	}

	/**
	 * Boolean.valueOf never throws. So "true" in any case gives true, and any other present
	 * string, such as "yes", gives false, not the default.
	 */
	public boolean getIntentExtrasBoolean(String key, boolean defaultValueIfNull) {
		String value = getIntentExtrasString(key);
		if (value == null)
			return defaultValueIfNull;
		try {
			return Boolean.valueOf(value);
		} catch (Throwable ignore) {
		}
		return defaultValueIfNull;
	}

	/**
	 * Does nothing when the view or listener is null or the observer is no longer alive. Otherwise
	 * the caller's listener runs exactly once, on the next layout pass.
	 */
	public void monitorOnGlobalLayout(final View view, final OnGlobalLayoutListener listener) {
		if (view == null || listener == null) return;
		final ViewTreeObserver viewTreeObserver = view.getViewTreeObserver();
		if (viewTreeObserver == null || !viewTreeObserver.isAlive()) return;
		viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public final void onGlobalLayout() {
				// The listener removes itself before calling out, so a relayout caused by the
				// caller's code does not call it again. The older removal method is the only one
				// below JELLY_BEAN.
				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
					//noinspection deprecation
					view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				} else {
					// Reads the view's current observer rather than the one captured at
					// registration, which may have been replaced since.
					view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				if (listener != null) {
					listener.onGlobalLayout();
				}
			}
		});
	}



	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Adds no items itself; the map activity below inflates its own menu before calling here.
		MenuInflater inflater = getMenuInflater();
		return super.onCreateOptionsMenu(menu);
	}


	/*******************************
	 *
	 * Activity Lifecycle
	 *
	 */

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onResumeFragments() {
		super.onResumeFragments();
	}



	/*******************************
	 *
	 * 廣告
	 *
	 */
	public boolean initAd(@Nullable final String adUnitID) {
		// Returns false and hides the banner when ads are off. Returns true whenever ads may show,
		// even when adUnitID is null; in that case the banner is left as it is.
		Context context = this;

		// 判斷廣告是否顯示廣告
		boolean isShowAd = AdUtil.isShowAd(context);
		if (!isShowAd) {
			// The empty id is never read on the hide path.
			showBannerAd("", false);
			return false;
		}

		// adUnitID 有值
		if (adUnitID != null) {
			// 顯示廣告
			showBannerAd(adUnitID, true);
		}
		return true;
	}


	/*******************************
	 *
	 * Activity Lifecycle
	 *
	 */
	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	/*******************************
	 *
	 * 廣告
	 *
	 */
	public void showBannerAd(@Nullable final String adUnitID, final boolean isShow) {

		// Transactions use commitAllowingStateLoss, so they do not throw when run after the
		// activity saved its state.
		FragmentManager supportFragmentManager = getSupportFragmentManager();
		if (supportFragmentManager == null) return;

		// 取得 AdFragment
		AdFragment adFragment = (AdFragment) supportFragmentManager.findFragmentById(R.id.fragment_ad);

		// Works only when the ad fragment was declared in the layout XML. Without it, both showing
		// and hiding are skipped silently.
		if (adFragment == null || !adFragment.isInLayout()) return;

		// 顯示 廣告
		if (isShow) {

			// adUnitID 無值
			if (adUnitID == null) return;

			// 變更廣告編號
			adFragment.setMoPubAdUnitID(adUnitID, new AdFragment.EventListener() {

				@Override
				public final void onBannerLoaded(MoPubView banner) {
				}

				@Override
				public final void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
				}

				@Override
				public final void onBannerClicked(MoPubView banner) {
					// 紀錄 廣告最後 Click 時間
					new AppSetting(BaseFragmentActivity.this).setLastAdClickTime(System.currentTimeMillis());
				}

				@Override
				public final void onBannerExpanded(MoPubView banner) {
				}

				@Override
				public final void onBannerCollapsed(MoPubView banner) {
				}
			});

			// 顯示廣告
			supportFragmentManager.beginTransaction().show(adFragment).commitAllowingStateLoss();

			// 不顯示廣告
		} else {
			// 取消廣告
			supportFragmentManager.beginTransaction().hide(adFragment).commitAllowingStateLoss();
		}
	}



	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	@Override
	public void onBackPressed() {
		// 執行 定義的返回動作
		boolean check = processExitAction();
		if (check) return;

		super.onBackPressed();
	}

	public boolean processExitAction() {
		// Any exception, including missing extras or a failure in startActivity, returns false, so
		// normal back handling still runs.
		try {

			Bundle b = getIntent().getExtras();
			String url = b.getString("exit");

			// 1st - 產生 Intent 物件
			Intent intent = UriActionIntent.getUrlIntent(this, url);

			// 2nd - 執行 Intent
			if (intent != null) {

				// The target starts as the root of a fresh task and the current task is cleared,
				// which removes this activity without a finish call.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

				startActivity(intent);
				return true;
			}

		}catch (Throwable ex) {
			return false;
		}


		return false;
	}

	/**
	 * Glide is bound to this activity's lifecycle and skips the memory cache. Both listeners
	 * return false, so Glide still sets the image or handles the failure itself.
	 */
	public void setBackgroundImage(final ImageView imageView, final String imageUris, boolean blur) {
		if (imageView == null) return;

		if (blur) {
			RequestOptions myOptions = new RequestOptions()
					.skipMemoryCache(true)
					.transform(new MultiTransformation(new BlurTransformation(20),
							new BrightnessFilterTransformation(-0.3f)));

			Glide.with(this)
					.load(imageUris)
					.apply(myOptions)
					.listener(new RequestListener<Drawable>() {
						@Override
						public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							return false;
						}

						@Override
						public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}
					})
					.into(imageView);
		} else {

			RequestOptions myOptions = new RequestOptions()
					.skipMemoryCache(true);

			Glide.with(this)
					.load(imageUris)
					.apply(myOptions)
					.listener(new RequestListener<Drawable>() {
						@Override
						public final boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
							return false;
						}

						@Override
						public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
							return false;
						}
					})
					.into(imageView);
		}

	}
}
