/*
 * Gathers the JSON settings for a notification's expanded style: a style name, big and summary
 * text, a picture URL, inbox lines, and conversation messages with sender, text and timestamp.
 * Nothing here checks which fields suit the chosen style. style starts as "default" and both flags
 * start false, while the strings and lists start null.
 */
package com.drameto.TaiwanWeatherInformation.fcm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class NotificationStyleConfig implements Serializable {

    @SerializedName("style")
    public String style = "default";

    @SerializedName("bigText")
    public String bigText;

    @SerializedName("summaryText")
    public String summaryText;

    @SerializedName("bigPictureUrl")
    public String bigPictureUrl;

    @SerializedName("showBigPictureWhenCollapsed")
    public boolean showBigPictureWhenCollapsed = false;

    @SerializedName("inboxLines")
    public List<String> inboxLines;

    @SerializedName("conversationTitle")
    public String conversationTitle;

    @SerializedName("isGroupConversation")
    public boolean isGroupConversation = false;

    @SerializedName("messages")
    public List<MessageItem> messages;

    @SerializedName("bigContentTitle")
    public String bigContentTitle;

    /**
     * One entry of messages; timestamp is a plain long, so a missing value reads as 0.
     */
    public static class MessageItem implements Serializable {
        @SerializedName("senderName")
        public String senderName;

        @SerializedName("text")
        public String text;

        @SerializedName("timestamp")
        public long timestamp;
    }
}
