package BriveVo;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A box known by its four-character type alone: its content is skipped, not kept. BoxIterator uses
 * one as its end-of-file mark.
 */
public final class TypeOnlyBox implements Box {
    public final String type;

    public TypeOnlyBox(String type) {
        this.type = type;
    }

    @Override
    public void parse(ByteBufferReader source, ByteBuffer header, long contentSize, BoxParser parser) {
        // Moves the source past the content.
        ((Buffer) (ByteBuffer) source.source).position((int) (source.position2() + contentSize));
    }

    @Override
    public String toString() {
        return type;
    }
}
