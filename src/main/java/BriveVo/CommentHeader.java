package BriveVo;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;

/**
 * A helper picked by kind that works for one screen, held in user: kind 11 is the weather image
 * player's frame tracker (ImageLoadListener.tracker), which tells showBitmap which player screen
 * to update; kind 10 is built by the tide screen for its tabs, which it labels from the frames
 * its adapter holds at that moment (the full/dry toggle gives the adapter a new list).
 */
public final class CommentHeader implements TabLayoutMediator.TabConfigurationStrategy {
    public final int kind;
    public final Object user;

    public CommentHeader(int kind, Object user) {
        this.kind = kind;
        this.user = user;
    }

    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        new FrameTabStrategy(((TidePredictImageActivity) user).pageAdapter.frames).onConfigureTab(tab, position);
    }
}
