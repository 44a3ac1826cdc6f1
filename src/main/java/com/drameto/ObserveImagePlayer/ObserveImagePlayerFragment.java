/*
 * Shows one frame at a time from an image list taken out of imageData by type and area.
 * loadSelection picks that list, resets to the last frame and attaches the seek listener.
 * showFrame sets the time text and loads the frame's image with Glide into listener objects built
 * from this fragment. Playback state is kept in public fields (currentIndex, isPlaying,
 * imageLoaded, playOnLoad) shared with those runnables and listeners. onPause stops the ticker,
 * and onResume either starts playback or sets playOnLoad when no image has loaded yet.
 */
package com.drameto.ObserveImagePlayer;

import BriveVo.AppUtil;
import BriveVo.BaseActivity2;
import BriveVo.ViewPostAction;
import BriveVo.Analytics;
import com.drameto.common.app.BaseFragment;
import BriveVo.PlaybackRunnable;
import BriveVo.PlayerLayout;
import BriveVo.ImageNavListener;
import BriveVo.ImageLongClickListener;
import BriveVo.ImageLoadFailedListener;
import BriveVo.ImageLoadReadyListener;
import BriveVo.ImageSeekListener;
import BriveVo.ToolbarViewIds;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.drameto.TaiwanWeatherInformation.common.ui.view.TouchImageView;
import com.drameto.weatherapiclient.model.observeImage.CWBObserveImageData;
import com.drameto.weatherapiclient.model.observeImage.ImgItem;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageArea;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageCategory;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageType;
import com.drameto.weatherapiclient.model.observeImage.TypeItems;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ObserveImagePlayerFragment extends BaseFragment
{
    //<editor-fold desc="Fields">
    public CWBObserveImageData imageData;
    public ArrayList imageItems;
    public ObserveImageCategory category = ObserveImageCategory.Satellite;
    public ObserveImageType type = ObserveImageType.TYPE_0;
    public ObserveImageArea area = ObserveImageArea.AREA_0;
    public Bitmap currentBitmap;
    public View rootView;
    public int currentIndex = 0;
    public boolean isPlaying = false;
    public static final int initialIndex = 0;
    public SeekBar seekBar;
    public ImageButton playButton;
    public TextView timelineText;
    public TextView loadingStatus;
    public ProgressBar progressBar;
    public boolean imageLoaded = false;
    public boolean playOnLoad = false;
    public Context context;
    public TouchImageView imageView;
    //</editor-fold>

    //<editor-fold desc="Methods">
    public static Bundle buildArguments(ObserveImagePlayerFragment fragment)
    {
        // Returns null when any step throws, for example when the fragment has no activity, so
        // callers must handle a null bundle.
        Bundle arguments = null;
        try
        {
            String title = fragment.getActivity().getTitle().toString();
            arguments = new Bundle();
            arguments.putString("title", title);
            arguments.putString("category", fragment.category.name());
            arguments.putString("type", fragment.type.name());
            arguments.putString("area", fragment.area.name());
        }
        catch (Exception ex)
        {
        }
        return arguments;
    }

    /**
     * startPlaybackRunnable begins playback and playbackTicker is the repeating step. onPause
     * removes only the ticker from handler.
     */
    public final PlaybackRunnable startPlaybackRunnable =
            new PlaybackRunnable(this, 0); // arg1 = 0
    public final PlaybackRunnable playbackTicker = new PlaybackRunnable(this, 1);
    // 用來控制 Handler 的 "鬧鐘"

    public final Handler handler = new Handler();

    public final ImageNavListener playToggleListener = new ImageNavListener(this, 0); // arg1 = 0
    public final ImageNavListener previousListener = new ImageNavListener(this, 1); // arg1 = 1
    public final ImageNavListener nextListener = new ImageNavListener(this, 2); // arg1 = 2
    public final ImageSeekListener seekListener = new ImageSeekListener(2,  this); // arg1 = 2


    public final void loadSelection()
    {
        // 1. 檢查 imageData
        if (imageData == null)
        {
            return;
        }

        // 2. 根據 'type' 取出對應的 ItemMap
        TypeItems imgItem = null;
        // TYPE_NONE matches no case, so imgItem stays null and the method returns before anything
        // is changed.
        switch (type)
        {
            case TYPE_0:
                imgItem = imageData.Type0;
                break;
            case TYPE_1:
                imgItem = imageData.Type1;
                break;
            case TYPE_2:
                imgItem = imageData.Type2;
                break;
            case TYPE_3:
                imgItem = imageData.Type3;
                break;
            case TYPE_4:
                imgItem = imageData.Type4;
                break;
        }

        // 3. 檢查該 'type' 是否存在
        if (imgItem == null)
        {
            return;
        }

        // 4. 根據 'area' 取出 "ArrayList"
        ArrayList<ImgItem> items = null;
        // AREA_NONE or an absent area list leaves items null. imageItems is then null, showFrame
        // returns at once, and only the seek listener is attached.
        switch (area)
        {
            case AREA_0:
                items = imgItem.Area0;
                break;
            case AREA_1:
                items = imgItem.Area1;
                break;
            case AREA_2:
                items = imgItem.Area2;
                break;
            case AREA_3:
                items = imgItem.Area3;
                break;
        }

        // 5. 更新 imageItems 陣列
        imageItems = items;

        // 重要：重置 fragment
        showFrame(-1);
        // 更新 Seekbar
        seekBar.setOnSeekBarChangeListener(seekListener);
    }

    /**
     * Logs a share event, then shares the image view's current content, using the activity title
     * as the text. Failures, including a missing activity, are printed and not rethrown.
     */
    public final void shareImage()
    {
        Analytics.logEvent("share_image", (Bundle) null);
        try
        {
            String fileName = "EXAMPLE_IMAGE_SHARE_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + ".jpg";
            AppUtil.shareImage((BaseActivity2) getActivity(), imageView, getActivity().getTitle().toString());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public final void showFrame(int index)
    {
        if (imageItems == null)
        {
            return;
        }
        // A negative index resets to the newest frame. With 5 items currentIndex becomes 4, the
        // seek bar gets max 4 and progress 4, and the recursive call then shows frame 4.
        if (index < 0)
        {
            // 沒有任何影像時不顯示
            if (imageItems.isEmpty())
            {
                return;
            }
            currentIndex = imageItems.size() - 1;
            // Max and progress are updated only when either differs from the new last index.
            if (currentIndex != seekBar.getProgress() || currentIndex != seekBar.getMax())
            {
                seekBar.setMax(currentIndex);
                seekBar.setProgress(currentIndex);
            }
            showFrame(currentIndex);
            return;
        }
        // The frame loaded is the one at currentIndex; index only chooses between this path and
        // the reset path, so callers must update currentIndex first.
        ImgItem imgItem = (ImgItem) imageItems.get(currentIndex);
        String path_img0 = imgItem.img0;
        String time = imgItem.time;

        timelineText.setText(time);
        // The progress bar is shown before the load starts; the Glide listener and target objects
        // receive this fragment for what happens once the load finishes.
        progressBar.setVisibility(View.VISIBLE);

        // 3. 使用 Glide 載入圖片
        RequestOptions glideOptions = new RequestOptions()
                .set(DownsampleStrategy.OPTION,
                        DownsampleStrategy.AT_LEAST
                )
                .diskCacheStrategy(
                        DiskCacheStrategy.AUTOMATIC
                )
                .dontAnimate();

        Glide.with(rootView.getContext())
                .asBitmap()
                .load(path_img0)
                .apply(glideOptions)
                .listener(new ImageLoadReadyListener(1,this)) // arg1 = 1
                .into(new ImageLoadFailedListener(1, this)); // arg1 = 1
    }

//</editor-fold>

    //<editor-fold desc="Inherited">
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // Inflate the layout for this fragment
        context = getContext();
        // This method assigns every view field that loadSelection, showFrame and onPause later
        // use.
        rootView = inflater.inflate(PlayerLayout.fragment_satellite_image_player, null);
        loadingStatus = ((TextView) rootView.findViewById(ToolbarViewIds.loading_status));
        View view = rootView;
        imageView = view.findViewById(ToolbarViewIds.imageview);
        // Zoom is limited to between 1x and 10x.
        imageView.setMinZoom(1f);
        imageView.setMaxZoom(10f);
        imageView.setOnLongClickListener(new ImageLongClickListener(1,this)); // arg1 = 1

        ImageButton next_button = view.findViewById(ToolbarViewIds.button_next);
        next_button.setOnClickListener(nextListener);
        ImageButton previous_button = view.findViewById(ToolbarViewIds.button_previous);
        previous_button.setOnClickListener(previousListener);
        playButton = view.findViewById(ToolbarViewIds.button_play);
        playButton.setOnClickListener(playToggleListener);
        timelineText = view.findViewById(ToolbarViewIds.timeline);
        progressBar = view.findViewById(ToolbarViewIds.progressBar);
        // The progress bar starts hidden and becomes visible only when showFrame begins a load.
        progressBar.setVisibility(View.GONE);

        seekBar = view.findViewById(ToolbarViewIds.seekbar_time);

        // The action is posted to the root view, so it runs after the view is attached rather than
        // during inflation.
        postOnView(rootView, new ViewPostAction(4, this)); // arg1 = 4

        return rootView;
    }

    @Override
    public final void onStart()
    {
        super.onStart();
    }

    @Override
    public final void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public final void onPause()
    {
        super.onPause();
        // Clearing isPlaying and removing pending playbackTicker callbacks means no frame advances
        // while paused. The button then always shows the play icon, because isPlaying is false at
        // this point.
        isPlaying = false;
        handler.removeCallbacks(playbackTicker);
        playButton.setImageResource(isPlaying ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
    }

    @Override
    public final void onResume()
    {
        super.onResume();
        // Playback cannot start without a loaded image, so the request is recorded in playOnLoad.
        // Otherwise startPlaybackRunnable is queued on the main looper and runs after onResume
        // returns.
        if (!imageLoaded)
        {
            playOnLoad = true;
        }
        else
        {
            playOnLoad = false;
            new android.os.Handler(Looper.getMainLooper())
                    .post(startPlaybackRunnable);
        }

        try
        {

            String title = getActivity().getTitle().toString();

        }
        catch (Exception e)
        {
        }

    }

    //</editor-fold>
}
