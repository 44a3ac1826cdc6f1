package BriveVo;

import android.view.View;

/**
 * A view property a SpringAnimator animates, chosen by kind: 0 alpha, 1 scale x, 2 scale y,
 * 3 translation x, 4 translation y, 5 translation z.
 */
public final class AnimationPropertyType {
    public final int kind;

    public AnimationPropertyType(int kind) {
        this.kind = kind;
    }

    public final float getValue(Object target) {
        View view = (View) target;
        switch (this.kind) {
            case 0:
                return view.getAlpha();
            case 1:
                return view.getScaleX();
            case 2:
                return view.getScaleY();
            case 3:
                return view.getTranslationX();
            case 4:
                return view.getTranslationY();
            default:
                return view.getTranslationZ();
        }
    }

    public final void setValue(Object target, float value) {
        View view = (View) target;
        switch (this.kind) {
            case 0:
                view.setAlpha(value);
                return;
            case 1:
                view.setScaleX(value);
                return;
            case 2:
                view.setScaleY(value);
                return;
            case 3:
                view.setTranslationX(value);
                return;
            case 4:
                view.setTranslationY(value);
                return;
            default:
                view.setTranslationZ(value);
                return;
        }
    }
}
