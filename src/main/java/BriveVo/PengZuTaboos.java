package BriveVo;

/** 彭祖百忌: the traditional taboo of each day stem (甲..癸) and of each day branch (子..亥). */
public final class PengZuTaboos {
    // By day stem, 甲 first.
    public static final String[] STEM_TABOOS = {"甲不開倉財物耗散", "乙不栽植千株不長", "丙不修灶必見災殃",
            "丁不剃頭頭必生瘡", "戊不受田田主不祥", "己不破券二比並亡", "庚不經絡織機虛張", "辛不合醬主人不嘗",
            "壬不汲水更難提防", "癸不詞訟理弱敵強"};
    // By day branch, 子 first.
    public static final String[] BRANCH_TABOOS = {"子不問卜自惹禍殃", "丑不冠帶主不還鄉", "寅不祭祀神鬼不嘗",
            "卯不穿井水泉不香", "辰不哭泣必主重喪", "巳不遠行財物伏藏", "午不苫蓋屋主更張", "未不服藥毒氣入腸",
            "申不安床鬼祟入房", "酉不會客醉坐顛狂", "戌不吃犬作怪上床", "亥不嫁娶不利新郎"};

    private PengZuTaboos() {
    }
}
