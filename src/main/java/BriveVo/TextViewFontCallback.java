/*
 * Applies a loaded typeface to a TextView held by weak reference, adjusting weight and italic
 * first, and only while the style holder is still pending.
 */
package BriveVo;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class TextViewFontCallback extends PurchaseUsageStore {
    public final TextStyleHolder styleHolder;
    public final int weight;
    public final int style;
    public final WeakReference viewRef;

    public TextViewFontCallback(TextStyleHolder styleHolder, int weight, int style, WeakReference weakReference) {
        this.styleHolder = styleHolder;
        this.weight = weight;
        this.style = style;
        this.viewRef = weakReference;
    }

	@Override
	public final void onResult(int resultCode)
	{
	}

	@Override
	public final void onTypefaceLoaded(Typeface typeface2) {
		Typeface typeface;
		int i = this.weight;
        

		// A weight of -1 keeps the typeface as loaded; otherwise bit 2 of style, Typeface.ITALIC,
		// selects italic.
		if (i != -1) {
			typeface = Typeface.create(typeface2, i, (this.style & 2) != 0);
		} else {
			typeface = typeface2;
		}
		TextStyleHolder textStyleHolder = this.styleHolder;
		if (textStyleHolder.pending) {
			textStyleHolder.typeface = typeface;
			TextView textView = (TextView) this.viewRef.get();
			if (textView != null) {
				boolean isAttachedToWindow = textView.isAttachedToWindow();
				int fontStyle = textStyleHolder.fontStyle;
				// An attached view gets the typeface through a posted runnable; a detached one is
				// updated directly.
				if (isAttachedToWindow) {
					textView.post(new DispatchRunnable2(textView, typeface, fontStyle));
					return;
				}
				// Variation settings are cleared before setTypeface and put back afterwards, so
				// the saved settings are reapplied to the new typeface.
				String fontVariationSettings = textView.getFontVariationSettings();
				if (!TextUtils.isEmpty(fontVariationSettings)) {
					textView.setFontVariationSettings(null);
				}
				textView.setTypeface(typeface, fontStyle);
				if (!TextUtils.isEmpty(fontVariationSettings)) {
					textView.setFontVariationSettings(fontVariationSettings);
				}
			}
		}
	}
}
