/*
 * Runs once at class load. It sets NONE to 0, then turns an empty AdCallbackMarker array into a
 * once-only Kotlin sequence and collects it into a callbacks array. A failure while building the
 * iterator becomes a ServiceConfigurationError.
 */
package BriveVo;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

/**
 * 類別載入時收集已登記的回呼（目前清單是空的）。
 */
public abstract class ServiceRegistry {
    public static final int NONE;

    static {
        NONE = 0;
        Iterator iterator;
        try {
            iterator = Arrays.asList(new AdCallbackMarker[0]).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        kotlin.sequences.Sequence sequence = kotlin.sequences.SequencesKt.asSequence(iterator);
        AdCallbackMarker[] callbacks = (AdCallbackMarker[]) kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.constrainOnce(sequence)).toArray(new AdCallbackMarker[0]);
    }
}
