/*
 * Companion accessor that returns the shared TimeSerializer used by MillisTime for serialization.
 */
package BriveVo;
import kotlinx.serialization.KSerializer;

public final class TimeSerializerCompanion {
    public final KSerializer serializer() {
        return TimeSerializer.INSTANCE;
    }
}
