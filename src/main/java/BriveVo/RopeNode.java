package BriveVo;

import java.util.ArrayList;

/**
 * The concatenation of two rope pieces, left bytes first. A node of depth d is balanced when it
 * holds at least MIN_LENGTH_BY_DEPTH[d] bytes (Fibonacci lengths, as in a Fibonacci rope).
 */
public final class RopeNode extends RopeSegment {
    public static final int[] MIN_LENGTH_BY_DEPTH;

    static {
        // 1, 1, 2, 3, 5, 8 ... up to the largest int, then Integer.MAX_VALUE as the last entry
        ArrayList<Integer> lengths = new ArrayList<>();
        int a = 1;
        int b = 1;
        while (b > 0) {
            lengths.add(b);
            int next = a + b;
            a = b;
            b = next;
        }
        lengths.add(Integer.MAX_VALUE);
        MIN_LENGTH_BY_DEPTH = new int[lengths.size()];
        for (int i = 0; i < MIN_LENGTH_BY_DEPTH.length; i++) {
            MIN_LENGTH_BY_DEPTH[i] = lengths.get(i);
        }
    }

    public final RopeSegment left;
    public final RopeSegment right;
    public final int totalLength;
    public final int treeDepth;

    public RopeNode(RopeSegment left, RopeSegment right) {
        this.left = left;
        this.right = right;
        this.totalLength = left.size() + right.size();
        this.treeDepth = Math.max(depthOf(left), depthOf(right)) + 1;
    }

    private static int depthOf(RopeSegment segment) {
        return segment instanceof RopeNode ? ((RopeNode) segment).treeDepth : 0;
    }

    // Depths past the table need more bytes than any rope can hold
    public static int minLength(int depth) {
        if (depth >= MIN_LENGTH_BY_DEPTH.length) {
            return Integer.MAX_VALUE;
        }
        return MIN_LENGTH_BY_DEPTH[depth];
    }

    @Override
    public int size() {
        return totalLength;
    }

    @Override
    public boolean isBalanced() {
        return totalLength >= minLength(treeDepth);
    }
}
