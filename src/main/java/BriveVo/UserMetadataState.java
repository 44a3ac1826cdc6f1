package BriveVo;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * A Crashlytics session's user metadata: the store its files go to and the user id (marked while
 * it still has to be written).
 */
public final class UserMetadataState {
    public final MetadataStore store;
    public final AtomicMarkableReference userId = new AtomicMarkableReference(null, false);

    public UserMetadataState(MetadataStore store) {
        this.store = store;
    }
}
