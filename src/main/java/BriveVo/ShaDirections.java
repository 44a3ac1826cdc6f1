package BriveVo;

/**
 * Direction of the day's 煞, by day branch index % 4: 申子辰 煞南, 巳酉丑 煞東, 寅午戌 煞北,
 * 亥卯未 煞西.
 */
public final class ShaDirections {
    public static final String[] names = {"南", "東", "北", "西"};

    private ShaDirections() {
    }
}
