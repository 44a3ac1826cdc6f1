package BriveVo;

import android.view.View;

/**
 * Zero-height placeholder for an SDUI block that could not be built (a web block without a
 * WebView). It binds nothing and never counts an ad impression.
 */
public final class EmptyBlockHolder extends BaseViewHolder {

    public EmptyBlockHolder(View itemView) {
        super(itemView);
    }
}
