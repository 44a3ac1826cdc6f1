package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.cap.CapMessages;
import com.drameto.TaiwanWeatherInformation.common.model.itemtype.CapItemType;

/**
 * One row of the CAP message list: its display type, the message (CAP rows) or the text (status
 * rows).
 */
public final class CapListItem {

    public final CapItemType type;

    public final CapMessages.Message message;

    public final String text;

    public CapListItem(CapItemType type, CapMessages.Message message, String text) {
        this.type = type;
        this.message = message;
        this.text = text;
    }
}
