package BriveVo;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

/**
 * One-shot layout listener of the moon screen's hero (mode 5). Once the hero has a size it
 * unregisters and makes the hero moon a square of the hero's smaller side, so the moon stays round
 * and computeHeroTransform scales the zoom stage from a square.
 */
public final class HeroLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final MoonDetailActivity activity;
    public final int mode;

    public HeroLayoutListener(MoonDetailActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onGlobalLayout() {
        View hero = this.activity.findViewById(ResourceIds3.moon_hero);
        // A hero not laid out yet keeps the listener for the next pass.
        if (hero == null || hero.getWidth() == 0 || hero.getHeight() == 0) {
            return;
        }
        hero.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        View heroMoon = this.activity.findViewById(ResourceIds3.moon_hero_moon);
        if (heroMoon != null) {
            int side = Math.min(hero.getWidth(), hero.getHeight());
            ViewGroup.LayoutParams params = heroMoon.getLayoutParams();
            if (params != null && (params.width != side || params.height != side)) {
                params.width = side;
                params.height = side;
                heroMoon.setLayoutParams(params);
            }
        }
    }
}
