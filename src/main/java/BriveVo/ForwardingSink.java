/*
 * Base okio Sink that hands write, flush and close to a wrapped sink, and subclasses may override
 * those three, while timeout and toString are fixed.
 */
package BriveVo;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * 為另一個 [ByteSink] 提供轉發行為的 `ByteSink`，常作為 `ByteSink` 實作之基礎。
 *
 * 子類別可選擇性覆寫部分方法，或加入額外功能。
 */
public abstract class ForwardingSink implements Sink
{
    /** 被轉發之委託 `ByteSink`。 */
    public final Sink delegate;

    /** 建立一個轉發到 [delegate] 的 `ByteSink`。[delegate] 不可為空。 */
    public ForwardingSink(final Sink delegate)
    {

        // Dereferencing delegate makes a null argument throw NullPointerException here instead of
        // on first use.
        delegate.getClass();
        {
            this.delegate = delegate;
        }
    }

    /** @see ByteSink#write */
    @Override public void write(Buffer source, long byteCount) throws IOException {
        delegate.write(source, byteCount);
    }

    /** @see ByteSink#close */
    @Override public void close() throws IOException {
        delegate.close();
    }

    /** @see ByteSink#flush */
    @Override public void flush() throws IOException {
        delegate.flush();
    }

    @Override public final Timeout timeout() {
        return delegate.timeout();
    }

    @Override public final String toString() {
        // For a subclass Foo this yields Foo(...), with the delegate's own toString inside the
        // parentheses.
        return new StringBuilder(getClass().getSimpleName())
                .append('(')
                .append(delegate)
                .append(')')
                .toString();
    }
}
