package BriveVo;

import android.graphics.RenderEffect;
import android.graphics.Shader;
import android.view.View;

/**
 * RenderEffect calls of the parallax background (API 31 and up): the blur of the back layer and
 * its removal.
 */
public final class RenderEffectHelper {

    /** Same strength as the Glide BlurTransformation(25, 3) used below API 31. */
    public static final float BLUR_RADIUS = 25f;

    public static RenderEffect createBlurEffect() {
        // CLAMP repeats the edge pixels, so the blurred layer does not fade to transparent at its
        // borders.
        return RenderEffect.createBlurEffect(BLUR_RADIUS, BLUR_RADIUS, Shader.TileMode.CLAMP);
    }

    public static void clearRenderEffect(View view) {
        view.setRenderEffect(null);
    }
}
