/*
 * Shows one zoomable image downloaded with Glide from the url passed to newInstance, with a
 * progress bar and a reload button. The url travels in the fragment's arguments and is read in
 * onCreate. The views are bound in onCreateView, and loadImage must run only after that because it
 * uses rootView and the progress bar. loadImage either caches the image under a key that changes
 * every hour or bypasses all caches. The request listener toggles the progress bar and the reload
 * button, and a SimpleTarget puts the decoded bitmap into the view.
 */
package com.drameto.weatherforecast;

import com.drameto.TaiwanWeatherInformation.R;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;

import java.util.Calendar;

public class TouchImageFragment extends Fragment {

    private String url;

    private View rootView;
    private TouchImageView imageView;
    private ProgressBar progressBar;
    private Button reloadButton;

    /**
     * The url goes into the arguments bundle, which Android restores when it recreates the
     * fragment, so the page keeps its url.
     */
    public static TouchImageFragment newInstance(String url) {
        TouchImageFragment fragment = new TouchImageFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.url = getArguments().getString("url");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the layout's root layout parameters are not applied from the
        // container.
        this.rootView = inflater.inflate(R.layout.fragment_touchimage, null);

        this.imageView = (TouchImageView) rootView.findViewById(R.id.imageview);
        // Zoom is limited to between half size and four times size, starting at 1.
        this.imageView.setMaxZoom(4f);
        this.imageView.setMinZoom(0.5f);
        this.imageView.setZoom(1f);

        this.progressBar = (ProgressBar) rootView.findViewById(R.id.progressBar);
        this.reloadButton = (Button) rootView.findViewById(R.id.button_reload);
        this.reloadButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View btn) {
                // A retry hides the button and skips all caches, so a failed or stale copy is not
                // served again.
                reloadButton.setVisibility(View.GONE);
                loadImage(false);
            }
        });

        return rootView;
    }

    /**
     * 下載圖片
     *
     * @param hourCache [true:小時cache], [false:不cache]
     */
    public void loadImage(boolean hourCache) {
        this.progressBar.setVisibility(View.VISIBLE);
        RequestOptions options;
        if (hourCache) {
            // Whole hours since the epoch; for example 7,200,000 ms / 1000 / 60 / 60 = 2. Using it
            // as the signature changes the cache key every hour, so a copy cached in an earlier
            // hour is not reused.
            int hour = (int) (Calendar.getInstance().getTimeInMillis() / 1000 / 60 / 60);
            // AT_LEAST downsampling and RGB_565 decoding, which uses 2 bytes per pixel, keep the
            // bitmap's memory lower.
            options = new RequestOptions()
                    .downsample(DownsampleStrategy.AT_LEAST)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .skipMemoryCache(false)
                    .signature(new ObjectKey(hour))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        } else {
            // Reads neither the memory cache nor the disk cache and stores nothing, so every call
            // downloads again.
            options = new RequestOptions()
                    .downsample(DownsampleStrategy.AT_LEAST)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .skipMemoryCache(true)
                    .diskCacheStrategy(DiskCacheStrategy.NONE);
        }

        Glide.with(rootView.getContext())
                .asBitmap()
                .apply(options)
                .load(this.url)
                .listener(new RequestListener() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        reloadButton.setVisibility(View.VISIBLE);
                        // Returning false lets Glide continue its normal handling; the reload
                        // button is the only retry path.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                        progressBar.setVisibility(View.GONE);
                        reloadButton.setVisibility(View.GONE);
                        // Returns false so that the result still reaches the target below, which
                        // sets the bitmap.
                        return false;
                    }
                })
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        Bitmap bm = (Bitmap) resource;
                        // The loaded resource is a Bitmap because the request was built with
                        // asBitmap.
                        imageView.setImageBitmap(bm);
                    }
                });
    }
}
