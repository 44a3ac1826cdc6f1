/*
 * Holds named integer ids as public static, non-final int fields, listed in ASCII name order with
 * strictly rising values from 2131361999 to 2131363545. They share one numbering with DetailIds
 * and PlayerIds. appbar_layout and toolbar equal the DetailIds fields of those names, and every
 * other value slots into the DetailIds sequence at its name's place without matching any value
 * there.
 */
package BriveVo;

public abstract class ResourceIds2 {
    public static int appbar_layout = 2131361999;
    public static int button_change_plan = 2131362099;
    public static int button_donate = 2131362105;
    public static int button_manage_subscription = 2131362116;
    public static int button_restore = 2131362141;
    public static int button_subscribe = 2131362148;
    public static int button_thanks_done = 2131362151;
    public static int button_thanks_share = 2131362152;
    public static int card_pending = 2131362179;
    public static int card_permanent = 2131362180;
    public static int card_rewarded = 2131362182;
    public static int card_subscription = 2131362186;
    public static int container_donations = 2131362243;
    public static int container_plans = 2131362244;
    public static int divider_thanks_time = 2131362396;
    public static int donation_amount = 2131362398;
    public static int donation_currency = 2131362399;
    public static int donation_star = 2131362400;
    /**
     * The plan_* ids, 2131363052 to 2131363055, come just before DetailIds.play_eew_sound_button
     * at 2131363057, since 'n' sorts below 'y'.
     */
    public static int plan_currency = 2131363052;
    public static int plan_name = 2131363053;
    public static int plan_price = 2131363054;
    public static int plan_radio = 2131363055;
    /**
     * progress_ad_free, 2131363090, lands between DetailIds.progressBar (2131363088) and
     * progress_status (2131363095), because 'B' sorts below '_' and 'a' below 's'.
     */
    public static int progress_ad_free = 2131363090;
    /**
     * row_ad_status is 2131363155, one below DetailIds.row_ago at 2131363156, as 'd' sorts before
     * 'g'.
     */
    public static int row_ad_status = 2131363155;
    public static int row_redeem = 2131363194;
    public static int row_thanks_amount = 2131363211;
    public static int row_thanks_time = 2131363212;
    public static int section_ad_free = 2131363252;
    public static int section_donations = 2131363253;
    public static int section_redeem = 2131363254;
    public static int store_content = 2131363341;
    public static int store_root = 2131363342;
    public static int store_scroll = 2131363343;
    public static int text_ad_free_message = 2131363466;
    public static int text_ad_free_tag = 2131363467;
    public static int text_current_cycle = 2131363469;
    public static int text_current_plan = 2131363470;
    public static int text_current_price = 2131363471;
    public static int text_current_state = 2131363472;
    public static int text_donations_desc = 2131363478;
    public static int text_donations_message = 2131363479;
    public static int text_donations_star_note = 2131363480;
    public static int text_pending_body = 2131363490;
    public static int text_rewarded_paid_debug = 2131363492;
    public static int text_subscribe_note = 2131363498;
    public static int text_subscription_note = 2131363499;
    public static int text_subscriptions_desc = 2131363500;
    public static int thanks_amount = 2131363522;
    public static int thanks_currency = 2131363523;
    public static int thanks_description = 2131363524;
    public static int thanks_detail_box = 2131363525;
    public static int thanks_root = 2131363526;
    public static int thanks_time = 2131363527;
    public static int thanks_title = 2131363528;
    /**
     * Same value, 2131363545, as DetailIds.toolbar.
     */
    public static int toolbar = 2131363545;
}
