package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.MainActivity;

/**
 * Main screen role: holds the app bar (view) that ObserverCallback kind 11 moves back into place
 * when the main view model reports a visibility event. The activity, view model and tab adapter
 * are wired by the caller (TaskRunner kind 0); only the app bar is kept here.
 */
public final class ModuleRegistry {
    public final Object view;

    public ModuleRegistry(MainActivity activity, View appBarLayout, MainViewModel viewModel, TabPageAdapter tabPageAdapter) {
        this.view = appBarLayout;
    }
}
