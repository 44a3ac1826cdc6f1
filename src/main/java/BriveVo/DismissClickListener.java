/*
 * Closes the owning EewGuidePopup on click, giving "x" as the reason when action is 0 and
 * "outside" for every other action value.
 */
package BriveVo;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {

    public final int        action;
    public final EewGuidePopup owner;

    public DismissClickListener(EewGuidePopup owner, int action) {
        this.action = action;
        this.owner  = owner;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0  -> owner.closePopup("x");
            default -> owner.closePopup("outside");
        }
    }

}
