/*
 * Describes each level of a ten-step intensity scale (0 to 4, 5 and 6 each split weak and strong,
 * then 7) with a numeric value, display texts, an alert sound constant and effect descriptions.
 * Callers resolve a level either from a string key with fromKeySuffix or from a measured number
 * with fromValue, then read its fields through the getters. The constants are declared in
 * ascending value order, which values() and getAllLevels return unchanged.
 */
package com.drameto.TaiwanWeatherInformation.common.model.earthquake;

import BriveVo.AlertSounds;

public enum IntensityLevel {
    LEVEL_0("0", 0.0f, "0級地震", "0級", "無感",
            AlertSounds.eew_alert_0, "人無感覺。", "", ""),
    LEVEL_1("1", 1.0f, "1級地震", "1級", "微震",
            AlertSounds.eew_alert_1, "人靜止或位於高樓層時可感覺微小搖晃。", "", ""),
    LEVEL_2("2", 2.0f, "2級地震", "2級", "輕震",
            AlertSounds.eew_alert_2, "大多數的人可感到搖晃，睡眠中的人有部分會醒來。",
            "電燈等懸掛物有小搖晃。", "靜止的汽車輕輕搖晃，類似卡車經過，但歷時很短。"),
    LEVEL_3("3", 3.0f, "3級地震", "3級", "弱震",
            AlertSounds.eew_alert_3, "幾乎所有的人都感覺搖晃，有的人會有恐懼感。",
            "房屋震動，碗盤門窗發出聲音，懸掛物搖擺。", "靜止的汽車明顯搖動，電線略有搖晃。"),
    LEVEL_4("4", 4.0f, "4級地震", "4級", "中震",
            AlertSounds.eew_alert_4, "有相當程度的恐懼感，部分的人會尋求躲避的地方，睡眠中的人幾乎都會驚醒。",
            "房屋搖動甚烈，少數未固定物品可能傾倒掉落，少數傢俱移動，可能有輕微災害。",
            "電線明顯搖晃，少數建築物牆磚可能剝落，小範圍山區可能發生落石，極少數地區電力或自來水可能中斷。"),
    /**
     * Both halves of level 5 share the same category text and sound constant, as do both halves of
     * level 6.
     */
    LEVEL_5_WEAK("5_0", 5.0f, "5弱地震", "5弱", "強震", AlertSounds.eew_alert_5,
            "大多數人會感到驚嚇恐慌，難以走動。", "部分未固定物品傾倒掉落，少數傢俱可能移動或翻倒,少數門窗可能變形，部分牆壁產生裂痕。",
            "部分建築物牆磚剝落，部分山區可能發生落石，少數地區電力、自來水、瓦斯或通訊可能中斷。"),
    LEVEL_5_STRONG("5_5", 5.5f, "5強地震", "5強", "強震", AlertSounds.eew_alert_5,
            "幾乎所有的人會感到驚嚇恐慌，難以走動。", "大量未固定物品傾倒掉落，傢俱移動或翻倒，部分門窗變形，部分牆壁產生裂痕，極少數耐震較差房屋可能損壞或崩塌。",
            "部分建築物牆磚剝落，部分山區發生落石，鬆軟土層可能出現噴沙噴泥現象，部分地區電力、自來水、瓦斯或通訊中斷，少數耐震較差磚牆可能損壞或崩塌。"),
    LEVEL_6_WEAK("6_0", 6.0f, "6弱地震", "6弱", "烈震", AlertSounds.eew_alert_6,
            "搖晃劇烈以致站立困難。", "大量傢俱大幅移動或翻倒，門窗扭曲變形，部分耐震能力較差房屋可能損壞或倒塌。",
            "部分地面出現裂痕，部分山區可能發生山崩，鬆軟土層出現噴沙噴泥現象，部分地區電力、自來水、瓦斯或通訊中斷。"),
    LEVEL_6_STRONG("6_5", 6.5f, "6強地震", "6強", "烈震", AlertSounds.eew_alert_6,
            "搖晃劇烈以致無法站穩。", "大量傢俱大幅移動或翻倒，門窗扭曲變形，部分耐震能力較差房屋可能損壞或倒塌，耐震能力較強房屋亦可能受損。",
            "部分地面出現裂痕，山區可能發生山崩，鬆軟土層出現噴沙噴泥現象，可能大範圍地區電力、自來水、瓦斯或通訊中斷。"),
    LEVEL_7("7", 7.0f, "7級地震", "7級", "劇震", AlertSounds.eew_alert_7,
            "搖晃劇烈以致無法依意志行動。", "幾乎所有傢俱都大幅移動或翻倒，部分耐震較強建築物可能損壞或倒塌。",
            "山崩地裂，地形地貌亦可能改變，多處鬆軟土層出現噴沙噴泥現象，大範圍地區電力、自來水、瓦斯或通訊中斷，鐵軌彎曲。");

    /**
     * Key used by fromKeySuffix; the split levels append "_0" or "_5" so each constant's key is
     * distinct.
     */
    private final String keySuffix;
    private final float value;
    private final String title;
    private final String shortLabel;
    private final String category;
    /**
     * Int constant taken from AlertSounds, not a value computed here.
     */
    private final int soundResourceId;
    private final String humanFeeling;
    private final String indoorSituation;
    private final String outdoorSituation;

    IntensityLevel(String keySuffix, float value, String title, String shortLabel,
            String category, int soundResourceId, String humanFeeling,
            String indoorSituation, String outdoorSituation) {
        this.keySuffix = keySuffix;
        this.value = value;
        this.title = title;
        this.shortLabel = shortLabel;
        this.category = category;
        this.soundResourceId = soundResourceId;
        this.humanFeeling = humanFeeling;
        this.indoorSituation = indoorSituation;
        this.outdoorSituation = outdoorSituation;
    }

    /**
     * Linear scan in declaration order; returns null when nothing matches, including for a null
     * argument, since equals(null) is false.
     */
    public static IntensityLevel fromKeySuffix(String keySuffix) {
        for (IntensityLevel level : values()) {
            if (level.keySuffix.equals(keySuffix)) {
                return level;
            }
        }
        return null;
    }

    /**
     * Maps any float to a level, never null: negatives and values below 0.5 give LEVEL_0, and 7.0
     * or more gives LEVEL_7.
     */
    public static IntensityLevel fromValue(float value) {
        if (value < 0.5f)
            return LEVEL_0;
        if (value >= 7.0f)
            return LEVEL_7;

        // The weak/strong split happens at 5.25 and 6.25, not at the half step: 5.3 gives
        // LEVEL_5_STRONG and 6.2 gives LEVEL_6_WEAK.
        if (value >= 5.0f && value < 6.0f) {
            return value < 5.25f ? LEVEL_5_WEAK : LEVEL_5_STRONG;
        }

        if (value >= 6.0f && value < 7.0f) {
            return value < 6.25f ? LEVEL_6_WEAK : LEVEL_6_STRONG;
        }

        // Only values in [0.5, 5.0) reach here, so rounding yields 1 to 5; 4.4 gives LEVEL_4 and
        // 4.6 rounds to 5, giving LEVEL_5_WEAK.
        int rounded = Math.round(value);
        switch (rounded) {
            case 1:
                return LEVEL_1;
            case 2:
                return LEVEL_2;
            case 3:
                return LEVEL_3;
            case 4:
                return LEVEL_4;
            case 5:
                return LEVEL_5_WEAK;
            // Catches NaN, which fails every comparison above and rounds to 0.
            default:
                return LEVEL_0;
        }
    }

    /**
     * values() returns a new copy on each call, so callers may modify the array freely.
     */
    public static IntensityLevel[] getAllLevels() {
        return values();
    }

    /**
     * Builds a new array on each call, keeping the weak halves of 5 and 6 and leaving out both
     * strong ones.
     */
    public static IntensityLevel[] getSimplifiedLevels() {
        return new IntensityLevel[] {
                LEVEL_0,
                LEVEL_1,
                LEVEL_2,
                LEVEL_3,
                LEVEL_4,
                LEVEL_5_WEAK,
                LEVEL_6_WEAK,
                LEVEL_7
        };
    }

    public String getCategory() {
        return category;
    }

    public String getHumanFeeling() {
        return humanFeeling;
    }

    public String getIndoorSituation() {
        return indoorSituation;
    }

    public String getKeySuffix() {
        return keySuffix;
    }

    public String getOutdoorSituation() {
        return outdoorSituation;
    }

    public String getShortLabel() {
        return shortLabel;
    }

    public int getSoundResourceId() {
        return soundResourceId;
    }

    public String getTitle() {
        return title;
    }

    public float getValue() {
        return value;
    }

    @Override
    public String toString() {
        // For example LEVEL_5_STRONG prints its key "5_5" and value "5.5", followed by its title;
        // the decimal separator follows the default locale.
        return String.format("IntensityLevel{%s, %.1f, %s}",
                keySuffix, value, title);
    }
}
