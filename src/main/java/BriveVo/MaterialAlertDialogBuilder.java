/*
 * Builds alert dialogs styled by the Material alert dialog theme, with an inset, tinted and
 * optionally rounded background. The constructor layers the theme overlay onto the context and
 * reads the four background insets, mirroring start and end for right-to-left layouts. It resolves
 * the background tint, using the surface colour as the default, and prepares a
 * MaterialShapeDrawable whose corners follow dialogCornerRadius when that attribute is a
 * non-negative dimension. create() then builds the dialog through the superclass and installs that
 * drawable, wrapped in an InsetDrawable, as the window background. The button and item setters
 * forward to the superclass or write DialogParams directly.
 */
package BriveVo;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;

public final class MaterialAlertDialogBuilder extends AlertDialogBuilder {
    /**
     * Per-side insets in pixels, already mapped to left and right for the layout direction.
     * create() uses them both for the InsetDrawable and for the touch listener.
     */
    public final Rect backgroundInsets;
    /**
     * Built once in the constructor. Every create() call sets its elevation and wraps this same
     * instance, so all dialogs from one builder share the drawable.
     */
    public final MaterialShapeDrawable background;
    public static final int THEME_ATTR = MaterialAttrs.materialAlertDialogTheme;
    public static final int ALERT_DIALOG_STYLE = PrimaryColorAttrs.alertDialogStyle;
    public static final int MATERIAL_THEME_OVERLAY = MaterialStyles.MaterialAlertDialog_MaterialComponents;

    public MaterialAlertDialogBuilder(Context context) {
        // Both helpers read from the caller's context. The superclass gets the overlay-wrapped
        // context and the theme id from materialAlertDialogTheme, or 0 when that attribute is
        // unset.
        super(createThemedContext(context), resolveDialogTheme(context));
        // Attributes are resolved against the context the superclass stored in params, not the raw
        // argument, so the theme overlay applies to them.
        Context themedContext = ((DialogParams) params).context;
        Resources.Theme theme = themedContext.getTheme();
        int[] attrs = MaterialStyleables.MaterialAlertDialog;
        int[] textAppearanceIndices = new int[0];
        ThemeChecks.checkCompatibleTheme(themedContext, null, ALERT_DIALOG_STYLE, MATERIAL_THEME_OVERLAY);
        ThemeChecks.checkTextAppearance(themedContext, null, attrs, ALERT_DIALOG_STYLE, MATERIAL_THEME_OVERLAY, textAppearanceIndices);
        TypedArray array = themedContext.obtainStyledAttributes(null, attrs, ALERT_DIALOG_STYLE, MATERIAL_THEME_OVERLAY);
        // Each inset comes from the style when the style sets it, and otherwise from the matching
        // mtrl_alert_dialog_background_inset dimension resource.
        int insetStart = array.getDimensionPixelSize(MaterialStyleables.MaterialAlertDialog_backgroundInsetStart,
                themedContext.getResources().getDimensionPixelSize(DimenResources.mtrl_alert_dialog_background_inset_start));
        int insetTop = array.getDimensionPixelSize(MaterialStyleables.MaterialAlertDialog_backgroundInsetTop,
                themedContext.getResources().getDimensionPixelSize(DimenResources.mtrl_alert_dialog_background_inset_top));
        int insetEnd = array.getDimensionPixelSize(MaterialStyleables.MaterialAlertDialog_backgroundInsetEnd,
                themedContext.getResources().getDimensionPixelSize(DimenResources.mtrl_alert_dialog_background_inset_end));
        int insetBottom = array.getDimensionPixelSize(MaterialStyleables.MaterialAlertDialog_backgroundInsetBottom,
                themedContext.getResources().getDimensionPixelSize(DimenResources.mtrl_alert_dialog_background_inset_bottom));
        array.recycle();
        int layoutDirection = themedContext.getResources().getConfiguration().getLayoutDirection();
        // start/end insets are swapped for right-to-left layouts
        int left = layoutDirection == 1 ? insetEnd : insetStart;
        // For example, start 24 px and end 16 px give left 16 and right 24 when the layout
        // direction is 1 (right-to-left), and left 24 and right 16 otherwise.
        int right = layoutDirection != 1 ? insetEnd : insetStart;
        backgroundInsets = new Rect(left, insetTop, right, insetBottom);
        // The surface colour is resolved with resolveOrThrow and serves only as the default tint
        // below.
        int surfaceColor = ColorResolver.getColor(themedContext,
                ThemeAttrs.resolveOrThrow(MaterialAttrs.colorSurface, themedContext, MaterialAlertDialogBuilder.class.getCanonicalName()));
        TypedArray tintArray = themedContext.obtainStyledAttributes(null, MaterialStyleables.MaterialAlertDialog, ALERT_DIALOG_STYLE, MATERIAL_THEME_OVERLAY);
        // A backgroundTint set in the style overrides the surface colour.
        int color = tintArray.getColor(MaterialStyleables.MaterialAlertDialog_backgroundTint, surfaceColor);
        tintArray.recycle();
        MaterialShapeDrawable drawable = new MaterialShapeDrawable(themedContext, null, ALERT_DIALOG_STYLE, MATERIAL_THEME_OVERLAY);
        // The elevation overlay is set up here; create() later supplies the actual elevation,
        // taken from the window's decor view.
        drawable.initializeElevationOverlay(themedContext);
        drawable.setFillColor(ColorStateList.valueOf(color));
        TypedValue cornerValue = new TypedValue();
        // resolveAttribute follows references. If the attribute is absent, the TypedValue keeps
        // its default type, the check below fails, and the shape keeps the corners it got from the
        // style.
        theme.resolveAttribute(android.R.attr.dialogCornerRadius, cornerValue, true);
        float dimension = cornerValue.getDimension(((DialogParams) params).context.getResources().getDisplayMetrics());
        // type 5 is a dimension value
        if (cornerValue.type == 5 && dimension >= 0.0F) {
            // Only a non-negative dimension replaces the corner size. For example, 28dp at density
            // 2 gives 56 px on every corner.
            drawable.setShapeAppearanceModel(drawable.drawableState.shapeAppearanceModel.withCornerSize(dimension));
        }
        background = drawable;
    }

    private static int resolveDialogTheme(Context context) {
        TypedValue value = ThemeAttrs.resolve(context.getTheme(), THEME_ATTR);
        // An unresolved attribute yields 0, which createThemedContext treats as no extra theme.
        return value == null ? 0 : value.data;
    }

    private static Context createThemedContext(Context context) {
        int themeResId = resolveDialogTheme(context);
        Context wrapped = ThemeOverlayWrapper.wrap(context, null, ALERT_DIALOG_STYLE, MATERIAL_THEME_OVERLAY);
        // A non-zero theme id adds a ThemedContext layer over the overlay-wrapped context.
        return themeResId != 0 ? new ThemedContext(wrapped, themeResId) : wrapped;
    }

    @Override
    public final AlertDialog2 create() {
        // The window styling below needs the dialog built by the superclass, so it runs after
        // super.create().
        AlertDialog2 dialogII = super.create();
        Window window = dialogII.getWindow();
        View decorView = window.getDecorView();
        float elevation = decorView.getElevation();
        // Copying the decor view's elevation lets the drawable's elevation overlay match the
        // window.
        this.background.setElevation(elevation);
        window.setBackgroundDrawable(new InsetDrawable(this.background, this.backgroundInsets.left, this.backgroundInsets.top, this.backgroundInsets.right, this.backgroundInsets.bottom));
        // The decor view's touch listener is given the dialog and the same insets used for the
        // background.
        decorView.setOnTouchListener(new DialogInsetTouchListener(dialogII, this.backgroundInsets));
        return dialogII;
    }

    public final void setItems(CharSequence[] charSequenceArr, final DialogInterface.OnClickListener onClickListener) {
        DialogParams dialogParams = (DialogParams) params;
        // Writes the items and listener straight into DialogParams instead of calling a superclass
        // setter.
        dialogParams.items = charSequenceArr;
        dialogParams.positiveListener = onClickListener;
    }

    @Override
    public final AlertDialogBuilder setPositiveButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        throw null;
    }

    public final void setPositiveAction(final String str, final DialogInterface.OnClickListener onClickListener) {
        // Calls the superclass setPositiveButton directly, so this class's override of it is not
        // invoked.
        super.setPositiveButton(str, onClickListener);
    }

    public final void setNegativeAction(String str, DialogInterface.OnClickListener onClickListener) {
        // This method and setNegativeButton both end in the superclass setNegativeButton.
        super.setNegativeButton(str, onClickListener);
    }

    @Override
    public final void setNegativeButton(CharSequence charSequence, DialogInterface.OnClickListener onClickListener) {
        super.setNegativeButton(charSequence, onClickListener);
    }

    public final void setSingleChoice(CharSequence[] charSequenceArr, final int i, ItemClickListener itemClickListener) {
        // i is the initially checked index and is passed through unchanged.
        super.setSingleChoiceItems(charSequenceArr, i, itemClickListener);
    }
}
