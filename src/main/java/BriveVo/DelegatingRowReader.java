/*
 * Wraps another SQLiteStatement and passes every binding, stepping and column read straight
 * through to it. The one change is close, which rewinds the wrapped statement and leaves it open.
 * A caller can then run the same statement again after closing this wrapper.
 */
package BriveVo;

import androidx.sqlite.SQLiteStatement;

public final class DelegatingRowReader implements SQLiteStatement {

    /**
     * Every method reads this one statement. It is public, so other code can reach the wrapped
     * statement directly, including its real close.
     */
    public final SQLiteStatement delegate;

    public DelegatingRowReader(SQLiteStatement cursor) {
        this.delegate = cursor;
    }

    @Override
    public final void bindBlob(int val, byte[] bytes) {
        delegate.bindBlob(val, bytes);
    }

    @Override
    public final boolean step() {
        return delegate.step();
    }

    @Override
    public final void bindNull(int val) {
        delegate.bindNull(val);
    }

    @Override
    public final String getText(int val) {
        return delegate.getText(val);
    }

    /**
     * Resets and then clears the bindings of the wrapped cursor instead of calling its close, so the statement
     * is rewound before release.
     */
    @Override
    public final void close() {
        final SQLiteStatement cursor = delegate;
        cursor.reset();
        cursor.clearBindings();
    }

    @Override
    public final byte[] getBlob(int val) {
        return delegate.getBlob(val);
    }

    @Override
    public final int getColumnCount() {
        return delegate.getColumnCount();
    }

    @Override
    public final String getColumnName(int val) {
        return delegate.getColumnName(val);
    }

    @Override
    public final double getDouble(int val) {
        return delegate.getDouble(val);
    }

    @Override
    public final long getLong(int val) {
        return delegate.getLong(val);
    }

    @Override
    public final boolean isNull(int val) {
        return delegate.isNull(val);
    }

    @Override
    public final void bindDouble(int val, double val2) {
        delegate.bindDouble(val, val2);
    }

    @Override
    public final void clearBindings() {
        delegate.clearBindings();
    }

    @Override
    public final void bindLong(int val, long val2) {
        delegate.bindLong(val, val2);
    }

    @Override
    public final void bindText(int val, String val2) {
        // The getClass call throws NullPointerException on null text before anything reaches the
        // wrapped statement, so SQL NULL has to go through bindNull.
        val2.getClass();
        delegate.bindText(val, val2);
    }

    @Override
    public final int getColumnType(int val) {
        return delegate.getColumnType(val);
    }

    @Override
    public final void reset() {
        delegate.reset();
    }
}
