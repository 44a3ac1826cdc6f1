/*
 * Log record holding a single content string, with equality, hashing and text form all based on
 * it.
 */
package BriveVo;

public final class LogMessage extends LogRecordBase {
    public final String content;

    public LogMessage(String str) {
        this.content = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LogRecordBase)) {
            return false;
        }
        // Any LogRecordBase passes the type check and is then cast to LogMessage to compare
        // content.
        return this.content.equals(((LogMessage) ((LogRecordBase) obj)).content);
    }

    @Override
    public final int hashCode() {
        // Equal contents give equal hashes, as equals needs. Content must be non-null here and in
        // equals.
        return this.content.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        return StringHelper.append(new StringBuilder("Log{content="), this.content, "}");
    }
}
