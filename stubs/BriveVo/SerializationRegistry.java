// Stand-in for Tink's global serialization registry (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls). With no parser registered, parsing fails.
package BriveVo;

import java.security.GeneralSecurityException;
import java.util.concurrent.atomic.AtomicReference;

public final class SerializationRegistry {
    public static final SerializationRegistry GLOBAL = new SerializationRegistry();

    public final AtomicReference state = new AtomicReference(new SerializationRegistryState());

    public KeyParameters parseParameters(ParametersSerialization serialization) throws GeneralSecurityException {
        Object parser = ((SerializationRegistryState) state.get()).parametersParsers
                .get(new ParserIndex(ParametersSerialization.class, (ObjectIdentifier) serialization.objectIdentifier));
        if (parser == null) {
            throw new GeneralSecurityException("No parameters parser registered");
        }
        return (KeyParameters) parser;
    }
}
