package BriveVo;

import java.io.IOException;

/**
 * Writes a LocationRecord as name, code, then address. Any other LocationInfo type fails the cast.
 */
public final class LocationEncoder implements EntityEncoder {
    public static final FieldKey ADDRESS_KEY;
    public static final FieldKey CODE_KEY;
    public static final LocationEncoder INSTANCE = new LocationEncoder();
    public static final FieldKey NAME_KEY;

    static {
        NAME_KEY = FieldKey.of("name");
        CODE_KEY = FieldKey.of("code");
        ADDRESS_KEY = FieldKey.of("address");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LocationInfo locationInfo = (LocationInfo) obj;
        FieldWriter fieldWriter = (FieldWriter) obj2;
        String name = ((LocationRecord) locationInfo).name;
        fieldWriter.add(NAME_KEY, name);
        LocationRecord locationRecord = (LocationRecord) locationInfo;
        String code = locationRecord.code;
        fieldWriter.add(CODE_KEY, code);
        // address goes through addObject, unlike the two string fields.
        fieldWriter.addObject(ADDRESS_KEY, locationRecord.address);
    }
}
