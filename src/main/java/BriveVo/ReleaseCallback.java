package BriveVo;

import com.google.firebase.inject.Provider;

/** Handed the provider of a deferred component once that component is available. */
public interface ReleaseCallback {
    void registerTask(Provider provider);
}
