package BriveVo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;

/** Row of the EEW alert cards list: the card, its content, the intensity and the countdown. */
public final class EewCardHolder extends BaseViewHolder {
    public MaterialCardView cardRoot;
    public LinearLayout cardContent;
    public TextView tvIntensity;
    public TextView tvCountdown;

    public EewCardHolder(View itemView) {
        super(itemView);
    }
}
