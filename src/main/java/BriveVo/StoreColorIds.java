/*
 * Named int ids held in non-final public static fields, so each read loads the current value
 * instead of a constant inlined at compile time, and any code may assign a new one. Declaration
 * order is not numeric order: store_divider, declared first, is 2131101560, while store_accent is
 * the lowest at 2131101550 and store_text_title the highest at 2131101592.
 */
package BriveVo;

public abstract class StoreColorIds {
    public static int store_divider = 2131101560;
    public static int store_gold = 2131101561;
    public static int store_gold_amount_sub = 2131101562;
    /**
     * Falls between store_active_stroke, 2131101555, and store_bg, 2131101558; neither 2131101556
     * nor 2131101559 is declared here.
     */
    public static int store_bar_divider = 2131101557;
    /**
     * From store_accent onward, the values strictly increase in declaration order.
     */
    public static int store_accent = 2131101550;
    public static int store_active_divider = 2131101551;
    public static int store_active_dot = 2131101552;
    public static int store_active_header_bg = 2131101553;
    public static int store_active_header_text = 2131101554;
    public static int store_active_stroke = 2131101555;
    public static int store_bg = 2131101558;
    public static int store_gold_amount_text = 2131101563;
    public static int store_gold_button_bg = 2131101564;
    public static int store_gold_ring = 2131101565;
    public static int store_gold_selected_bg = 2131101566;
    public static int store_gold_selected_stroke = 2131101567;
    public static int store_gold_selected_sub = 2131101568;
    public static int store_idle_dot = 2131101569;
    public static int store_on_accent = 2131101570;
    public static int store_on_gold = 2131101571;
    public static int store_option_selected_bg = 2131101572;
    public static int store_option_selected_stroke = 2131101573;
    public static int store_pending_dot = 2131101574;
    public static int store_pending_header_bg = 2131101575;
    public static int store_pending_header_text = 2131101576;
    public static int store_pending_stroke = 2131101577;
    public static int store_radio_off = 2131101578;
    public static int store_radio_on = 2131101579;
    public static int store_rewarded_glow = 2131101580;
    public static int store_stroke = 2131101581;
    public static int store_stroke_strong = 2131101582;
    public static int store_surface = 2131101583;
    public static int store_text_body = 2131101584;
    public static int store_text_desc = 2131101585;
    public static int store_text_footer = 2131101586;
    public static int store_text_label = 2131101587;
    public static int store_text_note = 2131101588;
    public static int store_text_primary = 2131101589;
    public static int store_text_secondary = 2131101590;
    public static int store_text_tertiary = 2131101591;
    public static int store_text_title = 2131101592;
}
