// Stand-in for the client of a Google Play services API whose library is not served: the API description (not rebuilt: that library is not served; only the members called; nothing is ever sent to the service).
package BriveVo;

public final class StoreSerializers {
    public static final StoreSerializer standard = new StoreSerializer() { };
}
