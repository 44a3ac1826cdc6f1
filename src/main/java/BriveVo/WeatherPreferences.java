/*
 * Message with an optional forecast, two byte-string colors and a unit, built around a default
 * instance registered with GeneratedMessageBase when the class loads. dispatch maps framework
 * method codes through StringUtils.getMethodCode to a field description, new instance, builder,
 * default instance or lazily created parser. Each setter sets its own presence bit in bitField0: 1
 * for the forecast, 2 for the primary color, 4 for the secondary color and 8 for the unit.
 */
package BriveVo;

public final class WeatherPreferences extends GeneratedMessageBase {
    private static final WeatherPreferences defaultInstance;
    private int bitField0;
    private ForecastMessage forecast;
    private ByteStringUtils primaryColor;
    private ByteStringUtils secondaryColor;
    private int unit;
    private static volatile MessageParser parser;

    public WeatherPreferences() {
        // Both colors start as ByteStringUtils.EMPTY, and their setters reject null through
        // getClass.
        ByteStringUtils literalByteString = ByteStringUtils.EMPTY;
        this.primaryColor = literalByteString;
        this.secondaryColor = literalByteString;
    }

    @Override
    public final Object dispatch(int method, GeneratedMessageBase arg) {
        // Case 2 hands the field objects, including the unit verifier, to MessageStructInfo2
        // together with the default instance.
        switch (StringUtils.getMethodCode(method)) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", "", "", "", FieldInfoHolder.UNIT_VERIFIER};
                MessageStructInfo2 prepacked = new MessageStructInfo2(this.defaultInstance, "", objects);
                return prepacked;
            case 3:
                return new WeatherPreferences();
            case 4:
                return new WeatherPreferencesBuilder(this.defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                // The parser is built once under the class lock and published through the volatile
                // field.
                MessageParser parser = this.parser;
                if (parser == null) {
                    synchronized (WeatherPreferences.class) {
                        parser = this.parser;
                        if (parser == null) {
                            parser = new InstanceParser(this.defaultInstance);
                            this.parser = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public static WeatherPreferencesBuilder newBuilder() {
        return (WeatherPreferencesBuilder) defaultInstance.newBuilderForType();
    }

    static {
        WeatherPreferences generatedMessageBase = new WeatherPreferences();
        defaultInstance = generatedMessageBase;
        GeneratedMessageBase.registerDefaultInstance(WeatherPreferences.class, generatedMessageBase);
    }

    public final ForecastMessage getForecast() {
        ForecastMessage forecast = this.forecast;
        // An unset forecast reads as ForecastMessage's default instance instead of null.
        return forecast == null ? ForecastMessage.getDefaultInstance() : forecast;
    }

    public final void setForecast(ForecastMessage forecast) {
        this.forecast = forecast;
        this.bitField0 |= 1;
    }

    public final ByteStringUtils getPrimaryColor() {
        return this.primaryColor;
    }

    public final void setPrimaryColor(ByteStringUtils byteString) {
        byteString.getClass();
        this.bitField0 |= 2;
        this.primaryColor = byteString;
    }

    public final ByteStringUtils getSecondaryColor() {
        return this.secondaryColor;
    }

    public final void setSecondaryColor(ByteStringUtils byteString) {
        byteString.getClass();
        this.bitField0 |= 4;
        this.secondaryColor = byteString;
    }

    /**
     * The stored number goes through AppUtils2.forNumber, and a result of 0 becomes 1.
     */
    public final int getUnit() {
        int forNumber = AppUtils2.forNumber(this.unit);
        return forNumber == 0 ? 1 : forNumber;
    }

    public final void setUnit(int unit) {
        // Stores one less than the given value, so setUnit(3) keeps 2 in the field.
        this.unit = unit - 1;
        this.bitField0 |= 8;
    }
}
