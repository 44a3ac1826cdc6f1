package BriveVo;

/**
 * What one downloaded part of a list sync added: the rows written, the part's label (code, e.g.
 * "c-12" or "最新 20 則") and the registered source name (name, "?" when unknown).
 */
public final class ChunkResult {
    public final int count;
    public final String code;
    public final String name;

    public ChunkResult(int count, String code, String name) {
        this.count = count;
        this.code = code;
        this.name = name;
    }
}
