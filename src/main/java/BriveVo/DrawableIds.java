/*
 * Maps drawable names to int ids for the views that set backgrounds and icons by field. Most
 * fields hold fixed literals, but the last six copy their values from the generated R.drawable
 * class when DrawableIds is first initialised, so those match whatever R holds. All fields are
 * non-final statics, so a later assignment changes the id that every caller reads.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

public abstract class DrawableIds {
  /**
   * The bg_ backgrounds come first, and their literals rise down the list with gaps, e.g.
   * 2131230864 then 2131230885, so a value cannot be worked out from a field's position.
   */
  public static int bg_alert_control_button = 2131230864;

  public static int bg_eew_close_circle = 2131230885;

  public static int bg_eew_live_dot = 2131230886;

  public static int bg_eew_location_warning = 2131230887;

  public static int bg_eew_screenshot_count = 2131230888;

  public static int bg_eew_status_ok_dot = 2131230889;

  public static int bg_eew_viewer_arrow = 2131230890;

  public static int bg_info_window = 2131230910;

  public static int bg_intensity_circle = 2131230911;

  public static int bg_intensity_square = 2131230912;

  public static int bg_quake_area_chip = 2131230925;

  public static int bg_quake_dot = 2131230926;

  public static int bg_quake_hero_card = 2131230927;

  public static int bg_quake_hero_header = 2131230928;

  public static int bg_quake_intensity_pill = 2131230929;

  public static int bg_quake_outline_button = 2131230930;

  public static int bg_quake_row_expanded_card = 2131230931;

  public static int bg_quake_row_header = 2131230932;

  public static int bg_quake_row_pill = 2131230933;

  public static int bg_quake_segment_pill_sm = 2131230934;

  public static int bg_quake_segment_track_sm = 2131230935;

  public static int bg_replay_play_button = 2131230937;

  public static int bg_setting_item = 2131230940;

  public static int control_panel_background = 2131231036;

  public static int download = 2131231042;

  public static int ic_chevron_down_24 = 2131231086;

  public static int ic_copy = 2131231093;

  public static int ic_document_24 = 2131231097;

  public static int ic_eew_close = 2131231099;

  public static int ic_eew_screenshot = 2131231101;

  /**
   * The flash, sound and vibrate icons come in off/on pairs with adjacent values, e.g.
   * ic_flash_off 2131231109 and ic_flash_on 2131231110.
   */
  public static int ic_flash_off = 2131231109;

  public static int ic_flash_on = 2131231110;

  public static int ic_intensity_mode = 2131231121;

  public static int ic_magnitude_mode = 2131231141;

  public static int ic_open_full_24 = 2131231158;

  public static int ic_pause = 2131231159;

  public static int ic_play = 2131231161;

  public static int ic_replay = 2131231202;

  public static int ic_replay_close = 2131231203;

  public static int ic_replay_reset = 2131231204;

  public static int ic_save_alt = 2131231206;

  public static int ic_sound_off = 2131231211;

  public static int ic_sound_on = 2131231212;

  public static int ic_vibrate_off = 2131231223;

  public static int ic_vibrate_on = 2131231224;

  /**
   * The fields from here to stop have no bg_ or ic_ prefix, yet their literals keep rising with
   * the rest of the fixed values.
   */
  public static int notification_eew_title_text_border = 2131231418;

  public static int play = 2131231427;

  public static int share = 2131231436;

  public static int speaker_off = 2131231437;

  public static int speaker_on = 2131231438;

  public static int stop = 2131231440;

  // Marker icons of the disaster-prevention map layers (no pinned id: generated R values).
  public static int ic_evacuation_shelter = R.drawable.ic_evacuation_shelter;

  public static int ic_air_defense_shelter = R.drawable.ic_air_defense_shelter;

  public static int ic_police_station = R.drawable.ic_police_station;

  public static int ic_fire_station = R.drawable.ic_fire_station;

  public static int ic_cool_point = R.drawable.ic_cool_point;

  public static int ic_water_dispenser = R.drawable.ic_water_dispenser;
}
