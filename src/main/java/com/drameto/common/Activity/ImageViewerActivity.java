/*
 * Shows one image from the "image" extra in a zoomable TouchImageView, loaded with Glide. It also
 * shows a button when both the "url" and "title" extras are given. The views are looked up first,
 * then the extras are read, then the button is set up, and finally the image request is started
 * with an ImageLoadListener tied to this activity.
 */
package com.drameto.common.Activity;

import BriveVo.AdBaseActivity;
import BriveVo.ImageLoadListener;
import BriveVo.ImageLoadOptions;
import BriveVo.ImageRequestOptions;
import BriveVo.ImageScaleStrategy;
import BriveVo.Layouts;
import BriveVo.ToolbarViewIds;
import BriveVo.ViewClickListener;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.drameto.knylibrary.view.TouchImageView;

public class ImageViewerActivity extends AdBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    public String imageUrl;
    public String title;
    public String url;
    public TouchImageView imageView;
    public ProgressBar progressBar;
    public Button actionButton;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.activity_image_viewer);
        imageView = (TouchImageView) findViewById(ToolbarViewIds.imageview);
        progressBar = (ProgressBar) findViewById(ToolbarViewIds.progressBar);
        actionButton = (Button) findViewById(ToolbarViewIds.button);

        // If reading the extras throws, any field not yet set stays null, which removes the button
        // below.
        try {
            imageUrl = getExtra("image", null);
            title = getExtra("title", null);
            url = getExtra("url", null);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        if (url != null && title != null && actionButton != null) {
            // Html.fromHtml lets the title carry simple markup, for example bold tags, which is
            // rendered on the button.
            actionButton.setText(Html.fromHtml(title));
            actionButton.setOnClickListener(new ViewClickListener(12, this));
        } else if (actionButton != null) {
            // Without both url and title the button is removed from the layout (GONE), not just
            // made invisible.
            actionButton.setVisibility(View.GONE);
        }

        //init
        try {
            // The in-memory cache is skipped, so each opening decodes the image again instead of
            // reusing a bitmap held in memory.
            ImageRequestOptions options = new ImageRequestOptions()
                    .set(ImageLoadOptions.OPTION, ImageLoadOptions.DEFAULT)
                    .skipMemoryCache(true)
                    .applyStrategy(ImageScaleStrategy.NONE)
                    .build();
            Glide.d(this)
                    .c(this)
                    .p(imageUrl) // 設定ImageView url屬性
                    .B_2(options) // 設定options
                    .D(new ImageLoadListener(this, 1));
        } catch (Exception | Error e) {
            // A failure while starting the request is printed and the activity stays open.
            e.printStackTrace();
        }

    } // END onCreate

} // END ImageViewerActivity
