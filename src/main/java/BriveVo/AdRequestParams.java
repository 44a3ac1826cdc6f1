package BriveVo;

import java.util.LinkedHashSet;
import java.util.UUID;

/**
 * Adds nothing to TaggedRequest; the id, work spec and tags pass straight through.
 */
public final class AdRequestParams extends TaggedRequest {
    public AdRequestParams(UUID uuid, WorkDatabaseHolder workSpec, LinkedHashSet tags) {
        super(uuid, workSpec, tags);
    }
}
