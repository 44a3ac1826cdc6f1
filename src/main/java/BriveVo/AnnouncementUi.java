package BriveVo;

import android.content.Context;
import android.content.Intent;

import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.time.ZoneId;
import java.time.format.DateTimeFormatter;

/** Shared pieces of the announcement screens. */
public final class AnnouncementUi {
    /** Dates of announcements, in Taiwan time. */
    public static final DateTimeFormatter dateFormatter =
            DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm").withZone(ZoneId.of("Asia/Taipei"));

    /** Brings the home screen to the front (an existing one is reused); source goes along for analytics. */
    public static void openHome(Context context, String source) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("announcement_source", source);
        context.startActivity(intent);
    }

    /** Opens one announcement's detail page. */
    public static void openDetail(Context context, String id, String source) {
        Intent intent = new Intent(context, com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementDetailActivity.class);
        intent.putExtra("announcement_id", id);
        intent.putExtra("announcement_source", source);
        context.startActivity(intent);
    }

    /** Opens the announcement list. */
    public static void openList(Context context, String source) {
        Intent intent = new Intent(context, com.drameto.TaiwanWeatherInformation.common.announcement.AnnouncementListActivity.class);
        intent.putExtra("announcement_list_source", source);
        context.startActivity(intent);
    }
}
