/*
 * Holds one public static int per named dimension, a lookup table read by field name such as
 * DimenIds2.abc_switch_padding. The class is abstract and has only static fields, so it is used
 * without instances. The fields are not final, so an assignment anywhere changes the value that
 * every later reader gets for that name.
 */
package BriveVo;

/**
 * No two fields share a value, so each value points back to a single name; giving a new field a
 * number already in use would break that.
 */
public abstract class DimenIds2 {
   /**
    * The abc_ fields run from here to abc_text_size_title_material_toolbar: 81 names whose values
    * rise by exactly one per line, from 2131165195 to 2131165275 (2131165195 + 80).
    */
   public static int abc_action_bar_content_inset_material = 2131165195;
   public static int abc_action_bar_content_inset_with_nav = 2131165196;
   public static int abc_action_bar_default_height_material = 2131165197;
   public static int abc_action_bar_default_padding_end_material = 2131165198;
   public static int abc_action_bar_default_padding_start_material = 2131165199;
   public static int abc_action_bar_elevation_material = 2131165200;
   public static int abc_action_bar_icon_vertical_padding_material = 2131165201;
   public static int abc_action_bar_overflow_padding_end_material = 2131165202;
   public static int abc_action_bar_overflow_padding_start_material = 2131165203;
   public static int abc_action_bar_stacked_max_height = 2131165204;
   public static int abc_action_bar_stacked_tab_max_width = 2131165205;
   public static int abc_action_bar_subtitle_bottom_margin_material = 2131165206;
   public static int abc_action_bar_subtitle_top_margin_material = 2131165207;
   /**
    * Button and control sizes continue the same run: abc_action_button_min_height_material is
    * 2131165208, thirteen above the first field, because it is the fourteenth line.
    */
   public static int abc_action_button_min_height_material = 2131165208;
   public static int abc_action_button_min_width_material = 2131165209;
   public static int abc_action_button_min_width_overflow_material = 2131165210;
   public static int abc_alert_dialog_button_bar_height = 2131165211;
   public static int abc_alert_dialog_button_dimen = 2131165212;
   public static int abc_button_inset_horizontal_material = 2131165213;
   public static int abc_button_inset_vertical_material = 2131165214;
   public static int abc_button_padding_horizontal_material = 2131165215;
   public static int abc_button_padding_vertical_material = 2131165216;
   public static int abc_cascading_menus_min_smallest_width = 2131165217;
   public static int abc_config_prefDialogWidth = 2131165218;
   public static int abc_control_corner_material = 2131165219;
   public static int abc_control_inset_material = 2131165220;
   public static int abc_control_padding_material = 2131165221;
   /**
    * The dialog group spans 2131165222 to 2131165233, and its major and minor pairs take adjacent
    * values, e.g. fixed height major 2131165223 and minor 2131165224.
    */
   public static int abc_dialog_corner_radius_material = 2131165222;
   public static int abc_dialog_fixed_height_major = 2131165223;
   public static int abc_dialog_fixed_height_minor = 2131165224;
   public static int abc_dialog_fixed_width_major = 2131165225;
   public static int abc_dialog_fixed_width_minor = 2131165226;
   public static int abc_dialog_list_padding_bottom_no_buttons = 2131165227;
   public static int abc_dialog_list_padding_top_no_title = 2131165228;
   public static int abc_dialog_min_width_major = 2131165229;
   public static int abc_dialog_min_width_minor = 2131165230;
   public static int abc_dialog_padding_material = 2131165231;
   public static int abc_dialog_padding_top_material = 2131165232;
   public static int abc_dialog_title_divider_material = 2131165233;
   public static int abc_disabled_alpha_material_dark = 2131165234;
   public static int abc_disabled_alpha_material_light = 2131165235;
   /**
    * Dropdown, edit text, list and panel fields keep the one-step spacing, so
    * abc_list_item_height_material (2131165244) is one above the large variant and one below the
    * small one.
    */
   public static int abc_dropdownitem_icon_width = 2131165236;
   public static int abc_dropdownitem_text_padding_left = 2131165237;
   public static int abc_dropdownitem_text_padding_right = 2131165238;
   public static int abc_edit_text_inset_bottom_material = 2131165239;
   public static int abc_edit_text_inset_horizontal_material = 2131165240;
   public static int abc_edit_text_inset_top_material = 2131165241;
   public static int abc_floating_window_z = 2131165242;
   public static int abc_list_item_height_large_material = 2131165243;
   public static int abc_list_item_height_material = 2131165244;
   public static int abc_list_item_height_small_material = 2131165245;
   public static int abc_list_item_padding_horizontal_material = 2131165246;
   public static int abc_panel_menu_list_width = 2131165247;
   public static int abc_progress_bar_height_material = 2131165248;
   public static int abc_search_view_preferred_height = 2131165249;
   public static int abc_search_view_preferred_width = 2131165250;
   public static int abc_seekbar_track_background_height_material = 2131165251;
   public static int abc_seekbar_track_progress_height_material = 2131165252;
   public static int abc_select_dialog_padding_start_material = 2131165253;
   public static int abc_star_big = 2131165254;
   public static int abc_star_medium = 2131165255;
   public static int abc_star_small = 2131165256;
   public static int abc_switch_padding = 2131165257;
   /**
    * Eighteen text size fields close the abc_ run, from 2131165258 to 2131165275.
    */
   public static int abc_text_size_body_1_material = 2131165258;
   public static int abc_text_size_body_2_material = 2131165259;
   public static int abc_text_size_button_material = 2131165260;
   public static int abc_text_size_caption_material = 2131165261;
   public static int abc_text_size_display_1_material = 2131165262;
   public static int abc_text_size_display_2_material = 2131165263;
   public static int abc_text_size_display_3_material = 2131165264;
   public static int abc_text_size_display_4_material = 2131165265;
   public static int abc_text_size_headline_material = 2131165266;
   public static int abc_text_size_large_material = 2131165267;
   public static int abc_text_size_medium_material = 2131165268;
   public static int abc_text_size_menu_header_material = 2131165269;
   public static int abc_text_size_menu_material = 2131165270;
   public static int abc_text_size_small_material = 2131165271;
   public static int abc_text_size_subhead_material = 2131165272;
   public static int abc_text_size_subtitle_material_toolbar = 2131165273;
   public static int abc_text_size_title_material = 2131165274;
   public static int abc_text_size_title_material_toolbar = 2131165275;
   /**
    * The run breaks here: 2131165367 follows 2131165275, a jump of 92, so these values do not
    * continue the abc_ block.
    */
   public static int disabled_alpha_material_dark = 2131165367;
   public static int disabled_alpha_material_light = 2131165368;
   /**
    * A second break, from 2131165368 to 2131165375, separates the two disabled alpha fields from
    * the seven highlight, hint and hint pressed fields, which then follow one another
    * consecutively.
    */
   public static int highlight_alpha_material_colored = 2131165375;
   public static int highlight_alpha_material_dark = 2131165376;
   public static int highlight_alpha_material_light = 2131165377;
   public static int hint_alpha_material_dark = 2131165378;
   public static int hint_alpha_material_light = 2131165379;
   public static int hint_pressed_alpha_material_dark = 2131165380;
   public static int hint_pressed_alpha_material_light = 2131165381;
   /**
    * The eight tooltip fields are consecutive from 2131166383 to 2131166390, far above the alpha
    * group, so the table lists only chosen names and not every value in between.
    */
   public static int tooltip_corner_radius = 2131166383;
   public static int tooltip_horizontal_padding = 2131166384;
   public static int tooltip_margin = 2131166385;
   public static int tooltip_precise_anchor_extra_offset = 2131166386;
   public static int tooltip_precise_anchor_threshold = 2131166387;
   public static int tooltip_vertical_padding = 2131166388;
   public static int tooltip_y_offset_non_touch = 2131166389;
   public static int tooltip_y_offset_touch = 2131166390;
}
