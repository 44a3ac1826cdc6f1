package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementHomeCardView;

/**
 * Kind 7: after the home announcement card's layout, the header shows when rows fit and each shown
 * single announcement is logged once (AnnouncementOpenTracker).
 */
public final class ViewTask implements Runnable {
    public final int kind;
    public final AnnouncementHomeCardView card;

    public ViewTask(int kind, AnnouncementHomeCardView card) {
        this.kind = kind;
        this.card = card;
    }

    @Override
    public final void run() {
        if (!card.isAttachedToWindow()) {
            return;
        }
        card.headerView.setVisibility(card.visibleCount > 0 ? View.VISIBLE : View.GONE);
        for (int i = 0; i < card.visibleCount && i < card.lines.size(); i++) {
            Announcement shown = card.lines.get(i).representative;
            if (shown != null) {
                if (card.notifier == null) {
                    card.notifier = new AnnouncementOpenTracker(AnnouncementRepository.get(card.getContext()));
                }
                card.notifier.track(shown);
            }
        }
    }
}
