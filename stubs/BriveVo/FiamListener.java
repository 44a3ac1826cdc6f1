// Stand-in for the Firebase Analytics connector's in-app-messaging ("fiam") event listener (not rebuilt: the connector library is not served; it keeps the names of the events it saw).
package BriveVo;

import java.util.Set;

public final class FiamListener {
    public LoadOptions options;
    public Set handledEvents;
}
