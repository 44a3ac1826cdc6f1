/*
 * Searches a kotlinx.coroutines segment list for the first live segment at or past a target id,
 * extending the list when it runs out. The next link is read and written through Unsafe at an
 * offset resolved once when the class loads. A new tail is published with compare-and-swap so
 * concurrent callers agree on a single successor, and closedSentinel found as a next link ends the
 * search.
 */
package BriveVo;
import kotlinx.coroutines.internal.ConcurrentLinkedListNode;
import kotlinx.coroutines.internal.Segment;
import kotlinx.coroutines.internal.Symbol;

import sun.misc.Unsafe;

public abstract class SegmentFinder {

    public static final Symbol closedSentinel = new Symbol("CLOSED");

    /** Offset of the next link (kotlinx's private _next field) in every list node. */
    static final long NEXT_OFFSET = nextOffset();

    /**
     * Looks the link field up by its declared name; if it is absent, class initialization fails
     * with IllegalStateException.
     */
    static long nextOffset() {
        try {
            return UnsafeAccess.UNSAFE.objectFieldOffset(ConcurrentLinkedListNode.class.getDeclaredField("_next$volatile"));
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException(e);
        }
    }

    // Walks forward to the first open segment with id >= targetId, appending new segments when the list ends.
    public static final Object findSegment(Segment segment, long targetId, BinaryOperation newSegmentCreator) {
        Segment curr = segment;
        while (true) {
            // Removed segments are skipped even when their id qualifies. Example: starting at id 4
            // with target 6 and no successors, segments 5 and 6 are appended in turn and 6 is
            // returned.
            if (curr.id >= targetId && !curr.isRemoved()) {
                return curr;
            }
            Object nextRaw = UnsafeAccess.UNSAFE.getObjectVolatile(curr, NEXT_OFFSET);
            if (nextRaw == closedSentinel) {
                return closedSentinel;
            }
            Segment next = null;
            ConcurrentLinkedListNode nextNode = (ConcurrentLinkedListNode) nextRaw;
            if (nextNode != null) {
                next = (Segment) nextNode;
            }
            if (next == null) {
                // If the CAS loses, the do-while reads a non-null next and exits, and the outer
                // loop follows the other thread's segment; segment2 is discarded.
                Segment segment2 = (Segment) newSegmentCreator.apply(curr.id + 1L, curr);
                Unsafe unsafe;
                long nextOffset;
                do {
                    unsafe = UnsafeAccess.UNSAFE;
                    nextOffset = NEXT_OFFSET;
                    if (unsafe.compareAndSwapObject(curr, nextOffset, null, segment2)) {
                        // curr may have been marked removed before it had a successor; calling
                        // remove again now that it has one gives the list another chance to unlink
                        // it.
                        if (curr.isRemoved()) {
                            curr.remove();
                        }
                        curr = segment2;
                        break;
                    }
                } while (unsafe.getObjectVolatile(curr, nextOffset) == null);
            } else {
                curr = next;
            }
        }
    }
}
