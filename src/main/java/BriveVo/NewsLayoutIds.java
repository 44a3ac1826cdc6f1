/*
 * Holds layout resource ids for the news screens in static fields, copied from R.layout by the
 * static initializer the first time the class is used.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

public abstract class NewsLayoutIds {
	public static int activity_news_reader;
	public static int appbar_news_reader;
	public static int item_behind_hidden_header_header;
	public static int item_blocked_media;
	public static int item_load_more;
	public static int page_news;
	static {
		page_news = R.layout.page_news;
		item_blocked_media = R.layout.item_blocked_media;
		item_load_more = R.layout.item_load_more;
		item_behind_hidden_header_header = R.layout.item_behind_hidden_header_header;
		appbar_news_reader = R.layout.appbar_news_reader;
		activity_news_reader = R.layout.activity_news_reader;
	}
}
