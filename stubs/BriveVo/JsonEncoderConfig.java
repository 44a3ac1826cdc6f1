// Stand-in for the datatransport CCT backend internal JsonDataEncoderBuilder's registered encoders (firebase-encoders-json is not served).
package BriveVo;

import com.google.firebase.encoders.ObjectEncoder;

import java.util.HashMap;
import java.util.Map;

public final class JsonEncoderConfig {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public ObjectEncoder fallbackEncoder;
    public boolean ignoreNulls;
}
