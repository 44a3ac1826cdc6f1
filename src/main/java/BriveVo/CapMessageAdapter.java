/*
 * Turns a list of CAP messages into adapter rows. buildItems returns an optional header row, an
 * optional STATUS row and the CAP rows in CapItemComparator order without storing them; listItems
 * is what getItemCount, getItemViewType, onBindViewHolder and getHeaderText read. View types are
 * CapItemType ordinals, so onCreateViewHolder picks a layout per ordinal and binding switches on
 * the same enum. refreshRows sends CHANGE_PAYLOAD so CAP rows only rebind their sent time, while
 * showStatus swaps the whole list for a header and a status row. messages must be non-null before
 * buildItems or hasItems run.
 */
package BriveVo;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;
import com.drameto.TaiwanWeatherInformation.common.model.itemtype.CapItemType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Adaptador que muestra los mensajes CAP ({@link CapMessages.Message}) en una única lista
 * plana de items ({@link #listItems}) y diferencia las vistas por tipo (ver {@link CapItemType}).
 */
public final class CapMessageAdapter extends Adapter2 implements HeaderProvider, ItemIdProvider, PayloadBinder {

    /**
     * Identity sentinel: payloads.contains uses Object.equals, which for a plain Object compares
     * references, so only this instance triggers the partial rebind.
     */
    public static final Object CHANGE_PAYLOAD = new Object();

    /**
     * Rows shown, each a CapListItem; getItemCount treats null as zero rows, but the two-argument
     * onBindViewHolder expects it non-null.
     */
    public ArrayList listItems;
    /**
     * Source messages for buildItems and hasItems; both dereference it, while buildItems skips
     * null entries.
     */
    public List messages;

    /** Si es {@code true}, la lista empieza con un item BEHIND_HIDDEN_HEADER. */
    public boolean showBehindHeader;
    /** Texto del item STATUS, o {@code null} si no hay un estado que mostrar. */
    public String statusText;
    public CapClickListener capListener;

    /**
     * The position is the id, so a row's id changes whenever rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * viewType is compared with CapItemType ordinals, matching getItemViewType; AD and any
     * unmatched type return null.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == CapItemType.BEHIND_HIDDEN_HEADER.ordinal()) {
            View itemView = inflater.inflate(CapLayoutIds.item_behind_hidden_header_header, parent, false);
            // Header row: the padding view gets a height override, and the scope label, if
            // present, starts GONE and is passed with the application context to an ActionRunnable
            // run through Dispatcher2.
            EmergencyHelper.applyViewHeightOverride(itemView.findViewById(AlertViewIds.header_padding));
            TextView view = itemView.findViewById(AlertViewIds.cap_location_scope);
            if (view != null) {
                view.setVisibility(View.GONE);
                Context context = view.getContext().getApplicationContext();
                ActionRunnable a = new ActionRunnable(context, 13, view);
                Dispatcher2.dispatch(a);
            }

            return new ViewHolder(itemView);
        } else if (viewType == CapItemType.STATUS.ordinal()) {
            View itemView = inflater.inflate(LayoutRes.item_status, parent, false);
            TextView textView = itemView.findViewById(ViewIds.title);

            // The holder's textView is set after construction; the STATUS bind null-checks it
            // before writing.
            TextViewHolder2 h = new TextViewHolder2(itemView);
            h.textView = textView;

            return h;
        } else if (viewType == CapItemType.CAP.ordinal()) {
            View itemView = inflater.inflate(CapLayoutIds.item_cap, parent, false);
            // CapViewHolder receives the adapter itself along with the inflated row.
            return new CapViewHolder(this, itemView);
        } else if (viewType == CapItemType.AD.ordinal()) {
            return null;
        } else {
            return null;
        }
    }

    /**
     * Returns the row's CapItemType ordinal; a null or empty list, an out-of-range position, a
     * null row or a row without a type gives -1.
     */
    @Override
    public int getItemViewType(int position) {
        if (listItems != null && !listItems.isEmpty() && position >= 0 && position < listItems.size()) {
            CapListItem listItem = (CapListItem) listItems.get(position);
            if (listItem != null) {
                CapItemType type = listItem.type;
                if (type != null) {
                    return type.ordinal();
                }
            }
            return -1;
        } else {
            ArrayList l = listItems;
            Object lSize = (l != null) ? Integer.valueOf(l.size()) : "null";
            lSize.toString();
            return -1;
        }

    }

    /**
     * Partial path: if the notification carried CHANGE_PAYLOAD and the row is a CAP row with a
     * message, only the sent time is rebound, leaving headline, texts and expiry as they were; any
     * other payload, holder or row falls through to the full bind.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position, List payloads) {
        if (!payloads.isEmpty() && payloads.contains(CHANGE_PAYLOAD) && viewHolder instanceof CapViewHolder) {
            CapViewHolder vh = (CapViewHolder) viewHolder;
            if (listItems != null && position >= 0 && position < listItems.size()) {
                CapListItem listItem = (CapListItem) listItems.get(position);
                if (listItem != null && listItem.type == CapItemType.CAP
                        && listItem.message != null) {
                    int zero = CapViewHolder.ZERO;
                    vh.bindSentTime(listItem.message);
                    return;
                }
            }
        }
        onBindViewHolder(viewHolder, position);
    }

    /**
     * Full bind: out-of-range positions, null rows and rows without a type are left unbound;
     * STATUS renders its text as HTML, CAP fills every view from its message, and header and AD
     * rows bind nothing.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        if (position >= 0 && position < listItems.size()) {
            CapListItem listItem = (CapListItem) listItems.get(position);
            if (listItem == null) return;
            CapItemType type = listItem.type;
            if (type == null) return;
            switch (type) {
                case STATUS -> {
                    if (viewHolder instanceof TextViewHolder2) {
                        // A null status text, which showStatus(null) can produce, renders as an
                        // empty string.
                        String text = listItem.text != null ? listItem.text : "";
                        TextViewHolder2 textViewHolder = (TextViewHolder2) viewHolder;
                        if (textViewHolder.textView != null) {
                            textViewHolder.textView.setText(Html.fromHtml(text));
                        }
                    }
                }

                case CAP -> {
                    if (!(viewHolder instanceof CapViewHolder)) {
                        return;
                    }

                    CapViewHolder vh = (CapViewHolder) viewHolder;
                    if (listItem.message == null) return;
                    final CapMessages.Message message = listItem.message;

                    // label, tag & tag2
                    AppUtils.bindAdLabels(vh.tagRowView, vh.tagView, vh.tagView2, message.ad, message.adTagText, message.kindText);

                    CapViewHolder.setHtmlOrHide(vh.senderNameView, message.senderName, false);

                    // Headline
                    if (vh.headlineView != null) {
                        ThreadLocal parser = DateFormats2.parseFormat;
                        String textout;
                        // The event wins whenever it is non-null, even if blank: an event of ""
                        // with headline "Flood" blanks the headline view.
                        if (message.event != null) {
                            textout = message.event;
                        } else {
                            textout = message.headline;
                        }

                        if (textout != null && !textout.trim().isEmpty()) {
                            String web = message.web;
                            // A web value starting with "http" (https also matches) wraps the text
                            // after an anchor opening tag via StringUtils.join; the href is "#",
                            // so the URL itself is not in the markup.
                            if (web != null && web.startsWith("http")) {
                                textout = StringUtils.join("<a href='#'>", textout, "");
                            }
                            vh.headlineView.setText(Html.fromHtml(textout));
                        } else {
                            // Blank text clears the view, so a recycled holder never keeps the
                            // previous row's headline.
                            vh.headlineView.setText("");
                        }
                    }

                    CapViewHolder.setHtmlOrHide(vh.descriptionView, message.description, true);

                    CapViewHolder.setHtmlOrHide(vh.instructionView, message.instruction, true);

                    // sent_at/sent_time
                    vh.bindSentTime(message);

                    // expiresAt is in seconds and is scaled by 1000 to milliseconds both for Date
                    // and for the comparison with currentTimeMillis; 90 becomes 90000 ms.
                    if (vh.expiresView != null) {
                        String out;
                        if (message.expiresAt == null) {
                            ThreadLocal parser = DateFormats2.parseFormat;
                            out = null;
                        } else {
                            out = DateFormats2.displayFormat.get().format(new Date(message.expiresAt * 1000));
                        }
                        // No expiry clears the text; an expiry with expiresAt*1000 <= now gets the
                        // expired warning prefix, otherwise only the formatted time is shown.
                        if (out == null) {
                            vh.expiresView.setText("");
                        } else {
                            long now = System.currentTimeMillis();
                            if (message.expiresAt != null && message.expiresAt * 1000 <= now) {
                                vh.expiresView.setText("⚠ 已過期（效期至 " + out + "");
                            } else {
                                vh.expiresView.setText("" + out);
                            }
                        }
                    }
                    // This bind always hides the debug URL view.
                    if (vh.debugUrlView != null) {
                        vh.debugUrlView.setVisibility(View.GONE);
                    }
                    ThreadLocal parser = DateFormats2.parseFormat;

                    break;
                }
                case BEHIND_HIDDEN_HEADER -> {
                }
                case AD -> {
                }
                default -> type.toString();
            }
            return;
        }
        listItems.size();
    }

    /**
     * True whenever messages has entries, even if all are null and buildItems would produce no CAP
     * rows.
     */
    @Override
    public boolean hasItems() {
        return !messages.isEmpty();
    }

    /**
     * Construye la lista de items a partir de {@link #messages}, {@link #showBehindHeader}
     * y {@link #statusText}:
     * <ul>
     *   <li>Si no hay ningún mensaje utilizable, tras la cabecera opcional solo queda el item STATUS.</li>
     *   <li>En caso contrario, se ordenan los mensajes y, si {@link #statusText} no es nulo,
     *       se antepone un item STATUS con ese texto.</li>
     * </ul>
     */
    public ArrayList buildItems() {
        // The header, when enabled, always comes first, ahead of any STATUS row.
        ArrayList result = new ArrayList<>();
        if (showBehindHeader) {
            result.add(new CapListItem(CapItemType.BEHIND_HIDDEN_HEADER, null, null));
        }

        ArrayList logics = new ArrayList<>();

        for (CapMessages.Message message : (List<CapMessages.Message>) messages) {
            if (message == null) continue;
            logics.add(new CapListItem(CapItemType.CAP, message, null));
        }

        // CAP rows are sorted on their own before STATUS is inserted, so the comparator only sees
        // CAP items and STATUS stays first after the header.
        logics.sort(new CapItemComparator());

        String str = statusText;
        // Example: header on, messages [m1, null, m2] and statusText "Updated" give [HEADER,
        // STATUS "Updated", CAP, CAP]; no usable messages with statusText null give [HEADER,
        // STATUS ""].
        if (logics.isEmpty()) {
            if (str == null) str = "";
            result.add(new CapListItem(CapItemType.STATUS, null, str));
            return result;
        } else if (str != null) {
            logics.add(0, new CapListItem(CapItemType.STATUS, null, str));
        }
        result.addAll(logics);
        // The result is returned, not written to listItems.
        return result;
    }

    /**
     * Every row is marked changed with CHANGE_PAYLOAD, so CAP rows refresh only their sent time
     * while other rows get a full rebind; an empty list sends nothing.
     */
    @Override
    public void refreshRows() {
        if (getItemCount() > 0) {
            notifyItemRangeChanged(0, getItemCount(), CHANGE_PAYLOAD);
        }
    }

    /**
     * Reemplaza {@link #listItems} por la cabecera opcional y un único item STATUS con {@code status}.
     */
    @Override
    public void showStatus(String status) {
        // A fresh list replaces the old one, so the whole data set is reported changed; messages
        // is left as it was.
        listItems = new ArrayList<>();
        if (showBehindHeader) {
            listItems.add(new CapListItem(CapItemType.BEHIND_HIDDEN_HEADER, null, null));
        }
        listItems.add(new CapListItem(CapItemType.STATUS, null, status));
        notifyDataSetChanged();
    }

    /**
     * Devuelve para los items CAP la etiqueta de tiempo relativa o, si no la hay, la hora de envío
     * formateada; en otro caso, una cadena vacía.
     */
    @Override
    public String getHeaderText(int position) {
        // Example: for a CAP row with an empty relative label, a sentAt that parseDate accepts
        // comes back display-formatted; if parseDate returns null the raw sentAt is used, and a
        // null sentAt leaves "". Non-CAP rows and bad positions give "".
        if (listItems != null && position >= 0 && position < listItems.size()) {
            CapListItem listItem = (CapListItem) listItems.get(position);
            String out = "";
            if (listItem != null) {
                CapMessages.Message message = listItem.message;
                if (listItem.type == CapItemType.CAP) {
                    if (message != null) {
                        long sentTime = DateFormats2.sentTime(message);
                        String rel = DateFormats2.formatRelative(sentTime, System.currentTimeMillis());
                        if (rel != null && !rel.isEmpty()) {
                            out = rel;
                        } else {
                            String sent = message.sentAt;
                            Date date = DateFormats2.parseDate(sent);
                            if (date != null) {
                                sent = DateFormats2.displayFormat.get().format(date);
                            }
                            if (sent != null) {
                                out = sent;
                            }
                        }
                    }
                }
            }

            return out;
        }
        return "";
    }

    /**
     * A null listItems counts as zero rows.
     */
    @Override
    public int getItemCount() {
        return listItems == null ? 0 : listItems.size();
    }
}
