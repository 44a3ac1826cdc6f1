package BriveVo;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageFrame;

/**
 * Titles the tabs of an image-frame pager (analysis and tide image screens): each tab shows its
 * frame's label; a position without a frame or label gets an empty title.
 */
public final class FrameTabStrategy implements TabLayoutMediator.TabConfigurationStrategy {
    public final List frames;

    public FrameTabStrategy(List frames) {
        this.frames = frames;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        ImageFrame frame = frames != null && position >= 0 && position < frames.size() ? (ImageFrame) frames.get(position) : null;
        tab.setText(frame != null && frame.label != null ? frame.label : "");
    }
}
