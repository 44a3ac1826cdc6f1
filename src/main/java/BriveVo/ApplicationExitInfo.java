/*
 * Holds one record of a process exit as immutable public fields and gives it value semantics:
 * equals and hashCode cover all nine fields, and toString prints them. Both methods use the same
 * fields, so records that are equal hash alike and can serve as map keys or set members.
 */
package BriveVo;

import java.util.List;

public final class ApplicationExitInfo extends AppExitInfo {
    public final int pid;
    public final String processName;
    public final int reasonCode;
    public final int importance;
    public final long pss;
    public final long rss;
    public final long timestamp;
    public final String traceFile;
    public final List buildIds;

    public ApplicationExitInfo(int pid, String processName, int reasonCode, int importance,
                               long pss, long rss, long timestamp, String traceFile, List buildIds) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIds = buildIds;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) return true;
        // processName is compared with equals and no null check, so equals and hashCode expect it
        // to be non-null. traceFile and buildIds may be null and then match only another null.
        if (o instanceof AppExitInfo) {
            ApplicationExitInfo that = (ApplicationExitInfo) o;
            return (this.pid == that.pid)
                    && (this.processName.equals(that.processName))
                    && (this.reasonCode == that.reasonCode)
                    && (this.importance == that.importance)
                    && (this.pss == that.pss)
                    && (this.rss == that.rss)
                    && (this.timestamp == that.timestamp)
                    && (this.traceFile == null ? that.traceFile == null : this.traceFile.equals(that.traceFile))
                    && (this.buildIds == null ? that.buildIds == null : this.buildIds.equals(that.buildIds));
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int h$ = 1;
        // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing the
        // field in, so the order of the fields affects the result.
        h$ *= 1000003;
        h$ ^= this.pid;
        h$ *= 1000003;
        h$ ^= processName.hashCode();
        h$ *= 1000003;
        h$ ^= this.reasonCode;
        h$ *= 1000003;
        h$ ^= this.importance;
        h$ *= 1000003;
        // A long is folded by XOR-ing its high half onto it, and the compound assignment keeps
        // only the low 32 bits. For example, pss 0x100000002 gives 0x100000003 and contributes 3.
        h$ ^= (this.pss >>> 32) ^ this.pss;
        h$ *= 1000003;
        h$ ^= (this.rss >>> 32) ^ this.rss;
        h$ *= 1000003;
        h$ ^= (this.timestamp >>> 32) ^ this.timestamp;
        h$ *= 1000003;
        h$ ^= (traceFile == null) ? 0 : traceFile.hashCode();
        h$ *= 1000003;
        h$ ^= (buildIds == null) ? 0 : buildIds.hashCode();
        return h$;
    }

    @Override
    public final String toString() {
        // buildIds is printed under the label buildIdMappingForArch.
        return "ApplicationExitInfo{"
                + "pid=" + this.pid
                + ", processName=" + this.processName
                + ", reasonCode=" + this.reasonCode
                + ", importance=" + this.importance
                + ", pss=" + this.pss
                + ", rss=" + this.rss
                + ", timestamp=" + this.timestamp
                + ", traceFile=" + this.traceFile
                + ", buildIdMappingForArch=" + this.buildIds + "}";
    }
}
