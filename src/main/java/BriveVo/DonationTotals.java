package BriveVo;

import java.util.Map;

/**
 * How often the user donated: the count per donation product (the larger of the backend summary,
 * the distinct purchase tokens in the local purchase log and the owned purchases), their total and
 * the time of the newest purchase seen.
 */
public final class DonationTotals {
    public final Map byProduct;
    public final int donationCount;
    public final long lastAt;

    public DonationTotals(Map byProduct, int donationCount, long lastAt) {
        this.byProduct = byProduct;
        this.donationCount = donationCount;
        this.lastAt = lastAt;
    }
}
