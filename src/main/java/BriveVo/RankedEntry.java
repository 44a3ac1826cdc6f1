package BriveVo;

/**
 * An entry ordered by rank, with subRank breaking ties. ItemComparator kind 13 sorts these.
 */
public final class RankedEntry {
    public final int rank;
    public final int subRank;

    public RankedEntry(int rank, int subRank) {
        this.rank = rank;
        this.subRank = subRank;
    }
}
