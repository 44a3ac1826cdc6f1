package BriveVo;

import java.io.EOFException;

import okio.Buffer;
import okio.Options;
import okio.Segment;

/**
 * Shared byte helpers for okio Buffers: hex digits, option selection by trie, and line reading.
 */
public abstract class BufferUtil {
    /**
     * Lowercase hex digits, indexed by a nibble value from 0 to 15.
     */
    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(CharsetHolder.CHARSET);
        bytes.getClass();
        HEX_DIGITS = bytes;
    }

    /**
     * Walks the trie in options over the buffer's bytes and returns the index of the matching
     * option, or -1 when none matches. The segments form a ring, so coming back to head means the
     * data ran out. In strict mode that returns -2, even when a shorter option had already
     * matched.
     */
    public static final int selectPrefix(Buffer buffer, Options options, boolean strict) {
        Segment head = buffer.head;
        if (head == null) {
            if (strict) {
                return -2;
            }
            return -1;
        }
        byte[] data = head.data;
        int pos = head.pos;
        int limit = head.limit;
        int[] trie = options.getTrie$okio();
        Segment segment = head;
        int prefixIndex = -1;
        int triePos = 0;

        navigate:
        while (true) {
            // Each node starts with a pair. A negative count means scan that many bytes in order;
            // a positive count means select among that many single-byte choices. The second value
            // is the option that ends at this node, or -1.
            int scanOrSelect = trie[triePos];
            int possiblePrefixIndex = trie[triePos + 1];
            triePos += 2;
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            if (segment == null) {
                break;
            }
            int nextPos;
            int nextStep;
            if (scanOrSelect < 0) {
                // Scan: every following byte has to match the trie in order.
                int scanEnd = triePos + (scanOrSelect * -1);
                while (true) {
                    nextPos = pos + 1;
                    int b = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (b != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == scanEnd;
                    if (nextPos == limit) {
                        segment.getClass();
                        segment = segment.next;
                        segment.getClass();
                        nextPos = segment.pos;
                        data = segment.data;
                        limit = segment.limit;
                        // The scan is still unfinished when the data ends, so no longer option can
                        // be confirmed.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                // Select: find the choice that matches the next byte.
                nextPos = pos + 1;
                int b = data[pos] & 0xff;
                int selectEnd = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectEnd) {
                        return prefixIndex;
                    }
                    if (b == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            segment.getClass();
                            nextPos = segment.pos;
                            data = segment.data;
                            limit = segment.limit;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A step of zero or more is a final option index. A negative step is the negated trie
            // position of the next node.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        if (strict) {
            return -2;
        }
        return prefixIndex;
    }

    /**
     * j is the offset of the line feed. A carriage return just before it is dropped as well: for
     * "ab\r\n" with j=3 this returns "ab" and skips 2 bytes.
     */
    public static final String readLine(Buffer buffer, long j) throws EOFException {
        long j2;
        if (j <= 0 || buffer.getByte(j - 1) != 13) {
            j2 = j;
        } else {
            j2 = j - 1;
            String line = buffer.readString(j2, CharsetHolder.CHARSET);
            buffer.skip(2);

            return line;
        }
        String line2 = buffer.readString(j2, CharsetHolder.CHARSET);
        buffer.skip(1);

        return line2;
    }
}
