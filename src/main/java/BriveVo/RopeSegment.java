package BriveVo;

/**
 * A piece of a byte rope: a run of bytes of known length. JsonParser.pushToRopeStack rebalances
 * ropes made of these pieces.
 */
public abstract class RopeSegment {
    // Number of bytes held
    public abstract int size();

    /**
     * A flat piece is always balanced; a RopeNode is balanced when it is long enough for its
     * depth.
     */
    public abstract boolean isBalanced();
}
