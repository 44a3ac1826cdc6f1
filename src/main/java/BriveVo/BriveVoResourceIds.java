/*
 * Holds a flat table of named int identifiers for colors, grouped by name prefix into list-item
 * state backgrounds, button and card colors, translucent shades, earthquake and weather index
 * scales, air-quality scales, a hue palette and theme roles. Every member is a public static int
 * and there are no methods, so callers read the fields directly and the class acts as shared
 * global state rather than as an object. None of the fields is final, so none is a compile-time
 * constant: each read fetches the current value at run time, any code may reassign one, and none
 * can be used as a switch case label. Declared values rise strictly from top to bottom, so no two
 * fields share a value as declared, and within most scale groups a level suffix sits at a fixed
 * offset from the group's first value.
 */
package BriveVo;

/** Color resource ID constants. */
public abstract class BriveVoResourceIds {
    /**
     * appbar_background stands alone at the lowest value in the class. The next field is 19 higher
     * (2131099710 minus 2131099691), so the sequence has gaps: neighbouring fields do not always
     * differ by one, and code that steps through values by adding one can reach numbers that no
     * field here holds.
     */
    public static int appbar_background = 2131099691;
    /**
     * The eight bg_group_item_ state entries run contiguously from 2131099710 to 2131099717, so
     * the state at position p in declaration order is 2131099710 plus p;
     * bg_group_item_normal_state is the sixth and equals 2131099710 + 5 = 2131099715. Names are in
     * sort order, which puts each _active or _pressed variant ahead of its plain state, since
     * "active" and "pressed" sort before "state".
     */
    public static int bg_group_item_dragging_active_state = 2131099710;
    public static int bg_group_item_dragging_state = 2131099711;
    public static int bg_group_item_expanded_pressed_state = 2131099712;
    public static int bg_group_item_expanded_state = 2131099713;
    public static int bg_group_item_normal_pressed_state = 2131099714;
    public static int bg_group_item_normal_state = 2131099715;
    public static int bg_group_item_swiping_active_state = 2131099716;
    public static int bg_group_item_swiping_state = 2131099717;
    /**
     * The item set carries six states, 2131099718 through 2131099723, and has no expanded or
     * expanded_pressed entries, so the group and item sets cannot be matched one-to-one by suffix.
     * Mapping a group state to an item state by swapping the prefix fails for the two expanded
     * names.
     */
    public static int bg_item_dragging_active_state = 2131099718;
    public static int bg_item_dragging_state = 2131099719;
    public static int bg_item_normal_pressed_state = 2131099720;
    public static int bg_item_normal_state = 2131099721;
    public static int bg_item_swiping_active_state = 2131099722;
    public static int bg_item_swiping_state = 2131099723;
    /**
     * Group swipe backgrounds use the suffixes dismiss, left, pinned and right (2131099724 to
     * 2131099727), while item swipe backgrounds use delete, dismiss, gray, neutral and pinned
     * (2131099728 to 2131099732). Only dismiss and pinned appear in both, so a name built by
     * changing bg_swipe_group_item_ to bg_swipe_item_ exists here only for those two suffixes.
     */
    public static int bg_swipe_group_item_dismiss = 2131099724;
    public static int bg_swipe_group_item_left = 2131099725;
    public static int bg_swipe_group_item_pinned = 2131099726;
    public static int bg_swipe_group_item_right = 2131099727;
    public static int bg_swipe_item_delete = 2131099728;
    public static int bg_swipe_item_dismiss = 2131099729;
    public static int bg_swipe_item_gray = 2131099730;
    public static int bg_swipe_item_neutral = 2131099731;
    public static int bg_swipe_item_pinned = 2131099732;
    /**
     * The button entries are not contiguous: after button_checked at 2131099744 the next field is
     * button_text_checked at 2131099747, skipping two values. The background and text sides each
     * have a checked and an unchecked entry, plus a selector and a text_color entry, and sort
     * order splits the two checked/unchecked pairs apart.
     */
    public static int button_background_selector = 2131099743;
    public static int button_checked = 2131099744;
    public static int button_text_checked = 2131099747;
    public static int button_text_color = 2131099748;
    public static int button_text_unchecked = 2131099749;
    public static int button_unchecked = 2131099750;
    /**
     * The six card entries run contiguously from 2131099753 to 2131099758 in background/border
     * pairs: plain, dynamic_black and dynamic_white. Within each pair the border is the background
     * plus one, for example card_dynamic_black_background_color 2131099755 and
     * card_dynamic_black_border_color 2131099756.
     */
    public static int card_background_color = 2131099753;
    public static int card_border_color = 2131099754;
    public static int card_dynamic_black_background_color = 2131099755;
    public static int card_dynamic_black_border_color = 2131099756;
    public static int card_dynamic_white_background_color = 2131099757;
    public static int card_dynamic_white_border_color = 2131099758;
    /**
     * These five color-prefixed entries are contiguous from 2131099765 to 2131099769. Because
     * names sort with uppercase letters before lowercase, colorPrimary precedes colorPrimaryDark
     * and colorPrimaryIntro, and colorBackground falls between colorAccent and colorPrimary.
     */
    public static int colorAccent = 2131099765;
    public static int colorBackground = 2131099766;
    public static int colorPrimary = 2131099767;
    public static int colorPrimaryDark = 2131099768;
    public static int colorPrimaryIntro = 2131099769;
    /**
     * The colorTranslucent_ run holds nine contiguous entries, 2131099770 to 2131099778. Suffixes
     * starting with digits sort before those starting with letters, so _AA, _CC and _EE follow
     * _99, and _InformationBlock comes last; position in the run follows that sort order, not any
     * value a suffix might suggest.
     */
    public static int colorTranslucent_11 = 2131099770;
    public static int colorTranslucent_33 = 2131099771;
    public static int colorTranslucent_55 = 2131099772;
    public static int colorTranslucent_77 = 2131099773;
    public static int colorTranslucent_99 = 2131099774;
    public static int colorTranslucent_AA = 2131099775;
    public static int colorTranslucent_CC = 2131099776;
    public static int colorTranslucent_EE = 2131099777;
    public static int colorTranslucent_InformationBlock = 2131099778;
    /**
     * The three color_gpb_ entries sort as centre, end, start, so start holds the highest value
     * (2131099781) and centre the lowest (2131099779). Code that picks these by position would get
     * them in that order rather than start, centre, end; use the names to select them.
     */
    public static int color_gpb_centre = 2131099779;
    public static int color_gpb_end = 2131099780;
    public static int color_gpb_start = 2131099781;
    /**
     * The intensity scale background run is contiguous from 2131099838 to 2131099849 but does not
     * map level to offset past 04: levels 05 and 06 each split into _lower and _upper, so
     * earthquake_intensity_scale_07 is 2131099838 + 9 = 2131099847, not + 7. The two outline
     * entries extend the run to twelve entries.
     */
    public static int earthquake_intensity_scale_00 = 2131099838;
    public static int earthquake_intensity_scale_01 = 2131099839;
    public static int earthquake_intensity_scale_02 = 2131099840;
    public static int earthquake_intensity_scale_03 = 2131099841;
    public static int earthquake_intensity_scale_04 = 2131099842;
    public static int earthquake_intensity_scale_05_lower = 2131099843;
    public static int earthquake_intensity_scale_05_upper = 2131099844;
    public static int earthquake_intensity_scale_06_lower = 2131099845;
    public static int earthquake_intensity_scale_06_upper = 2131099846;
    public static int earthquake_intensity_scale_07 = 2131099847;
    /**
     * The two outline entries close the background run; the text run below has no outline
     * counterparts, which is why the text run is two entries shorter.
     */
    public static int earthquake_intensity_scale_07_outline = 2131099848;
    public static int earthquake_intensity_scale_outline_none = 2131099849;
    /**
     * The ten text entries, 2131099850 to 2131099859, follow the same level order as the first ten
     * background entries. Because the twelve-entry background run sits in between, each text entry
     * equals its background entry plus 12, for example _05_upper goes from 2131099844 to
     * 2131099856.
     */
    public static int earthquake_intensity_scale_text_00 = 2131099850;
    public static int earthquake_intensity_scale_text_01 = 2131099851;
    public static int earthquake_intensity_scale_text_02 = 2131099852;
    public static int earthquake_intensity_scale_text_03 = 2131099853;
    public static int earthquake_intensity_scale_text_04 = 2131099854;
    public static int earthquake_intensity_scale_text_05_lower = 2131099855;
    public static int earthquake_intensity_scale_text_05_upper = 2131099856;
    public static int earthquake_intensity_scale_text_06_lower = 2131099857;
    public static int earthquake_intensity_scale_text_06_upper = 2131099858;
    public static int earthquake_intensity_scale_text_07 = 2131099859;
    /**
     * Magnitude levels 00 to 07 are contiguous from 2131099860, so level n is 2131099860 + n, with
     * no split levels. Level 05 gives 2131099865.
     */
    public static int earthquake_magnitude_scale_00 = 2131099860;
    public static int earthquake_magnitude_scale_01 = 2131099861;
    public static int earthquake_magnitude_scale_02 = 2131099862;
    public static int earthquake_magnitude_scale_03 = 2131099863;
    public static int earthquake_magnitude_scale_04 = 2131099864;
    public static int earthquake_magnitude_scale_05 = 2131099865;
    public static int earthquake_magnitude_scale_06 = 2131099866;
    public static int earthquake_magnitude_scale_07 = 2131099867;
    /**
     * Magnitude text entries start at 2131099868, directly after the eight background entries, so
     * text equals background plus 8 for the same level: level 03 maps 2131099863 to 2131099871.
     */
    public static int earthquake_magnitude_scale_text_00 = 2131099868;
    public static int earthquake_magnitude_scale_text_01 = 2131099869;
    public static int earthquake_magnitude_scale_text_02 = 2131099870;
    public static int earthquake_magnitude_scale_text_03 = 2131099871;
    public static int earthquake_magnitude_scale_text_04 = 2131099872;
    public static int earthquake_magnitude_scale_text_05 = 2131099873;
    public static int earthquake_magnitude_scale_text_06 = 2131099874;
    public static int earthquake_magnitude_scale_text_07 = 2131099875;
    /**
     * The gis segment pair is adjacent (2131099907, 2131099908), but both sit apart from the
     * magnitude run by a gap of 31 values, another place where stepping by one leaves the declared
     * set.
     */
    public static int gis_segment_button_background = 2131099907;
    public static int gis_segment_button_text = 2131099908;
    /**
     * icon_water_blue at 2131099913 is followed directly by the first AQI entry at 2131099914;
     * despite the adjacent values it belongs to no scale group.
     */
    public static int icon_water_blue = 2131099913;
    /**
     * The AQI background run has seven levels 00 to 06 at 2131099914 + n, then _no_color_index at
     * 2131099921 right after level 06. That extra entry makes each text color equal its background
     * plus 8, for example level 04 maps 2131099918 to 2131099926 and _no_color_index maps
     * 2131099921 to 2131099929.
     */
    public static int index_color_air_quality_AQI_bg_00 = 2131099914;
    public static int index_color_air_quality_AQI_bg_01 = 2131099915;
    public static int index_color_air_quality_AQI_bg_02 = 2131099916;
    public static int index_color_air_quality_AQI_bg_03 = 2131099917;
    public static int index_color_air_quality_AQI_bg_04 = 2131099918;
    public static int index_color_air_quality_AQI_bg_05 = 2131099919;
    public static int index_color_air_quality_AQI_bg_06 = 2131099920;
    public static int index_color_air_quality_AQI_bg_no_color_index = 2131099921;
    public static int index_color_air_quality_AQI_textcolor_00 = 2131099922;
    public static int index_color_air_quality_AQI_textcolor_01 = 2131099923;
    public static int index_color_air_quality_AQI_textcolor_02 = 2131099924;
    public static int index_color_air_quality_AQI_textcolor_03 = 2131099925;
    public static int index_color_air_quality_AQI_textcolor_04 = 2131099926;
    public static int index_color_air_quality_AQI_textcolor_05 = 2131099927;
    public static int index_color_air_quality_AQI_textcolor_06 = 2131099928;
    public static int index_color_air_quality_AQI_textcolor_no_color_index = 2131099929;
    /**
     * The co_avg scale starts at level 01, with no 00 entry, so level n background is 2131099929 +
     * n for n from 1 to 6; level 01 is 2131099930. Its text colors follow the six backgrounds, so
     * text equals background plus 6.
     */
    public static int index_color_air_quality_co_avg_bg_01_tw = 2131099930;
    public static int index_color_air_quality_co_avg_bg_02_tw = 2131099931;
    public static int index_color_air_quality_co_avg_bg_03_tw = 2131099932;
    public static int index_color_air_quality_co_avg_bg_04_tw = 2131099933;
    public static int index_color_air_quality_co_avg_bg_05_tw = 2131099934;
    public static int index_color_air_quality_co_avg_bg_06_tw = 2131099935;
    public static int index_color_air_quality_co_avg_textcolor_01_tw = 2131099936;
    public static int index_color_air_quality_co_avg_textcolor_02_tw = 2131099937;
    public static int index_color_air_quality_co_avg_textcolor_03_tw = 2131099938;
    public static int index_color_air_quality_co_avg_textcolor_04_tw = 2131099939;
    public static int index_color_air_quality_co_avg_textcolor_05_tw = 2131099940;
    public static int index_color_air_quality_co_avg_textcolor_06_tw = 2131099941;
    /**
     * The co scale repeats the co_avg layout: levels 01 to 06 with backgrounds 2131099942 to
     * 2131099947 and text colors 6 higher, so level 03 maps 2131099944 to 2131099950.
     */
    public static int index_color_air_quality_co_bg_01_tw = 2131099942;
    public static int index_color_air_quality_co_bg_02_tw = 2131099943;
    public static int index_color_air_quality_co_bg_03_tw = 2131099944;
    public static int index_color_air_quality_co_bg_04_tw = 2131099945;
    public static int index_color_air_quality_co_bg_05_tw = 2131099946;
    public static int index_color_air_quality_co_bg_06_tw = 2131099947;
    public static int index_color_air_quality_co_textcolor_01_tw = 2131099948;
    public static int index_color_air_quality_co_textcolor_02_tw = 2131099949;
    public static int index_color_air_quality_co_textcolor_03_tw = 2131099950;
    public static int index_color_air_quality_co_textcolor_04_tw = 2131099951;
    public static int index_color_air_quality_co_textcolor_05_tw = 2131099952;
    public static int index_color_air_quality_co_textcolor_06_tw = 2131099953;
    /**
     * no2 follows the same six-level, no-00 layout: backgrounds 2131099954 to 2131099959 and text
     * colors at background plus 6, for example level 06 maps 2131099959 to 2131099965.
     */
    public static int index_color_air_quality_no2_bg_01_tw = 2131099954;
    public static int index_color_air_quality_no2_bg_02_tw = 2131099955;
    public static int index_color_air_quality_no2_bg_03_tw = 2131099956;
    public static int index_color_air_quality_no2_bg_04_tw = 2131099957;
    public static int index_color_air_quality_no2_bg_05_tw = 2131099958;
    public static int index_color_air_quality_no2_bg_06_tw = 2131099959;
    public static int index_color_air_quality_no2_textcolor_01_tw = 2131099960;
    public static int index_color_air_quality_no2_textcolor_02_tw = 2131099961;
    public static int index_color_air_quality_no2_textcolor_03_tw = 2131099962;
    public static int index_color_air_quality_no2_textcolor_04_tw = 2131099963;
    public static int index_color_air_quality_no2_textcolor_05_tw = 2131099964;
    public static int index_color_air_quality_no2_textcolor_06_tw = 2131099965;
    /**
     * The no and nox scales carry only level 01, each as an adjacent background/text pair
     * (2131099966 with 2131099967, 2131099968 with 2131099969). Any lookup for a higher level
     * under these prefixes has no field to find here.
     */
    public static int index_color_air_quality_no_bg_01_tw = 2131099966;
    public static int index_color_air_quality_no_textcolor_01_tw = 2131099967;
    public static int index_color_air_quality_nox_bg_01_tw = 2131099968;
    public static int index_color_air_quality_nox_textcolor_01_tw = 2131099969;
    /**
     * The o3_avg and o3 scales run from level 00 to 06 and have background entries only: this
     * class declares no o3 text color fields. o3_avg level n is 2131099970 + n and o3 level n is
     * 2131099977 + n, so o3_bg_04 is 2131099981.
     */
    public static int index_color_air_quality_o3_avg_bg_00_tw = 2131099970;
    public static int index_color_air_quality_o3_avg_bg_01_tw = 2131099971;
    public static int index_color_air_quality_o3_avg_bg_02_tw = 2131099972;
    public static int index_color_air_quality_o3_avg_bg_03_tw = 2131099973;
    public static int index_color_air_quality_o3_avg_bg_04_tw = 2131099974;
    public static int index_color_air_quality_o3_avg_bg_05_tw = 2131099975;
    public static int index_color_air_quality_o3_avg_bg_06_tw = 2131099976;
    public static int index_color_air_quality_o3_bg_00_tw = 2131099977;
    public static int index_color_air_quality_o3_bg_01_tw = 2131099978;
    public static int index_color_air_quality_o3_bg_02_tw = 2131099979;
    public static int index_color_air_quality_o3_bg_03_tw = 2131099980;
    public static int index_color_air_quality_o3_bg_04_tw = 2131099981;
    public static int index_color_air_quality_o3_bg_05_tw = 2131099982;
    public static int index_color_air_quality_o3_bg_06_tw = 2131099983;
    /**
     * The pm10 scale likewise has seven background levels, 00 to 06 at 2131099984 + n, and no text
     * color entries.
     */
    public static int index_color_air_quality_pm10_bg_00_tw = 2131099984;
    public static int index_color_air_quality_pm10_bg_01_tw = 2131099985;
    public static int index_color_air_quality_pm10_bg_02_tw = 2131099986;
    public static int index_color_air_quality_pm10_bg_03_tw = 2131099987;
    public static int index_color_air_quality_pm10_bg_04_tw = 2131099988;
    public static int index_color_air_quality_pm10_bg_05_tw = 2131099989;
    public static int index_color_air_quality_pm10_bg_06_tw = 2131099990;
    /**
     * The pm2_5 backgrounds interleave five suffixes within each level because of sort order: jp,
     * nasa, tw, uk, us. For levels 00 to 06 the value is 2131099991 + 5 × level + position, where
     * position runs 0 for jp through 4 for us. Level 03 with _uk gives 2131099991 + 15 + 3 =
     * 2131100009, the value of index_color_air_quality_pm2_5_bg_03_uk.
     */
    public static int index_color_air_quality_pm2_5_bg_00_jp = 2131099991;
    public static int index_color_air_quality_pm2_5_bg_00_nasa = 2131099992;
    public static int index_color_air_quality_pm2_5_bg_00_tw = 2131099993;
    public static int index_color_air_quality_pm2_5_bg_00_uk = 2131099994;
    public static int index_color_air_quality_pm2_5_bg_00_us = 2131099995;
    public static int index_color_air_quality_pm2_5_bg_01_jp = 2131099996;
    public static int index_color_air_quality_pm2_5_bg_01_nasa = 2131099997;
    public static int index_color_air_quality_pm2_5_bg_01_tw = 2131099998;
    public static int index_color_air_quality_pm2_5_bg_01_uk = 2131099999;
    public static int index_color_air_quality_pm2_5_bg_01_us = 2131100000;
    public static int index_color_air_quality_pm2_5_bg_02_jp = 2131100001;
    public static int index_color_air_quality_pm2_5_bg_02_nasa = 2131100002;
    public static int index_color_air_quality_pm2_5_bg_02_tw = 2131100003;
    public static int index_color_air_quality_pm2_5_bg_02_uk = 2131100004;
    public static int index_color_air_quality_pm2_5_bg_02_us = 2131100005;
    public static int index_color_air_quality_pm2_5_bg_03_jp = 2131100006;
    public static int index_color_air_quality_pm2_5_bg_03_nasa = 2131100007;
    public static int index_color_air_quality_pm2_5_bg_03_tw = 2131100008;
    public static int index_color_air_quality_pm2_5_bg_03_uk = 2131100009;
    public static int index_color_air_quality_pm2_5_bg_03_us = 2131100010;
    public static int index_color_air_quality_pm2_5_bg_04_jp = 2131100011;
    public static int index_color_air_quality_pm2_5_bg_04_nasa = 2131100012;
    public static int index_color_air_quality_pm2_5_bg_04_tw = 2131100013;
    public static int index_color_air_quality_pm2_5_bg_04_uk = 2131100014;
    public static int index_color_air_quality_pm2_5_bg_04_us = 2131100015;
    public static int index_color_air_quality_pm2_5_bg_05_jp = 2131100016;
    public static int index_color_air_quality_pm2_5_bg_05_nasa = 2131100017;
    public static int index_color_air_quality_pm2_5_bg_05_tw = 2131100018;
    public static int index_color_air_quality_pm2_5_bg_05_uk = 2131100019;
    public static int index_color_air_quality_pm2_5_bg_05_us = 2131100020;
    public static int index_color_air_quality_pm2_5_bg_06_jp = 2131100021;
    public static int index_color_air_quality_pm2_5_bg_06_nasa = 2131100022;
    public static int index_color_air_quality_pm2_5_bg_06_tw = 2131100023;
    public static int index_color_air_quality_pm2_5_bg_06_uk = 2131100024;
    public static int index_color_air_quality_pm2_5_bg_06_us = 2131100025;
    /**
     * From level 07 onward only _nasa and _uk remain, so the stride drops from 5 to 2, and _uk
     * stops at level 10 while _nasa continues to 11. The _nasa series therefore has twelve levels,
     * _uk eleven, and _jp, _tw and _us seven each; a level beyond a suffix's range has no field.
     */
    public static int index_color_air_quality_pm2_5_bg_07_nasa = 2131100026;
    public static int index_color_air_quality_pm2_5_bg_07_uk = 2131100027;
    public static int index_color_air_quality_pm2_5_bg_08_nasa = 2131100028;
    public static int index_color_air_quality_pm2_5_bg_08_uk = 2131100029;
    public static int index_color_air_quality_pm2_5_bg_09_nasa = 2131100030;
    public static int index_color_air_quality_pm2_5_bg_09_uk = 2131100031;
    public static int index_color_air_quality_pm2_5_bg_10_nasa = 2131100032;
    public static int index_color_air_quality_pm2_5_bg_10_uk = 2131100033;
    public static int index_color_air_quality_pm2_5_bg_11_nasa = 2131100034;
    /**
     * pm2_5 text colors exist only for the _nasa and _uk suffixes, interleaved in pairs from
     * 2131100035. _nasa level n is 2131100035 + 2n and _uk level n is 2131100036 + 2n; level 08
     * _nasa gives 2131100035 + 16 = 2131100051. The _jp, _tw and _us backgrounds have no text
     * color fields here.
     */
    public static int index_color_air_quality_pm2_5_textcolor_00_nasa = 2131100035;
    public static int index_color_air_quality_pm2_5_textcolor_00_uk = 2131100036;
    public static int index_color_air_quality_pm2_5_textcolor_01_nasa = 2131100037;
    public static int index_color_air_quality_pm2_5_textcolor_01_uk = 2131100038;
    public static int index_color_air_quality_pm2_5_textcolor_02_nasa = 2131100039;
    public static int index_color_air_quality_pm2_5_textcolor_02_uk = 2131100040;
    public static int index_color_air_quality_pm2_5_textcolor_03_nasa = 2131100041;
    public static int index_color_air_quality_pm2_5_textcolor_03_uk = 2131100042;
    public static int index_color_air_quality_pm2_5_textcolor_04_nasa = 2131100043;
    public static int index_color_air_quality_pm2_5_textcolor_04_uk = 2131100044;
    public static int index_color_air_quality_pm2_5_textcolor_05_nasa = 2131100045;
    public static int index_color_air_quality_pm2_5_textcolor_05_uk = 2131100046;
    public static int index_color_air_quality_pm2_5_textcolor_06_nasa = 2131100047;
    public static int index_color_air_quality_pm2_5_textcolor_06_uk = 2131100048;
    public static int index_color_air_quality_pm2_5_textcolor_07_nasa = 2131100049;
    public static int index_color_air_quality_pm2_5_textcolor_07_uk = 2131100050;
    public static int index_color_air_quality_pm2_5_textcolor_08_nasa = 2131100051;
    public static int index_color_air_quality_pm2_5_textcolor_08_uk = 2131100052;
    public static int index_color_air_quality_pm2_5_textcolor_09_nasa = 2131100053;
    public static int index_color_air_quality_pm2_5_textcolor_09_uk = 2131100054;
    public static int index_color_air_quality_pm2_5_textcolor_10_nasa = 2131100055;
    public static int index_color_air_quality_pm2_5_textcolor_10_uk = 2131100056;
    public static int index_color_air_quality_pm2_5_textcolor_11_nasa = 2131100057;
    /**
     * so2 uses the six-level, no-00 layout: backgrounds 2131100058 to 2131100063 for levels 01 to
     * 06, text colors at background plus 6, so level 02 maps 2131100059 to 2131100065.
     */
    public static int index_color_air_quality_so2_bg_01_tw = 2131100058;
    public static int index_color_air_quality_so2_bg_02_tw = 2131100059;
    public static int index_color_air_quality_so2_bg_03_tw = 2131100060;
    public static int index_color_air_quality_so2_bg_04_tw = 2131100061;
    public static int index_color_air_quality_so2_bg_05_tw = 2131100062;
    public static int index_color_air_quality_so2_bg_06_tw = 2131100063;
    public static int index_color_air_quality_so2_textcolor_01_tw = 2131100064;
    public static int index_color_air_quality_so2_textcolor_02_tw = 2131100065;
    public static int index_color_air_quality_so2_textcolor_03_tw = 2131100066;
    public static int index_color_air_quality_so2_textcolor_04_tw = 2131100067;
    public static int index_color_air_quality_so2_textcolor_05_tw = 2131100068;
    public static int index_color_air_quality_so2_textcolor_06_tw = 2131100069;
    /**
     * The ermi scale has four levels, 00 to 03, with backgrounds at 2131100070 + n and text colors
     * directly after at background plus 4; level 02 maps 2131100072 to 2131100076.
     */
    public static int index_color_ermi_bg_00 = 2131100070;
    public static int index_color_ermi_bg_01 = 2131100071;
    public static int index_color_ermi_bg_02 = 2131100072;
    public static int index_color_ermi_bg_03 = 2131100073;
    public static int index_color_ermi_textcolor_00 = 2131100074;
    public static int index_color_ermi_textcolor_01 = 2131100075;
    public static int index_color_ermi_textcolor_02 = 2131100076;
    public static int index_color_ermi_textcolor_03 = 2131100077;
    /**
     * Humidity has eleven levels, 00 to 10, with background at 2131100078 + n. The text run starts
     * right after level 10, so text equals background plus 11: level 07 maps 2131100085 to
     * 2131100096.
     */
    public static int index_color_humidity_bg_00 = 2131100078;
    public static int index_color_humidity_bg_01 = 2131100079;
    public static int index_color_humidity_bg_02 = 2131100080;
    public static int index_color_humidity_bg_03 = 2131100081;
    public static int index_color_humidity_bg_04 = 2131100082;
    public static int index_color_humidity_bg_05 = 2131100083;
    public static int index_color_humidity_bg_06 = 2131100084;
    public static int index_color_humidity_bg_07 = 2131100085;
    public static int index_color_humidity_bg_08 = 2131100086;
    public static int index_color_humidity_bg_09 = 2131100087;
    public static int index_color_humidity_bg_10 = 2131100088;
    public static int index_color_humidity_textcolor_00 = 2131100089;
    public static int index_color_humidity_textcolor_01 = 2131100090;
    public static int index_color_humidity_textcolor_02 = 2131100091;
    public static int index_color_humidity_textcolor_03 = 2131100092;
    public static int index_color_humidity_textcolor_04 = 2131100093;
    public static int index_color_humidity_textcolor_05 = 2131100094;
    public static int index_color_humidity_textcolor_06 = 2131100095;
    public static int index_color_humidity_textcolor_07 = 2131100096;
    public static int index_color_humidity_textcolor_08 = 2131100097;
    public static int index_color_humidity_textcolor_09 = 2131100098;
    public static int index_color_humidity_textcolor_10 = 2131100099;
    /**
     * Rainfall has eighteen levels, 00 to 17, with background at 2131100100 + n, so level 12 is
     * 2131100112. Text colors follow all eighteen backgrounds, giving text = background + 18;
     * level 12 text is 2131100130.
     */
    public static int index_color_rainfall_bg_00 = 2131100100;
    public static int index_color_rainfall_bg_01 = 2131100101;
    public static int index_color_rainfall_bg_02 = 2131100102;
    public static int index_color_rainfall_bg_03 = 2131100103;
    public static int index_color_rainfall_bg_04 = 2131100104;
    public static int index_color_rainfall_bg_05 = 2131100105;
    public static int index_color_rainfall_bg_06 = 2131100106;
    public static int index_color_rainfall_bg_07 = 2131100107;
    public static int index_color_rainfall_bg_08 = 2131100108;
    public static int index_color_rainfall_bg_09 = 2131100109;
    public static int index_color_rainfall_bg_10 = 2131100110;
    public static int index_color_rainfall_bg_11 = 2131100111;
    public static int index_color_rainfall_bg_12 = 2131100112;
    public static int index_color_rainfall_bg_13 = 2131100113;
    public static int index_color_rainfall_bg_14 = 2131100114;
    public static int index_color_rainfall_bg_15 = 2131100115;
    public static int index_color_rainfall_bg_16 = 2131100116;
    public static int index_color_rainfall_bg_17 = 2131100117;
    public static int index_color_rainfall_textcolor_00 = 2131100118;
    public static int index_color_rainfall_textcolor_01 = 2131100119;
    public static int index_color_rainfall_textcolor_02 = 2131100120;
    public static int index_color_rainfall_textcolor_03 = 2131100121;
    public static int index_color_rainfall_textcolor_04 = 2131100122;
    public static int index_color_rainfall_textcolor_05 = 2131100123;
    public static int index_color_rainfall_textcolor_06 = 2131100124;
    public static int index_color_rainfall_textcolor_07 = 2131100125;
    public static int index_color_rainfall_textcolor_08 = 2131100126;
    public static int index_color_rainfall_textcolor_09 = 2131100127;
    public static int index_color_rainfall_textcolor_10 = 2131100128;
    public static int index_color_rainfall_textcolor_11 = 2131100129;
    public static int index_color_rainfall_textcolor_12 = 2131100130;
    public static int index_color_rainfall_textcolor_13 = 2131100131;
    public static int index_color_rainfall_textcolor_14 = 2131100132;
    public static int index_color_rainfall_textcolor_15 = 2131100133;
    public static int index_color_rainfall_textcolor_16 = 2131100134;
    public static int index_color_rainfall_textcolor_17 = 2131100135;
    /**
     * Temperature backgrounds cover forty numbered levels, 00 to 39, at 2131100136 + n; level 25
     * is 2131100136 + 25 = 2131100161. Two-digit suffixes keep sort order equal to numeric order
     * here, unlike the md_ shades further down.
     */
    public static int index_color_temperature_bg_00 = 2131100136;
    public static int index_color_temperature_bg_01 = 2131100137;
    public static int index_color_temperature_bg_02 = 2131100138;
    public static int index_color_temperature_bg_03 = 2131100139;
    public static int index_color_temperature_bg_04 = 2131100140;
    public static int index_color_temperature_bg_05 = 2131100141;
    public static int index_color_temperature_bg_06 = 2131100142;
    public static int index_color_temperature_bg_07 = 2131100143;
    public static int index_color_temperature_bg_08 = 2131100144;
    public static int index_color_temperature_bg_09 = 2131100145;
    public static int index_color_temperature_bg_10 = 2131100146;
    public static int index_color_temperature_bg_11 = 2131100147;
    public static int index_color_temperature_bg_12 = 2131100148;
    public static int index_color_temperature_bg_13 = 2131100149;
    public static int index_color_temperature_bg_14 = 2131100150;
    public static int index_color_temperature_bg_15 = 2131100151;
    public static int index_color_temperature_bg_16 = 2131100152;
    public static int index_color_temperature_bg_17 = 2131100153;
    public static int index_color_temperature_bg_18 = 2131100154;
    public static int index_color_temperature_bg_19 = 2131100155;
    public static int index_color_temperature_bg_20 = 2131100156;
    public static int index_color_temperature_bg_21 = 2131100157;
    public static int index_color_temperature_bg_22 = 2131100158;
    public static int index_color_temperature_bg_23 = 2131100159;
    public static int index_color_temperature_bg_24 = 2131100160;
    public static int index_color_temperature_bg_25 = 2131100161;
    public static int index_color_temperature_bg_26 = 2131100162;
    public static int index_color_temperature_bg_27 = 2131100163;
    public static int index_color_temperature_bg_28 = 2131100164;
    public static int index_color_temperature_bg_29 = 2131100165;
    public static int index_color_temperature_bg_30 = 2131100166;
    public static int index_color_temperature_bg_31 = 2131100167;
    public static int index_color_temperature_bg_32 = 2131100168;
    public static int index_color_temperature_bg_33 = 2131100169;
    public static int index_color_temperature_bg_34 = 2131100170;
    public static int index_color_temperature_bg_35 = 2131100171;
    public static int index_color_temperature_bg_36 = 2131100172;
    public static int index_color_temperature_bg_37 = 2131100173;
    public static int index_color_temperature_bg_38 = 2131100174;
    public static int index_color_temperature_bg_39 = 2131100175;
    /**
     * The _null background sits right after level 39 at 2131100176, so the run holds forty-one
     * entries; as an offset from level 00 it lands at 40, but its name is not a level and it
     * should be chosen by name.
     */
    public static int index_color_temperature_bg_null = 2131100176;
    /**
     * Because _null sits inside the background run, each temperature text color equals its
     * background plus 41: level 25 maps 2131100161 to 2131100202, and _null maps 2131100176 to
     * 2131100217.
     */
    public static int index_color_temperature_textcolor_00 = 2131100177;
    public static int index_color_temperature_textcolor_01 = 2131100178;
    public static int index_color_temperature_textcolor_02 = 2131100179;
    public static int index_color_temperature_textcolor_03 = 2131100180;
    public static int index_color_temperature_textcolor_04 = 2131100181;
    public static int index_color_temperature_textcolor_05 = 2131100182;
    public static int index_color_temperature_textcolor_06 = 2131100183;
    public static int index_color_temperature_textcolor_07 = 2131100184;
    public static int index_color_temperature_textcolor_08 = 2131100185;
    public static int index_color_temperature_textcolor_09 = 2131100186;
    public static int index_color_temperature_textcolor_10 = 2131100187;
    public static int index_color_temperature_textcolor_11 = 2131100188;
    public static int index_color_temperature_textcolor_12 = 2131100189;
    public static int index_color_temperature_textcolor_13 = 2131100190;
    public static int index_color_temperature_textcolor_14 = 2131100191;
    public static int index_color_temperature_textcolor_15 = 2131100192;
    public static int index_color_temperature_textcolor_16 = 2131100193;
    public static int index_color_temperature_textcolor_17 = 2131100194;
    public static int index_color_temperature_textcolor_18 = 2131100195;
    public static int index_color_temperature_textcolor_19 = 2131100196;
    public static int index_color_temperature_textcolor_20 = 2131100197;
    public static int index_color_temperature_textcolor_21 = 2131100198;
    public static int index_color_temperature_textcolor_22 = 2131100199;
    public static int index_color_temperature_textcolor_23 = 2131100200;
    public static int index_color_temperature_textcolor_24 = 2131100201;
    public static int index_color_temperature_textcolor_25 = 2131100202;
    public static int index_color_temperature_textcolor_26 = 2131100203;
    public static int index_color_temperature_textcolor_27 = 2131100204;
    public static int index_color_temperature_textcolor_28 = 2131100205;
    public static int index_color_temperature_textcolor_29 = 2131100206;
    public static int index_color_temperature_textcolor_30 = 2131100207;
    public static int index_color_temperature_textcolor_31 = 2131100208;
    public static int index_color_temperature_textcolor_32 = 2131100209;
    public static int index_color_temperature_textcolor_33 = 2131100210;
    public static int index_color_temperature_textcolor_34 = 2131100211;
    public static int index_color_temperature_textcolor_35 = 2131100212;
    public static int index_color_temperature_textcolor_36 = 2131100213;
    public static int index_color_temperature_textcolor_37 = 2131100214;
    public static int index_color_temperature_textcolor_38 = 2131100215;
    public static int index_color_temperature_textcolor_39 = 2131100216;
    public static int index_color_temperature_textcolor_null = 2131100217;
    /**
     * The uvi scale has six levels, 00 to 05, with background at 2131100218 + n and text at
     * background plus 6, so level 03 maps 2131100221 to 2131100227.
     */
    public static int index_color_uvi_bg_00 = 2131100218;
    public static int index_color_uvi_bg_01 = 2131100219;
    public static int index_color_uvi_bg_02 = 2131100220;
    public static int index_color_uvi_bg_03 = 2131100221;
    public static int index_color_uvi_bg_04 = 2131100222;
    public static int index_color_uvi_bg_05 = 2131100223;
    public static int index_color_uvi_textcolor_00 = 2131100224;
    public static int index_color_uvi_textcolor_01 = 2131100225;
    public static int index_color_uvi_textcolor_02 = 2131100226;
    public static int index_color_uvi_textcolor_03 = 2131100227;
    public static int index_color_uvi_textcolor_04 = 2131100228;
    public static int index_color_uvi_textcolor_05 = 2131100229;
    /**
     * Wind has nine numbered levels, 00 to 08, at 2131100230 + n, followed by _none at 2131100239.
     * As with the temperature _null entry, the extra member shifts the text run, so text equals
     * background plus 10: level 05 maps 2131100235 to 2131100245 and _none maps 2131100239 to
     * 2131100249.
     */
    public static int index_color_wind_bg_00 = 2131100230;
    public static int index_color_wind_bg_01 = 2131100231;
    public static int index_color_wind_bg_02 = 2131100232;
    public static int index_color_wind_bg_03 = 2131100233;
    public static int index_color_wind_bg_04 = 2131100234;
    public static int index_color_wind_bg_05 = 2131100235;
    public static int index_color_wind_bg_06 = 2131100236;
    public static int index_color_wind_bg_07 = 2131100237;
    public static int index_color_wind_bg_08 = 2131100238;
    public static int index_color_wind_bg_none = 2131100239;
    public static int index_color_wind_textcolor_00 = 2131100240;
    public static int index_color_wind_textcolor_01 = 2131100241;
    public static int index_color_wind_textcolor_02 = 2131100242;
    public static int index_color_wind_textcolor_03 = 2131100243;
    public static int index_color_wind_textcolor_04 = 2131100244;
    public static int index_color_wind_textcolor_05 = 2131100245;
    public static int index_color_wind_textcolor_06 = 2131100246;
    public static int index_color_wind_textcolor_07 = 2131100247;
    public static int index_color_wind_textcolor_08 = 2131100248;
    public static int index_color_wind_textcolor_none = 2131100249;
    /**
     * The list_placeholder pair is adjacent, 2131100252 and 2131100253. The next field,
     * md_amber_100, is 786 higher at 2131101039, the largest gap in the class.
     */
    public static int list_placeholder_bg = 2131100252;
    public static int list_placeholder_icon = 2131100253;
    /**
     * Each md_ hue is sorted as text, so shade 50 falls between 400 and 500 and the A-suffixed
     * shades come last. Offsets therefore do not follow shade numbers: md_amber_50 is 2131101043
     * while md_amber_500 is 2131101044. Hues with A-shades hold fourteen entries each, as amber
     * does here from 2131101039 to 2131101052.
     */
    public static int md_amber_100 = 2131101039;
    public static int md_amber_200 = 2131101040;
    public static int md_amber_300 = 2131101041;
    public static int md_amber_400 = 2131101042;
    public static int md_amber_50 = 2131101043;
    public static int md_amber_500 = 2131101044;
    public static int md_amber_600 = 2131101045;
    public static int md_amber_700 = 2131101046;
    public static int md_amber_800 = 2131101047;
    public static int md_amber_900 = 2131101048;
    public static int md_amber_A100 = 2131101049;
    public static int md_amber_A200 = 2131101050;
    public static int md_amber_A400 = 2131101051;
    public static int md_amber_A700 = 2131101052;
    /**
     * md_black_1000 is a single entry placed by sort order between the amber and blue runs, so it
     * breaks any assumption that hue runs sit back to back.
     */
    public static int md_black_1000 = 2131101053;
    public static int md_blue_100 = 2131101054;
    public static int md_blue_200 = 2131101055;
    public static int md_blue_300 = 2131101056;
    public static int md_blue_400 = 2131101057;
    public static int md_blue_50 = 2131101058;
    public static int md_blue_500 = 2131101059;
    public static int md_blue_600 = 2131101060;
    public static int md_blue_700 = 2131101061;
    public static int md_blue_800 = 2131101062;
    public static int md_blue_900 = 2131101063;
    public static int md_blue_A100 = 2131101064;
    public static int md_blue_A200 = 2131101065;
    public static int md_blue_A400 = 2131101066;
    public static int md_blue_A700 = 2131101067;
    /**
     * md_blue_grey has ten entries and no A-suffixed shades, as do md_brown and md_grey, so hue
     * runs are either ten or fourteen entries long. Stepping from one hue to the next by a fixed
     * count of fourteen lands in the wrong hue after any of these three.
     */
    public static int md_blue_grey_100 = 2131101068;
    public static int md_blue_grey_200 = 2131101069;
    public static int md_blue_grey_300 = 2131101070;
    public static int md_blue_grey_400 = 2131101071;
    public static int md_blue_grey_50 = 2131101072;
    public static int md_blue_grey_500 = 2131101073;
    public static int md_blue_grey_600 = 2131101074;
    public static int md_blue_grey_700 = 2131101075;
    public static int md_blue_grey_800 = 2131101076;
    public static int md_blue_grey_900 = 2131101077;
    public static int md_brown_100 = 2131101078;
    public static int md_brown_200 = 2131101079;
    public static int md_brown_300 = 2131101080;
    public static int md_brown_400 = 2131101081;
    public static int md_brown_50 = 2131101082;
    public static int md_brown_500 = 2131101083;
    public static int md_brown_600 = 2131101084;
    public static int md_brown_700 = 2131101085;
    public static int md_brown_800 = 2131101086;
    public static int md_brown_900 = 2131101087;
    public static int md_cyan_100 = 2131101088;
    public static int md_cyan_200 = 2131101089;
    public static int md_cyan_300 = 2131101090;
    public static int md_cyan_400 = 2131101091;
    public static int md_cyan_50 = 2131101092;
    public static int md_cyan_500 = 2131101093;
    public static int md_cyan_600 = 2131101094;
    public static int md_cyan_700 = 2131101095;
    public static int md_cyan_800 = 2131101096;
    public static int md_cyan_900 = 2131101097;
    public static int md_cyan_A100 = 2131101098;
    public static int md_cyan_A200 = 2131101099;
    public static int md_cyan_A400 = 2131101100;
    public static int md_cyan_A700 = 2131101101;
    public static int md_deep_orange_100 = 2131101102;
    public static int md_deep_orange_200 = 2131101103;
    public static int md_deep_orange_300 = 2131101104;
    public static int md_deep_orange_400 = 2131101105;
    public static int md_deep_orange_50 = 2131101106;
    public static int md_deep_orange_500 = 2131101107;
    public static int md_deep_orange_600 = 2131101108;
    public static int md_deep_orange_700 = 2131101109;
    public static int md_deep_orange_800 = 2131101110;
    public static int md_deep_orange_900 = 2131101111;
    public static int md_deep_orange_A100 = 2131101112;
    public static int md_deep_orange_A200 = 2131101113;
    public static int md_deep_orange_A400 = 2131101114;
    public static int md_deep_orange_A700 = 2131101115;
    public static int md_deep_purple_100 = 2131101116;
    public static int md_deep_purple_200 = 2131101117;
    public static int md_deep_purple_300 = 2131101118;
    public static int md_deep_purple_400 = 2131101119;
    public static int md_deep_purple_50 = 2131101120;
    public static int md_deep_purple_500 = 2131101121;
    public static int md_deep_purple_600 = 2131101122;
    public static int md_deep_purple_700 = 2131101123;
    public static int md_deep_purple_800 = 2131101124;
    public static int md_deep_purple_900 = 2131101125;
    public static int md_deep_purple_A100 = 2131101126;
    public static int md_deep_purple_A200 = 2131101127;
    public static int md_deep_purple_A400 = 2131101128;
    public static int md_deep_purple_A700 = 2131101129;
    public static int md_green_100 = 2131101130;
    public static int md_green_200 = 2131101131;
    public static int md_green_300 = 2131101132;
    public static int md_green_400 = 2131101133;
    public static int md_green_50 = 2131101134;
    public static int md_green_500 = 2131101135;
    public static int md_green_600 = 2131101136;
    public static int md_green_700 = 2131101137;
    public static int md_green_800 = 2131101138;
    public static int md_green_900 = 2131101139;
    public static int md_green_A100 = 2131101140;
    public static int md_green_A200 = 2131101141;
    public static int md_green_A400 = 2131101142;
    public static int md_green_A700 = 2131101143;
    /**
     * md_grey has ten entries, 2131101144 to 2131101153, with the same text ordering: md_grey_50
     * is 2131101148, between 400 and 500.
     */
    public static int md_grey_100 = 2131101144;
    public static int md_grey_200 = 2131101145;
    public static int md_grey_300 = 2131101146;
    public static int md_grey_400 = 2131101147;
    public static int md_grey_50 = 2131101148;
    public static int md_grey_500 = 2131101149;
    public static int md_grey_600 = 2131101150;
    public static int md_grey_700 = 2131101151;
    public static int md_grey_800 = 2131101152;
    public static int md_grey_900 = 2131101153;
    public static int md_indigo_100 = 2131101154;
    public static int md_indigo_200 = 2131101155;
    public static int md_indigo_300 = 2131101156;
    public static int md_indigo_400 = 2131101157;
    public static int md_indigo_50 = 2131101158;
    public static int md_indigo_500 = 2131101159;
    public static int md_indigo_600 = 2131101160;
    public static int md_indigo_700 = 2131101161;
    public static int md_indigo_800 = 2131101162;
    public static int md_indigo_900 = 2131101163;
    public static int md_indigo_A100 = 2131101164;
    public static int md_indigo_A200 = 2131101165;
    public static int md_indigo_A400 = 2131101166;
    public static int md_indigo_A700 = 2131101167;
    public static int md_light_blue_100 = 2131101168;
    public static int md_light_blue_200 = 2131101169;
    public static int md_light_blue_300 = 2131101170;
    public static int md_light_blue_400 = 2131101171;
    public static int md_light_blue_50 = 2131101172;
    public static int md_light_blue_500 = 2131101173;
    public static int md_light_blue_600 = 2131101174;
    public static int md_light_blue_700 = 2131101175;
    public static int md_light_blue_800 = 2131101176;
    public static int md_light_blue_900 = 2131101177;
    public static int md_light_blue_A100 = 2131101178;
    public static int md_light_blue_A200 = 2131101179;
    public static int md_light_blue_A400 = 2131101180;
    public static int md_light_blue_A700 = 2131101181;
    public static int md_light_green_100 = 2131101182;
    public static int md_light_green_200 = 2131101183;
    public static int md_light_green_300 = 2131101184;
    public static int md_light_green_400 = 2131101185;
    public static int md_light_green_50 = 2131101186;
    public static int md_light_green_500 = 2131101187;
    public static int md_light_green_600 = 2131101188;
    public static int md_light_green_700 = 2131101189;
    public static int md_light_green_800 = 2131101190;
    public static int md_light_green_900 = 2131101191;
    public static int md_light_green_A100 = 2131101192;
    public static int md_light_green_A200 = 2131101193;
    public static int md_light_green_A400 = 2131101194;
    public static int md_light_green_A700 = 2131101195;
    public static int md_lime_100 = 2131101196;
    public static int md_lime_200 = 2131101197;
    public static int md_lime_300 = 2131101198;
    public static int md_lime_400 = 2131101199;
    public static int md_lime_50 = 2131101200;
    public static int md_lime_500 = 2131101201;
    public static int md_lime_600 = 2131101202;
    public static int md_lime_700 = 2131101203;
    public static int md_lime_800 = 2131101204;
    public static int md_lime_900 = 2131101205;
    public static int md_lime_A100 = 2131101206;
    public static int md_lime_A200 = 2131101207;
    public static int md_lime_A400 = 2131101208;
    public static int md_lime_A700 = 2131101209;
    public static int md_orange_100 = 2131101210;
    public static int md_orange_200 = 2131101211;
    public static int md_orange_300 = 2131101212;
    public static int md_orange_400 = 2131101213;
    public static int md_orange_50 = 2131101214;
    public static int md_orange_500 = 2131101215;
    public static int md_orange_600 = 2131101216;
    public static int md_orange_700 = 2131101217;
    public static int md_orange_800 = 2131101218;
    public static int md_orange_900 = 2131101219;
    public static int md_orange_A100 = 2131101220;
    public static int md_orange_A200 = 2131101221;
    public static int md_orange_A400 = 2131101222;
    public static int md_orange_A700 = 2131101223;
    public static int md_pink_100 = 2131101224;
    public static int md_pink_200 = 2131101225;
    public static int md_pink_300 = 2131101226;
    public static int md_pink_400 = 2131101227;
    public static int md_pink_50 = 2131101228;
    public static int md_pink_500 = 2131101229;
    public static int md_pink_600 = 2131101230;
    public static int md_pink_700 = 2131101231;
    public static int md_pink_800 = 2131101232;
    public static int md_pink_900 = 2131101233;
    public static int md_pink_A100 = 2131101234;
    public static int md_pink_A200 = 2131101235;
    public static int md_pink_A400 = 2131101236;
    public static int md_pink_A700 = 2131101237;
    public static int md_purple_100 = 2131101238;
    public static int md_purple_200 = 2131101239;
    public static int md_purple_300 = 2131101240;
    public static int md_purple_400 = 2131101241;
    public static int md_purple_50 = 2131101242;
    public static int md_purple_500 = 2131101243;
    public static int md_purple_600 = 2131101244;
    public static int md_purple_700 = 2131101245;
    public static int md_purple_800 = 2131101246;
    public static int md_purple_900 = 2131101247;
    public static int md_purple_A100 = 2131101248;
    public static int md_purple_A200 = 2131101249;
    public static int md_purple_A400 = 2131101250;
    public static int md_purple_A700 = 2131101251;
    public static int md_red_100 = 2131101252;
    public static int md_red_200 = 2131101253;
    public static int md_red_300 = 2131101254;
    public static int md_red_400 = 2131101255;
    public static int md_red_50 = 2131101256;
    public static int md_red_500 = 2131101257;
    public static int md_red_600 = 2131101258;
    public static int md_red_700 = 2131101259;
    public static int md_red_800 = 2131101260;
    public static int md_red_900 = 2131101261;
    public static int md_red_A100 = 2131101262;
    public static int md_red_A200 = 2131101263;
    public static int md_red_A400 = 2131101264;
    public static int md_red_A700 = 2131101265;
    public static int md_teal_100 = 2131101266;
    public static int md_teal_200 = 2131101267;
    public static int md_teal_300 = 2131101268;
    public static int md_teal_400 = 2131101269;
    public static int md_teal_50 = 2131101270;
    public static int md_teal_500 = 2131101271;
    public static int md_teal_600 = 2131101272;
    public static int md_teal_700 = 2131101273;
    public static int md_teal_800 = 2131101274;
    public static int md_teal_900 = 2131101275;
    public static int md_teal_A100 = 2131101276;
    public static int md_teal_A200 = 2131101277;
    public static int md_teal_A400 = 2131101278;
    public static int md_teal_A700 = 2131101279;
    /**
     * Each md_theme_ role has a plain entry plus _highContrast and _mediumContrast variants.
     * Sorting places a role's longer names, such as Container or Fixed forms, between the plain
     * entry and its own contrast variants, so the three variants of one role are not always
     * adjacent; md_theme_background and its two variants are, at 2131101280 to 2131101282.
     */
    public static int md_theme_background = 2131101280;
    public static int md_theme_background_highContrast = 2131101281;
    public static int md_theme_background_mediumContrast = 2131101282;
    /**
     * Here md_theme_error is 2131101283, the three errorContainer entries take 2131101284 to
     * 2131101286, and md_theme_error_highContrast only follows at 2131101287, four past the plain
     * entry.
     */
    public static int md_theme_error = 2131101283;
    public static int md_theme_errorContainer = 2131101284;
    public static int md_theme_errorContainer_highContrast = 2131101285;
    public static int md_theme_errorContainer_mediumContrast = 2131101286;
    public static int md_theme_error_highContrast = 2131101287;
    public static int md_theme_error_mediumContrast = 2131101288;
    public static int md_theme_inverseOnSurface = 2131101289;
    public static int md_theme_inverseOnSurface_highContrast = 2131101290;
    public static int md_theme_inverseOnSurface_mediumContrast = 2131101291;
    public static int md_theme_inversePrimary = 2131101292;
    public static int md_theme_inversePrimary_highContrast = 2131101293;
    public static int md_theme_inversePrimary_mediumContrast = 2131101294;
    public static int md_theme_inverseSurface = 2131101295;
    public static int md_theme_inverseSurface_highContrast = 2131101296;
    public static int md_theme_inverseSurface_mediumContrast = 2131101297;
    public static int md_theme_onBackground = 2131101298;
    public static int md_theme_onBackground_highContrast = 2131101299;
    public static int md_theme_onBackground_mediumContrast = 2131101300;
    public static int md_theme_onError = 2131101301;
    public static int md_theme_onErrorContainer = 2131101302;
    public static int md_theme_onErrorContainer_highContrast = 2131101303;
    public static int md_theme_onErrorContainer_mediumContrast = 2131101304;
    public static int md_theme_onError_highContrast = 2131101305;
    public static int md_theme_onError_mediumContrast = 2131101306;
    /**
     * The on-role entries for primary, secondary and tertiary each span twelve values, covering
     * the plain, Container, Fixed and FixedVariant names with their contrast variants; onPrimary
     * runs 2131101307 to 2131101318.
     */
    public static int md_theme_onPrimary = 2131101307;
    public static int md_theme_onPrimaryContainer = 2131101308;
    public static int md_theme_onPrimaryContainer_highContrast = 2131101309;
    public static int md_theme_onPrimaryContainer_mediumContrast = 2131101310;
    public static int md_theme_onPrimaryFixed = 2131101311;
    public static int md_theme_onPrimaryFixedVariant = 2131101312;
    public static int md_theme_onPrimaryFixedVariant_highContrast = 2131101313;
    public static int md_theme_onPrimaryFixedVariant_mediumContrast = 2131101314;
    public static int md_theme_onPrimaryFixed_highContrast = 2131101315;
    public static int md_theme_onPrimaryFixed_mediumContrast = 2131101316;
    public static int md_theme_onPrimary_highContrast = 2131101317;
    public static int md_theme_onPrimary_mediumContrast = 2131101318;
    public static int md_theme_onSecondary = 2131101319;
    public static int md_theme_onSecondaryContainer = 2131101320;
    public static int md_theme_onSecondaryContainer_highContrast = 2131101321;
    public static int md_theme_onSecondaryContainer_mediumContrast = 2131101322;
    public static int md_theme_onSecondaryFixed = 2131101323;
    public static int md_theme_onSecondaryFixedVariant = 2131101324;
    public static int md_theme_onSecondaryFixedVariant_highContrast = 2131101325;
    public static int md_theme_onSecondaryFixedVariant_mediumContrast = 2131101326;
    public static int md_theme_onSecondaryFixed_highContrast = 2131101327;
    public static int md_theme_onSecondaryFixed_mediumContrast = 2131101328;
    public static int md_theme_onSecondary_highContrast = 2131101329;
    public static int md_theme_onSecondary_mediumContrast = 2131101330;
    public static int md_theme_onSurface = 2131101331;
    public static int md_theme_onSurfaceVariant = 2131101332;
    public static int md_theme_onSurfaceVariant_highContrast = 2131101333;
    public static int md_theme_onSurfaceVariant_mediumContrast = 2131101334;
    public static int md_theme_onSurface_highContrast = 2131101335;
    public static int md_theme_onSurface_mediumContrast = 2131101336;
    public static int md_theme_onTertiary = 2131101337;
    public static int md_theme_onTertiaryContainer = 2131101338;
    public static int md_theme_onTertiaryContainer_highContrast = 2131101339;
    public static int md_theme_onTertiaryContainer_mediumContrast = 2131101340;
    public static int md_theme_onTertiaryFixed = 2131101341;
    public static int md_theme_onTertiaryFixedVariant = 2131101342;
    public static int md_theme_onTertiaryFixedVariant_highContrast = 2131101343;
    public static int md_theme_onTertiaryFixedVariant_mediumContrast = 2131101344;
    public static int md_theme_onTertiaryFixed_highContrast = 2131101345;
    public static int md_theme_onTertiaryFixed_mediumContrast = 2131101346;
    public static int md_theme_onTertiary_highContrast = 2131101347;
    public static int md_theme_onTertiary_mediumContrast = 2131101348;
    public static int md_theme_outline = 2131101349;
    public static int md_theme_outlineVariant = 2131101350;
    public static int md_theme_outlineVariant_highContrast = 2131101351;
    public static int md_theme_outlineVariant_mediumContrast = 2131101352;
    public static int md_theme_outline_highContrast = 2131101353;
    public static int md_theme_outline_mediumContrast = 2131101354;
    public static int md_theme_primary = 2131101355;
    public static int md_theme_primaryContainer = 2131101356;
    public static int md_theme_primaryContainer_highContrast = 2131101357;
    public static int md_theme_primaryContainer_mediumContrast = 2131101358;
    public static int md_theme_primaryFixed = 2131101359;
    public static int md_theme_primaryFixedDim = 2131101360;
    public static int md_theme_primaryFixedDim_highContrast = 2131101361;
    public static int md_theme_primaryFixedDim_mediumContrast = 2131101362;
    public static int md_theme_primaryFixed_highContrast = 2131101363;
    public static int md_theme_primaryFixed_mediumContrast = 2131101364;
    public static int md_theme_primary_highContrast = 2131101365;
    public static int md_theme_primary_mediumContrast = 2131101366;
    /**
     * scrim has no Container or Fixed forms, so its three entries are contiguous at 2131101367 to
     * 2131101369.
     */
    public static int md_theme_scrim = 2131101367;
    public static int md_theme_scrim_highContrast = 2131101368;
    public static int md_theme_scrim_mediumContrast = 2131101369;
    public static int md_theme_secondary = 2131101370;
    public static int md_theme_secondaryContainer = 2131101371;
    public static int md_theme_secondaryContainer_highContrast = 2131101372;
    public static int md_theme_secondaryContainer_mediumContrast = 2131101373;
    public static int md_theme_secondaryFixed = 2131101374;
    public static int md_theme_secondaryFixedDim = 2131101375;
    public static int md_theme_secondaryFixedDim_highContrast = 2131101376;
    public static int md_theme_secondaryFixedDim_mediumContrast = 2131101377;
    public static int md_theme_secondaryFixed_highContrast = 2131101378;
    public static int md_theme_secondaryFixed_mediumContrast = 2131101379;
    public static int md_theme_secondary_highContrast = 2131101380;
    public static int md_theme_secondary_mediumContrast = 2131101381;
    /**
     * The surface family shows the widest split: md_theme_surfaceContainer is 2131101386, its
     * High, Highest, Low and Lowest forms with their variants fill 2131101387 to 2131101398, and
     * md_theme_surfaceContainer_highContrast comes only at 2131101399.
     */
    public static int md_theme_surface = 2131101382;
    public static int md_theme_surfaceBright = 2131101383;
    public static int md_theme_surfaceBright_highContrast = 2131101384;
    public static int md_theme_surfaceBright_mediumContrast = 2131101385;
    public static int md_theme_surfaceContainer = 2131101386;
    public static int md_theme_surfaceContainerHigh = 2131101387;
    public static int md_theme_surfaceContainerHigh_highContrast = 2131101388;
    public static int md_theme_surfaceContainerHigh_mediumContrast = 2131101389;
    public static int md_theme_surfaceContainerHighest = 2131101390;
    public static int md_theme_surfaceContainerHighest_highContrast = 2131101391;
    public static int md_theme_surfaceContainerHighest_mediumContrast = 2131101392;
    public static int md_theme_surfaceContainerLow = 2131101393;
    public static int md_theme_surfaceContainerLow_highContrast = 2131101394;
    public static int md_theme_surfaceContainerLow_mediumContrast = 2131101395;
    public static int md_theme_surfaceContainerLowest = 2131101396;
    public static int md_theme_surfaceContainerLowest_highContrast = 2131101397;
    public static int md_theme_surfaceContainerLowest_mediumContrast = 2131101398;
    public static int md_theme_surfaceContainer_highContrast = 2131101399;
    public static int md_theme_surfaceContainer_mediumContrast = 2131101400;
    public static int md_theme_surfaceDim = 2131101401;
    public static int md_theme_surfaceDim_highContrast = 2131101402;
    public static int md_theme_surfaceDim_mediumContrast = 2131101403;
    public static int md_theme_surfaceVariant = 2131101404;
    public static int md_theme_surfaceVariant_highContrast = 2131101405;
    public static int md_theme_surfaceVariant_mediumContrast = 2131101406;
    public static int md_theme_surface_highContrast = 2131101407;
    public static int md_theme_surface_mediumContrast = 2131101408;
    public static int md_theme_tertiary = 2131101409;
    public static int md_theme_tertiaryContainer = 2131101410;
    public static int md_theme_tertiaryContainer_highContrast = 2131101411;
    public static int md_theme_tertiaryContainer_mediumContrast = 2131101412;
    public static int md_theme_tertiaryFixed = 2131101413;
    public static int md_theme_tertiaryFixedDim = 2131101414;
    public static int md_theme_tertiaryFixedDim_highContrast = 2131101415;
    public static int md_theme_tertiaryFixedDim_mediumContrast = 2131101416;
    public static int md_theme_tertiaryFixed_highContrast = 2131101417;
    public static int md_theme_tertiaryFixed_mediumContrast = 2131101418;
    public static int md_theme_tertiary_highContrast = 2131101419;
    public static int md_theme_tertiary_mediumContrast = 2131101420;
    /**
     * md_white_1000 is a single entry placed by sort order between the md_theme_ run and
     * md_yellow_.
     */
    public static int md_white_1000 = 2131101421;
    /**
     * md_yellow has fourteen entries, 2131101422 to 2131101435, in the same text order as the
     * other hues, with md_yellow_50 at 2131101426.
     */
    public static int md_yellow_100 = 2131101422;
    public static int md_yellow_200 = 2131101423;
    public static int md_yellow_300 = 2131101424;
    public static int md_yellow_400 = 2131101425;
    public static int md_yellow_50 = 2131101426;
    public static int md_yellow_500 = 2131101427;
    public static int md_yellow_600 = 2131101428;
    public static int md_yellow_700 = 2131101429;
    public static int md_yellow_800 = 2131101430;
    public static int md_yellow_900 = 2131101431;
    public static int md_yellow_A100 = 2131101432;
    public static int md_yellow_A200 = 2131101433;
    public static int md_yellow_A400 = 2131101434;
    public static int md_yellow_A700 = 2131101435;
    /**
     * The two setting stroke entries are adjacent, 2131101520 and 2131101521, with disabled
     * sorting before enabled.
     */
    public static int setting_disabled_stroke = 2131101520;
    public static int setting_enabled_stroke = 2131101521;
    /**
     * The store entries are not adjacent: store_background is 2131101556 and store_button is
     * 2131101559, leaving two unused values between them.
     */
    public static int store_background = 2131101556;
    public static int store_button = 2131101559;
    /**
     * tab_glass_text holds the largest value declared in the class, 2131101599, and ends the
     * strictly rising sequence.
     */
    public static int tab_glass_text = 2131101599;
}
