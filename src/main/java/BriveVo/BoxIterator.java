/*
 * Iterates boxes parsed on demand from a ByteBuffer-backed reader, from offset up to fileSize.
 * next moves the shared buffer to the saved offset, lets parser read one box, and stores the
 * reader's new position as the next offset, all while holding the reader's lock. hasNext reads
 * ahead into pendingBox, which next hands out first. END_OF_FILE marks that iteration has
 * finished.
 */
package BriveVo;

import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

// Box iterator base class
public abstract class BoxIterator implements Iterator<Box>, Closeable {
    /**
     * A sentinel compared by identity; while pendingBox holds it, hasNext answers false without
     * touching the reader.
     */
    public static final Box END_OF_FILE = new TypeOnlyBox("eof ");
    public BoxParser parser;
    public ByteBufferReader dataSource;
    public Box pendingBox = null;
    public long offset = 0;
    public long fileSize = 0;
    public final ArrayList<Box> boxes = new ArrayList<>();

    static {
        BoundsChecks.forClass(BoxIterator.class);
    }

    @Override
    public void close() {
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        if (this.pendingBox == END_OF_FILE) {
            return false;
        }
        if (this.pendingBox != null) {
            return true;
        }
        try {
            // A NoSuchElementException from next means no box is left, so it becomes the
            // END_OF_FILE state instead of reaching the caller.
            this.pendingBox = next();
            return true;
        } catch (NoSuchElementException e) {
            this.pendingBox = END_OF_FILE;
            return false;
        }
    }

    @Override // java.util.Iterator
    public final Box next() {
        Box parsedBox;
        if (this.pendingBox == null || this.pendingBox == END_OF_FILE) {
            if (this.dataSource == null || this.offset >= this.fileSize) {
                this.pendingBox = END_OF_FILE;
                IteratorUtils.throwNoSuchElement();
                return null;
            }
            try {
                // Buffer position is shared state: if another thread moved it between the seek and
                // the parse, the parser would read the wrong bytes and the saved offset would be
                // wrong.
                synchronized (this.dataSource) {
                    ((Buffer) (ByteBuffer) this.dataSource.source).position((int) this.offset);
                    parsedBox = this.parser.parse(this.dataSource, this);
                    this.offset = this.dataSource.position2();
                }
                return parsedBox;
            } catch (EOFException e) {
                IteratorUtils.throwNoSuchElement();
                return null;
            } catch (IOException e2) {
                IteratorUtils.throwNoSuchElement();
                return null;
            }
        } else {
            Box result = this.pendingBox;
            this.pendingBox = null;
            return result;
        }
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder(getClass().getSimpleName()).append("[");
        for (int i = 0; i < this.boxes.size(); i++) {
            if (i > 0) {
                result.append(";");
            }
            result.append(this.boxes.get(i).toString());
        }
        return result.append("]").toString();
    }
}
