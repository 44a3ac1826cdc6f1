/*
 * Opens the main activity's location picker and tags where the click came from. Kinds 0 and 1 pass
 * "header", and any other kind passes "guide_card".
 */
package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.MainActivity;

public final class MainHeaderClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity owner;

    public MainHeaderClickListener(MainActivity mainActivity, int i) {
        this.kind = i;
        this.owner = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.owner;
        switch (this.kind) {
            case 0:
                mainActivity.showLocationPicker("header");
                break;
            case 1:
                mainActivity.showLocationPicker("header");
                break;
            default:
                mainActivity.showLocationPicker("guide_card");
                break;
        }
    }
}
