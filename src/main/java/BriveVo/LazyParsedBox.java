/*
 * Box base that notes where its content lies during parse and later slices that range out of the
 * shared source buffer. parse records the start and size, moves the source past the content, and
 * calls parseContent. mapContent takes the slice, and parseContent passes it to the subclass's
 * parseDetails before dropping it. mapped and parsed start true and are cleared by parse, so no
 * slice is taken until parse has set the range.
 */
package BriveVo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public abstract class LazyParsedBox implements Box {
    public static final BoundsChecks LOG = BoundsChecks.forClass(LazyParsedBox.class);
    public ByteBuffer content;
    public long startOffset;
    public ByteBufferReader dataSource;
    public long size = -1;
    public final String type;
    public boolean mapped;
    public boolean parsed;

    public LazyParsedBox(String type) {
        this.type = type;
        this.mapped = true;
        this.parsed = true;
    }

    @Override
    public final void parse(ByteBufferReader source, ByteBuffer header, long contentSize, BoxParser boxParser) {
        this.startOffset = source.position2();
        header.remaining();
        this.size = contentSize;
        this.dataSource = source;
        // Move the source past the box content
        ((Buffer) (ByteBuffer) source.source).position((int) (source.position2() + contentSize));
        this.mapped = false;
        this.parsed = false;
        parseContent();
    }

    public final synchronized void mapContent() {
        if (!this.mapped) {
            LOG.logDebug(this.type.length() != 0 ? "mem mapping ".concat(this.type) : new String("mem mapping "));
            // Slice the content region, then restore the source position
            ByteBuffer whole = (ByteBuffer) this.dataSource.source;
            int position = whole.position();
            ((Buffer) whole).position((int) this.startOffset);
            ByteBuffer region = whole.slice();
            ((Buffer) region).limit((int) this.size);
            ((Buffer) whole).position(position);
            this.content = region;
            this.mapped = true;
        }
    }

    public final synchronized void parseContent() {
        mapContent();
        LOG.logDebug(this.type.length() != 0 ? "parsing details of ".concat(this.type) : new String("parsing details of "));
        if (this.content != null) {
            this.parsed = true;
            ((Buffer) this.content).rewind();
            parseDetails(this.content);
            if (this.content.remaining() > 0) {
                this.content.slice();
            }
            // Once content is cleared, later parseContent calls skip parseDetails, because mapped
            // stays true and mapContent takes no new slice.
            this.content = null;
        }
    }

    public abstract void parseDetails(ByteBuffer byteBuffer);
}
