/*
 * Binds one alert message to a row of a RecyclerView list and responds to taps on that row. The
 * constructor looks up the row's views once and registers the holder as the row's click listener.
 * setHtmlOrHide renders optional HTML fields, and bindSentTime fills in the sent-time line.
 * onClick maps the holder's current position back into the adapter's listItems and opens the
 * message's web link in WebActivity, or shows a toast when the message has no link.
 */
package BriveVo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;
import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import androidx.recyclerview.widget.RecyclerView;

public final class CapViewHolder extends BaseViewHolder
        implements View.OnClickListener
{

    /**
     * onClick reads the adapter's capListener and listItems when the tap happens, so it sees the
     * list as it is at that moment, not as it was at binding.
     */
    public final CapMessageAdapter adapter;
    public static final int ZERO = 0;
    public final TextView senderNameView;
    public final TextView headlineView;
    public final TextView descriptionView;
    public final TextView instructionView;
    public final TextView sentView;
    public final TextView expiresView;
    public final TextView debugUrlView;
    public final View tagRowView;
    public final TextView tagView;
    public final TextView tagView2;

    public CapViewHolder(CapMessageAdapter capmessageadapter, View view)
    {
        super(view);
        adapter = capmessageadapter;
        senderNameView = (TextView)view.findViewById(CapViewIds.senderName);
        headlineView = (TextView)view.findViewById(CapViewIds.headline);
        descriptionView = (TextView)view.findViewById(CapViewIds.description);
        instructionView = (TextView)view.findViewById(CapViewIds.instruction);
        sentView = (TextView)view.findViewById(CapViewIds.sent);
        expiresView = (TextView)view.findViewById(CapViewIds.expires);
        debugUrlView = (TextView)view.findViewById(CapViewIds.debug_url);
        tagRowView = view.findViewById(StatusViewIds.item_tag_row);
        tagView = (TextView)view.findViewById(StatusViewIds.item_tag);
        tagView2 = (TextView)view.findViewById(StatusViewIds.item_tag_2);

        view.setOnClickListener(this);
    }

    /**
     * A null view is ignored. Null, empty or whitespace-only text clears the view, and the view is
     * set to GONE only when flag is true. Any other text is parsed as HTML and the view is made
     * VISIBLE, which undoes an earlier hide when a recycled row gets a message that has this
     * field.
     */
    public static void setHtmlOrHide(TextView textview, String s,
                                      boolean flag)
    {
        if(textview != null)
            if(s == null || s.trim().isEmpty())
            {
                textview.setText("");
                if(flag)
                    textview.setVisibility(8);
            } else
            {
                textview.setText(Html.fromHtml(s));
                textview.setVisibility(View.VISIBLE);
            }
    }

    /**
     * The text is cleared first so a recycled row never shows the previous message's time. A
     * non-empty relative phrase gets a fixed prefix. Otherwise sentAt is reformatted when
     * parseDate accepts it, shown raw when it does not, and left empty when it is null.
     */
    public final void bindSentTime(CapMessages.Message message)
    {
        if(sentView != null)
        {
            sentView.setText("");
            String s = DateFormats2.formatRelative(DateFormats2.sentTime(message), System.currentTimeMillis());
            if(!s.isEmpty())
            {
                sentView.setText((new StringBuilder("\u767c\u4f48 ")).append(s).toString());
            } else
            {
                String s1 = message.sentAt;
                Date date = DateFormats2.parseDate(s1);
                if(date != null)
                    s1 = ((SimpleDateFormat) DateFormats2.displayFormat.get()).format(date);
                if(s1 != null)
                    sentView.setText((new StringBuilder("\u767c\u4f48: ")).append(s1).toString());
            }
        }
    }

    /**
     * The holder has no bound position when getBindingAdapterPosition returns -1. The size check
     * covers a list that shrank after binding, and null items or messages are skipped.
     */
    @Override
    public final void onClick(View view)
    {
        if(adapter.capListener != null)
        {
            int i = getBindingAdapterPosition();
            if(i != -1)
            {
                ArrayList<CapListItem> arraylist = adapter.listItems;
                if(arraylist != null && i < arraylist.size())
                {
                    CapListItem caplistitem = (CapListItem)adapter.listItems.get(i);
                    if(caplistitem != null)
                    {
                        CapMessages.Message message = caplistitem.message;
                        if(message != null)
                        {
                            // The Context for the toast and the Intent comes from the listener's
                            // view, not from the tapped row.
                            view = adapter.capListener.view;
                            String content = message.web;
                            // A null or blank web field shows a short toast instead of opening a
                            // page.
                            if(content == null || content.trim().isEmpty())
                                Toast.makeText(view.getContext(), "\u6b64\u544a\u8b66\u7121\u5ef6\u4f38\u9023\u7d50", ZERO).show();
                            else
                            {
                                Bundle bundle = BundleFactory.ofPair("url", content);
                                ThreadLocal threadlocal = DateFormats2.parseFormat;
                                String s2 = message.event;
                                if(s2 == null)
                                    s2 = message.headline;
                                bundle.putString("title", s2);
                                bundle.putBoolean("showAd", AdRuntime.canShowAds());
                                bundle.putBoolean("canOpenBrowser", false);
                                bundle.putString("banner_unit_id", AdUnitIds.DEFAULT_BANNER);
                                bundle.putBoolean("cap_web_after_exit", true);
                                Intent intent = new Intent(view.getContext(), WebActivity.class);
                                intent.putExtras(bundle);
                                try
                                {
                                    // Any exception from startActivity is caught, and the tap then
                                    // has no visible effect.
                                    view.getContext().startActivity(intent);
                                }
                                catch(Exception exception) { }
                            }
                        }
                    }
                }
            }
        }
    }
}
