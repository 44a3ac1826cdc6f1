package BriveVo;

/**
 * Android layout resource IDs for the shared UI library layouts. Each value must match the ID of
 * the same layout in the packaged resources, or inflation loads a different layout or fails to
 * find one.
 */
public abstract class LayoutIdsAbc {
   /**
    * The fields are non-final, so code that reads them reads them at runtime and does not get a
    * compile-time copy.
    */
   public static int abc_action_bar_title_item = 2131558400;
   public static int abc_action_bar_up_container = 2131558401;
   public static int abc_action_menu_item_layout = 2131558402;
   public static int abc_action_menu_layout = 2131558403;
   public static int abc_action_mode_bar = 2131558404;
   public static int abc_action_mode_close_item_material = 2131558405;
   public static int abc_activity_chooser_view = 2131558406;
   public static int abc_activity_chooser_view_list_item = 2131558407;
   public static int abc_alert_dialog_button_bar_material = 2131558408;
   public static int abc_alert_dialog_material = 2131558409;
   public static int abc_alert_dialog_title_material = 2131558410;
   public static int abc_cascading_menu_item_layout = 2131558411;
   public static int abc_dialog_title_material = 2131558412;
   public static int abc_expanded_menu_layout = 2131558413;
   public static int abc_list_menu_item_checkbox = 2131558414;
   public static int abc_list_menu_item_icon = 2131558415;
   public static int abc_list_menu_item_layout = 2131558416;
   public static int abc_list_menu_item_radio = 2131558417;
   public static int abc_popup_menu_header_item_layout = 2131558418;
   public static int abc_popup_menu_item_layout = 2131558419;
   public static int abc_screen_content_include = 2131558420;
   public static int abc_screen_simple = 2131558421;
   public static int abc_screen_simple_overlay_action_mode = 2131558422;
   public static int abc_screen_toolbar = 2131558423;
   public static int abc_search_dropdown_item_icons_2line = 2131558424;
   public static int abc_search_view = 2131558425;
   public static int abc_select_dialog_material = 2131558426;
   public static int abc_tooltip = 2131558427;
   /**
    * The numbers skip ranges that the other layout ID holders in this package use. An ID must stay
    * unique across all of those classes.
    */
   public static int custom_dialog = 2131558492;
   public static int design_bottom_navigation_item = 2131558496;
   public static int design_layout_snackbar = 2131558498;
   public static int design_menu_item_action_area = 2131558502;
   public static int design_navigation_item = 2131558503;
   public static int design_navigation_item_header = 2131558504;
   public static int design_navigation_item_separator = 2131558505;
   public static int design_navigation_item_subheader = 2131558506;
   public static int design_navigation_menu = 2131558507;
   public static int design_navigation_menu_item = 2131558508;
   public static int design_text_input_end_icon = 2131558509;
   public static int design_text_input_start_icon = 2131558510;
   public static int hsdp_service_prism_with_loading_indicator = 2131558521;
   public static int hsdp_shim_activity = 2131558522;
   public static int ime_base_split_test_activity = 2131558524;
   public static int ime_secondary_split_test_activity = 2131558525;
   public static int m3_alert_dialog = 2131558598;
   public static int m3_alert_dialog_actions = 2131558599;
   public static int m3_alert_dialog_title = 2131558600;
   public static int m3_auto_complete_simple_item = 2131558601;
   public static int m3_button_group_overflow_button = 2131558602;
   public static int m3_navigation_menu_divider = 2131558603;
   public static int m3_navigation_menu_subheader = 2131558604;
   public static int m3_overflow_linear_layout_overflow_button = 2131558605;
   public static int m3expressive_alert_dialog = 2131558607;
   public static int m3expressive_alert_dialog_title = 2131558608;
   public static int mtrl_alert_dialog = 2131558623;
   public static int mtrl_alert_dialog_actions = 2131558624;
   public static int mtrl_alert_dialog_title = 2131558625;
   public static int mtrl_alert_select_dialog_item = 2131558626;
   public static int mtrl_alert_select_dialog_multichoice = 2131558627;
   public static int mtrl_alert_select_dialog_singlechoice = 2131558628;
   public static int mtrl_auto_complete_simple_item = 2131558629;
   public static int mtrl_layout_snackbar = 2131558640;
   public static int mtrl_navigation_rail_item = 2131558642;
   public static int notification_action = 2131558655;
   public static int notification_action_tombstone = 2131558656;
   public static int notification_template_custom_big = 2131558662;
   public static int notification_template_icon_group = 2131558663;
   public static int notification_template_part_chronometer = 2131558664;
   public static int notification_template_part_time = 2131558665;
   public static int sdk_loading_panel = 2131558701;
   public static int select_dialog_item_material = 2131558708;
   public static int select_dialog_multichoice_material = 2131558709;
   public static int select_dialog_singlechoice_material = 2131558710;
   public static int support_simple_spinner_dropdown_item = 2131558715;
}
