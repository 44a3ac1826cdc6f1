// Stand-in for the state of Tink's global serialization registry (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls). No parsers are registered.
package BriveVo;

import java.util.HashMap;
import java.util.Map;

public final class SerializationRegistryState {
    public final Map parametersParsers = new HashMap();
}
