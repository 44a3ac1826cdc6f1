package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementHomeCardView;

/**
 * Kind 3: a line of the home announcement card: one announcement opens its detail page, a group
 * opens the list (source "home").
 */
public final class ViewClickHandler implements View.OnClickListener {
    public final AnnouncementHomeCardView card;
    public final int kind;
    public final AnnouncementLine line;

    public ViewClickHandler(AnnouncementHomeCardView card, int kind, AnnouncementLine line) {
        this.card = card;
        this.kind = kind;
        this.line = line;
    }

    @Override
    public final void onClick(View v) {
        if (line.representative != null) {
            AnnouncementUi.openDetail(card.getContext(), line.representative.id, "home");
        } else {
            AnnouncementUi.openList(card.getContext(), "home");
        }
    }
}
