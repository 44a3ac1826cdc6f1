/*
 * Named int ids held in non-final public static fields, so each read loads the current value
 * rather than a constant inlined by the compiler. They are not in numeric order:
 * city_section_title comes first but is the highest, 2131099764, and almanac_brown is the lowest,
 * 2131099675.
 */
package BriveVo;

public abstract class AlmanacColorIds {
    public static int city_section_title = 2131099764;
    public static int almanac_green = 2131099676;
    public static int almanac_paper = 2131099683;
    public static int almanac_paper_deep = 2131099684;
    public static int almanac_paper_light = 2131099685;
    public static int almanac_red = 2131099686;
    public static int almanac_red_soft = 2131099687;
    public static int almanac_rule = 2131099688;
    public static int city_section_rule = 2131099763;
    public static int almanac_brown = 2131099675;
    public static int almanac_green_soft = 2131099677;
    public static int almanac_ink = 2131099678;
    public static int almanac_ink_faint = 2131099679;
    public static int almanac_ink_faint_glass = 2131099680;
    public static int almanac_ink_sub = 2131099681;
    public static int almanac_ink_sub_glass = 2131099682;
}
