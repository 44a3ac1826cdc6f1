package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.drameto.common.model.RemoteConfig.BackgroundImage.BackgroundImageItem;
import com.drameto.common.model.RemoteConfig.DateEvent;
import com.drameto.knylibrary.utils.UriActionIntent;
import com.drameto.weatherhome.HomeFragment;

/**
 * Opens the action of a remote item shown on the older home page: kind 1 a date event, kind 2 the
 * background image's title. An action the app cannot open is ignored.
 */
public final class IntentClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Object item;
    public final int kind;

    public IntentClickListener(HomeFragment fragment, Object item, int kind) {
        this.fragment = fragment;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        Context context = fragment.getContext();
        if (context == null) return;
        String action = kind == 1 ? ((DateEvent) item).getIntent() : ((BackgroundImageItem) item).getIntent();
        if (action == null) return;
        try {
            Intent intent = UriActionIntent.getUrlIntent(context, action);
            if (intent != null) context.startActivity(intent);
        } catch (Exception ignored) {
        }
    }
}
