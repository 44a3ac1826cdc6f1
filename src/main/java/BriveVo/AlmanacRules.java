package BriveVo;

import java.util.ArrayList;

/**
 * The almanac's 宜/忌 lists, its good and bad day deities and the 胎神 of each day, worked out from
 * the day's stem and branch against the month's by the traditional rules named at each table.
 */
public final class AlmanacRules {
    // Stands alone in a list that has nothing to name; isEmptyList tells such lists apart.
    public static final String NOTHING_FITS = "諸事不宜";

    // 建除十二神: 宜 of each day officer, 建 first (the day branch's offset from the month branch).
    public static final String[][] OFFICER_YI = {
            {"出行", "上任", "會友", "上書", "求職"},
            {"除服", "療病", "出行", "沐浴", "掃舍"},
            {"祈福", "祭祀", "結親", "開市", "交易"},
            {"祭祀", "修飾垣牆", "平治道塗"},
            {"交易", "立券", "會友", "冠帶", "納畜"},
            {"祭祀", "嫁娶", "立券", "修造", "捕捉"},
            {NOTHING_FITS},
            {"祭祀", "祈福", "安床", "納畜"},
            {"嫁娶", "開市", "修造", "動土", "入宅", "交易", "出行", "立券", "安葬"},
            {"祈福", "求嗣", "嫁娶", "納財", "入學", "交易"},
            {"祭祀", "祈福", "入學", "上任", "開市", "修造", "動土", "出行"},
            {"祭祀", "祈福", "築堤", "補垣", "安葬"}};
    // 建除十二神: 忌 of each day officer, in the same order.
    public static final String[][] OFFICER_JI = {
            {"動土", "開倉", "嫁娶", "納采"},
            {"求官", "上任", "開市", "嫁娶", "遠行"},
            {"服藥", "求醫", "栽種", "動土", "上任"},
            {"嫁娶", "移徙", "入宅", "開市", "安葬"},
            {"訴訟", "出行", "栽種", "移徙"},
            {"開市", "交易", "移徙", "遠行", "出財"},
            {"嫁娶", "開市", "入宅", "動土", "出行", "安葬"},
            {"登高", "乘船", "出行", "嫁娶"},
            {"訴訟"},
            {"放債", "破土", "安葬", "出行"},
            {"放債", "訴訟", "安葬", "破土"},
            {"開市", "出行", "求醫", "嫁娶", "動土"}};

    // 天德 and 天德合 of each month branch 子..亥, as the stem or branch character the day must hold.
    public static final String TIAN_DE = "巳庚丁申壬辛亥甲癸寅丙乙";
    public static final String TIAN_DE_HE = "申乙壬巳丁丙寅己戊亥辛庚";
    // By the month's 三合 group (branch % 4: 申子辰, 巳酉丑, 寅午戌, 亥卯未): 月德, 月德合 and 月空
    // as day stems, 劫煞, 災煞 and 月煞 as day branches.
    public static final int[] YUE_DE = {8, 6, 2, 0};
    public static final int[] YUE_DE_HE = {3, 1, 7, 5};
    public static final int[] YUE_KONG = {2, 0, 8, 6};
    public static final int[] JIE_SHA = {5, 2, 11, 8};
    public static final int[] ZAI_SHA = {6, 3, 0, 9};
    public static final int[] YUE_SHA = {7, 4, 1, 10};
    // 天赦日 of each season (spring 戊寅, summer 甲午, autumn 戊申, winter 甲子) as ganzhi indexes.
    public static final int[] TIAN_SHE = {14, 30, 44, 0};

    // Hours: 天乙貴人 branches of each day stem (甲戊庚 丑未, 乙己 子申, 丙丁 亥酉, 辛 寅午, 壬癸 卯巳)
    // and the 祿 branch of each day stem.
    public static final int[][] NOBLE_HOURS = {{1, 7}, {0, 8}, {11, 9}, {11, 9}, {1, 7}, {0, 8}, {1, 7}, {2, 6}, {3, 5}, {3, 5}};
    public static final int[] LU_HOURS = {2, 3, 5, 6, 5, 6, 8, 9, 11, 0};
    public static final String[] LUCKY_HOUR_YI = {"祭祀", "祈福", "求財", "出行"};
    public static final String[] UNLUCKY_HOUR_JI = {"嫁娶", "動土", "安葬"};

    // 六十甲子胎神占方: place by day stem (甲己 占門, 乙庚 碓磨, 丙辛 廚灶, 丁壬 倉庫, 戊癸 房床) and by day
    // branch (子午 碓, 丑未 廁, 寅申 爐, 卯酉 門, 辰戌 栖, 巳亥 床), then the side it keeps, run by run
    // from 甲子: {side, days}.
    public static final String[] FETUS_STEM_PLACES = {"占門", "碓磨", "廚灶", "倉庫", "房床"};
    public static final String[] FETUS_BRANCH_PLACES = {"碓", "廁", "爐", "門", "栖", "床"};
    public static final Object[][] FETUS_SIDES = {{"外東南", 2}, {"外正南", 5}, {"外西南", 6}, {"外正西", 5},
            {"外西北", 6}, {"外正北", 5}, {"房內北", 5}, {"房內中", 2}, {"房內南", 3}, {"房內西", 1}, {"房內東", 5},
            {"外東北", 6}, {"外正東", 5}, {"外東南", 4}};
    public static final String[] FETUS_GODS = new String[60];

    static {
        int day = 0;
        for (Object[] side : FETUS_SIDES) {
            for (int i = 0; i < (Integer) side[1]; i++, day++) {
                FETUS_GODS[day] = FETUS_STEM_PLACES[day % 10 % 5] + FETUS_BRANCH_PLACES[day % 12 % 6] + side[0];
            }
        }
    }

    private AlmanacRules() {
    }

    /** The day's 宜 (yi true) or 忌 items, by its 建除 officer. */
    public static ArrayList<String> dayActivities(int monthGanZhi, int dayGanZhi, boolean yi) {
        int officer = ((AppUtil.zodiacIndex(dayGanZhi) - AppUtil.zodiacIndex(monthGanZhi)) % 12 + 12) % 12;
        ArrayList<String> items = new ArrayList<>();
        for (String item : (yi ? OFFICER_YI : OFFICER_JI)[officer]) {
            items.add(item);
        }
        return items;
    }

    /** True for a list that only says nothing fits (one placeholder item). */
    public static boolean isEmptyList(ArrayList list) {
        return list.size() == 1 && NOTHING_FITS.equals(list.get(0));
    }

    /** 吉神宜趨 (good true) or 凶神宜忌 of the day under the month branch. */
    public static ArrayList<String> deities(int monthBranch, int dayGanZhi, boolean good) {
        int day = AppUtil.normalizeMod60(dayGanZhi);
        int stem = AppUtil.stemIndex(day);
        int branch = AppUtil.zodiacIndex(day);
        String stemChar = AppUtil.HEAVENLY_STEMS[stem];
        String branchChar = AppUtil.EARTHLY_BRANCHES[branch];
        int group = monthBranch % 4;
        int god = FutureHelper.godIndex(monthBranch, branch);
        ArrayList<String> items = new ArrayList<>();
        if (good) {
            String tianDe = String.valueOf(TIAN_DE.charAt(monthBranch));
            if (tianDe.equals(stemChar) || tianDe.equals(branchChar)) {
                items.add("天德");
            }
            String tianDeHe = String.valueOf(TIAN_DE_HE.charAt(monthBranch));
            if (tianDeHe.equals(stemChar) || tianDeHe.equals(branchChar)) {
                items.add("天德合");
            }
            if (stem == YUE_DE[group]) {
                items.add("月德");
            }
            if (stem == YUE_DE_HE[group]) {
                items.add("月德合");
            }
            if (stem == YUE_KONG[group]) {
                items.add("月空");
            }
            // Seasons start at 寅: 寅卯辰 spring ... 亥子丑 winter.
            if (day == TIAN_SHE[(monthBranch + 10) % 12 / 3]) {
                items.add("天赦");
            }
            if (FutureHelper.AUSPICIOUS_DAYS[god]) {
                items.add(FutureHelper.DAY_GODS[god]);
            }
        } else {
            if (branch == (monthBranch + 6) % 12) {
                items.add("月破");
            }
            if (branch == (12 - monthBranch) % 12) {
                items.add("月厭");
            }
            if (branch == JIE_SHA[group]) {
                items.add("劫煞");
            }
            if (branch == ZAI_SHA[group]) {
                items.add("災煞");
            }
            if (branch == YUE_SHA[group]) {
                items.add("月煞");
            }
            if (!FutureHelper.AUSPICIOUS_DAYS[god]) {
                items.add(FutureHelper.DAY_GODS[god]);
            }
        }
        return items;
    }

    /**
     * 宜 (yi true) or 忌 of one hour of the day: a 黃道 hour and the day stem's 貴人 and 祿 hours
     * favour, a 黑道 hour, the hour that clashes with the day (日沖) and 五不遇時 (the hour stem
     * conquering the day stem, six stems on) warn.
     */
    public static ArrayList<String> hourActivities(int dayGanZhi, int hourGanZhi, boolean yi) {
        int dayStem = AppUtil.stemIndex(dayGanZhi);
        int dayBranch = AppUtil.zodiacIndex(dayGanZhi);
        int hourStem = AppUtil.stemIndex(hourGanZhi);
        int hourBranch = AppUtil.zodiacIndex(hourGanZhi);
        boolean clash = hourBranch == (dayBranch + 6) % 12;
        boolean noMeeting = hourStem == (dayStem + 6) % 10;
        ArrayList<String> items = new ArrayList<>();
        if (yi) {
            if (clash) {
                items.add(NOTHING_FITS);
                return items;
            }
            if (hourLucky(dayGanZhi, hourBranch)) {
                addAll(items, LUCKY_HOUR_YI);
            }
            if (hourBranch == NOBLE_HOURS[dayStem][0] || hourBranch == NOBLE_HOURS[dayStem][1]) {
                addAll(items, new String[]{"祈福", "求財", "見貴"});
            }
            if (hourBranch == LU_HOURS[dayStem]) {
                addAll(items, new String[]{"求財", "上任"});
            }
        } else {
            if (clash) {
                addAll(items, new String[]{"嫁娶", "出行", "動土", "安葬"});
            }
            if (noMeeting) {
                addAll(items, new String[]{"出行", "上任", "求財"});
            }
            if (!hourLucky(dayGanZhi, hourBranch)) {
                addAll(items, UNLUCKY_HOUR_JI);
            }
        }
        return items;
    }

    /** Same hour flag as LunarDate.getMonthFlags: the 黃道 rule by day branch, then HourOverrides. */
    public static boolean hourLucky(int dayGanZhi, int hourBranch) {
        int day = AppUtil.normalizeMod60(dayGanZhi);
        boolean lucky = FutureHelper.AUSPICIOUS_DAYS[FutureHelper.godIndex(AppUtil.zodiacIndex(day), hourBranch)];
        for (int[] rule : HourOverrides.rules) {
            if (rule[0] == day && rule[1] == hourBranch) {
                lucky = rule[2] == 1;
            }
        }
        return lucky;
    }

    // Adds the items not yet in the list, keeping their order.
    public static void addAll(ArrayList<String> items, String[] more) {
        for (String item : more) {
            if (!items.contains(item)) {
                items.add(item);
            }
        }
    }
}
