package BriveVo;
import androidx.datastore.core.Serializer;

public final class TimeSerializerCompanion {
    /**
     * Always returns the shared TimeSerializer singleton, never a new instance.
     */
    public final Serializer serializer() {
        return TimeSerializer.INSTANCE;
    }
}
