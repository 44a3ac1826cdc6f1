/*
 * Holds sixteen display and mail texts. Each is taken from a StoreCatalog.Thanks entry when that
 * value is non-blank, and otherwise from the matching DEFAULT_ constant. Values are trimmed and
 * fixed in final fields at construction, so an instance never changes after it is built and can be
 * serialized.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store;

import java.io.Serializable;

public final class ThanksTexts implements Serializable {
    /**
     * Fixed serial version. Changing it, or the field types, breaks deserializing instances stored
     * earlier.
     */
    private static final long serialVersionUID = 1L;

    public static final String DEFAULT_TITLE = "感謝您的贊助";
    public static final String DEFAULT_DESCRIPTION = "您的心意已收到。這份支持會讓這個 App 繼續走的更遠一點。";
    public static final String DEFAULT_AMOUNT_LABEL = "贊助金額";
    public static final String DEFAULT_TIME_LABEL = "交易時間";
    public static final String DEFAULT_NOTE = "收據由 Google Play 寄送。贊助不影響 App 功能，也無法退款。";
    public static final String DEFAULT_DONE_BUTTON = "完成";
    public static final String DEFAULT_MAIL_BUTTON = "告訴 Pavo，我贊助你了";
    public static final String DEFAULT_SHARE_BUTTON = "把 App 推薦給朋友";
    public static final String DEFAULT_MAIL_SUBJECT = "[贊助][Android] 我贊助你了";
    public static final String DEFAULT_MAIL_INTRO = "";
    public static final String DEFAULT_MAIL_DETAILS_TITLE = "── 贊助內容 ──";
    public static final String DEFAULT_MAIL_ITEM_LABEL = "項目";
    public static final String DEFAULT_MAIL_AMOUNT_LABEL = "金額";
    public static final String DEFAULT_MAIL_TIME_LABEL = "時間";
    public static final String DEFAULT_MAIL_ORDER_ID_LABEL = "訂單編號";
    public static final String DEFAULT_NO_MAIL_APP = "這台手機沒有可以寄信的 App，請自己寄到";

    // 全部使用預設文案的實例。
    public static final ThanksTexts DEFAULTS = ThanksTexts.from(null);

    public final String title;
    public final String description;
    public final String amountLabel;
    public final String timeLabel;
    public final String note;
    public final String doneButton;
    public final String mailButton;
    public final String shareButton;
    public final String mailSubject;
    public final String mailIntro;
    public final String mailDetailsTitle;
    public final String mailItemLabel;
    public final String mailAmountLabel;
    public final String mailTimeLabel;
    public final String mailOrderIdLabel;
    public final String noMailApp;

    private ThanksTexts(StoreCatalog.Thanks raw) {
        // has guards every raw field read, so a null catalog entry yields all defaults instead of
        // a NullPointerException.
        final boolean has = raw != null;
        // Each field is resolved independently, so a catalog may override only some texts. For
        // example, raw.title "  Thanks  " becomes "Thanks", while a null raw.note falls back to
        // DEFAULT_NOTE.
        title = orDefault(has ? raw.title : null, DEFAULT_TITLE);
        description = orDefault(has ? raw.description : null, DEFAULT_DESCRIPTION);
        amountLabel = orDefault(has ? raw.amountLabel : null, DEFAULT_AMOUNT_LABEL);
        timeLabel = orDefault(has ? raw.timeLabel : null, DEFAULT_TIME_LABEL);
        note = orDefault(has ? raw.note : null, DEFAULT_NOTE);
        doneButton = orDefault(has ? raw.doneButton : null, DEFAULT_DONE_BUTTON);
        mailButton = orDefault(has ? raw.mailButton : null, DEFAULT_MAIL_BUTTON);
        shareButton = orDefault(has ? raw.shareButton : null, DEFAULT_SHARE_BUTTON);
        mailSubject = orDefault(has ? raw.mailSubject : null, DEFAULT_MAIL_SUBJECT);
        mailIntro = orDefault(has ? raw.mailIntro : null, DEFAULT_MAIL_INTRO);
        mailDetailsTitle = orDefault(has ? raw.mailDetailsTitle : null, DEFAULT_MAIL_DETAILS_TITLE);
        mailItemLabel = orDefault(has ? raw.mailItemLabel : null, DEFAULT_MAIL_ITEM_LABEL);
        mailAmountLabel = orDefault(has ? raw.mailAmountLabel : null, DEFAULT_MAIL_AMOUNT_LABEL);
        mailTimeLabel = orDefault(has ? raw.mailTimeLabel : null, DEFAULT_MAIL_TIME_LABEL);
        mailOrderIdLabel = orDefault(has ? raw.mailOrderIdLabel : null, DEFAULT_MAIL_ORDER_ID_LABEL);
        noMailApp = orDefault(has ? raw.noMailApp : null, DEFAULT_NO_MAIL_APP);
    }

    /** raw 為 null 或欄位空白時使用預設文案。 */
    public static ThanksTexts from(StoreCatalog.Thanks raw) {
        // Each call builds a new instance. Callers without a catalog entry can use DEFAULTS, which
        // holds the same values as from(null).
        return new ThanksTexts(raw);
    }

    private static String orDefault(String raw, String def) {
        // Whitespace-only counts as missing: null and "   " both return def, while "  Hi " returns
        // "Hi".
        return raw == null || raw.trim().isEmpty() ? def : raw.trim();
    }
}
