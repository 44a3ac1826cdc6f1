package BriveVo;

import com.google.firebase.inject.Provider;

/** Told when a deferred component's provider becomes available. */
public interface ProviderHandler {
    void handle(Provider provider);
}
