/*
 * Builds insets through the platform WindowInsets.Builder. The four setters convert each
 * InsetsValue with toPlatform and pass it on, and build() wraps the platform result in
 * InsetsCompat.
 */
package BriveVo;

import android.view.WindowInsets;

public class WindowInsetsBuilderCompat extends WindowInsetsBuilderBase {
    public final WindowInsets.Builder builder;

    public WindowInsetsBuilderCompat() {
        this.builder = new WindowInsets.Builder();
    }

    @Override // BriveVo.WindowInsetsBuilderBase
    public void setSystemWindowInsets(InsetsValue insets) {
        this.builder.setSystemWindowInsets(insets.toPlatform());
    }

    @Override // BriveVo.WindowInsetsBuilderBase
    public void setSystemGestureInsets(InsetsValue insets) {
        this.builder.setSystemGestureInsets(insets.toPlatform());
    }

    @Override // BriveVo.WindowInsetsBuilderBase
    public void setMandatorySystemGestureInsets(InsetsValue insets) {
        this.builder.setMandatorySystemGestureInsets(insets.toPlatform());
    }

    @Override // BriveVo.WindowInsetsBuilderBase
    public void setTappableElementInsets(InsetsValue insets) {
        this.builder.setTappableElementInsets(insets.toPlatform());
    }

    @Override // BriveVo.WindowInsetsBuilderBase
    public InsetsCompat build() {
        // applyInsetTypes runs before the platform build; the per-type insets and bounds held by
        // the base class are then copied onto the result's impl.
        applyInsetTypes();
        InsetsCompat insets = InsetsCompat.wrap(null, this.builder.build());
        insets.impl.setInsetsByType(this.insetsByType);
        // Root insets are set to null on every object this builder produces.
        insets.impl.setRootInsets(null);
        insets.impl.setBoundsByType(this.boundsByType);
        insets.impl.setMaxBoundsByType(this.maxBoundsByType);
        return insets;
    }

    public WindowInsetsBuilderCompat(InsetsCompat source) {
        super(source);
        WindowInsets.Builder builder;
        // Seeds the builder from the source's platform insets when they exist; otherwise the
        // builder starts empty.
        WindowInsets insets = source.toPlatformInsets();
        if (insets != null) {
            builder = new WindowInsets.Builder(insets);
        } else {
            builder = new WindowInsets.Builder();
        }
        this.builder = builder;
    }
}
