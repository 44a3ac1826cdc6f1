package BriveVo;

/** The twelve day officers (建除十二神), by the day branch's offset from the month branch. */
public final class DayOfficers {
    public static final String[] names = {"建", "除", "滿", "平", "定", "執", "破", "危", "成", "收", "開", "閉"};

    private DayOfficers() {
    }
}
