/*
 * Snapshots the device's android.os.Build properties into a plain object and converts it to and
 * from JSON with Gson's streaming reader and writer. Instance fields copy Build values when the
 * object is constructed, and get() then fills BOOTLOADER, RADIO and SERIAL according to the
 * running SDK level, leaving the nested version field null. Reading starts in fromJson, which
 * walks one JSON object and passes each member's int index to fromJsonField, which switches on
 * that index to pick the target field. The inner VERSION class repeats the pattern for
 * Build.VERSION values and is reached through the index 71 branch. Writing goes from toJson to
 * toJsonBody, which emits every field under the same index its reader case uses, so both tables
 * must change together.
 */
package com.drameto.knylibrary.sakura.model;

import android.os.Build;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

import proguard.optimize.gson._GsonUtil;
import proguard.optimize.gson._OptimizedJsonReader;
import proguard.optimize.gson._OptimizedJsonWriter;

/**
 * Every field except TAG is public and mutable, so callers can change a snapshot between get() and
 * serialization.
 */
public class MyBuild {


    /**
     * Private, yet still part of the JSON form: toJsonBody writes it under index 75 and
     * fromJsonField overwrites it from that index, so a parsed instance may hold something other
     * than the simple class name "MyBuild".
     */
    private String TAG = MyBuild.class.getSimpleName();
    /**
     * The name of the underlying board, like "goldfish".
     */
    public String BOARD = Build.BOARD;

    /**
     * The system bootloader version number.
     */
    public String BOOTLOADER = "";

    /**
     * The consumer-visible brand with which the product/hardware will be associated, if any.
     */
    public String BRAND = Build.BRAND;

    /**
     * The name of the instruction set (CPU type + ABI convention) of native code.
     */
    public String CPU_ABI = Build.CPU_ABI;

    /**
     * The name of the second instruction set (CPU type + ABI convention) of native code.
     */
    public String CPU_ABI2 = Build.CPU_ABI2;

    /**
     * The name of the industrial design.
     */
    public String DEVICE = Build.DEVICE;

    /**
     * A build ID string meant for displaying to the user
     */
    public String DISPLAY = Build.DISPLAY;

    /**
     * A string that uniquely identifies this build.  Do not attempt to parse this value.
     */
    public String FINGERPRINT = Build.FINGERPRINT;

    /**
     * The name of the hardware.
     */
    public String HARDWARE = Build.HARDWARE;

    /**
     * The host the build was made on.
     */
    public String HOST = Build.HOST;

    /**
     * Either a changelist number, or a label like "M4-rc20".
     */
    public String ID = Build.ID;

    /**
     * The manufacturer of the product/hardware.
     */
    public String MANUFACTURER = Build.MANUFACTURER;

    /**
     * The end-user-visible name for the end product.
     */
    public String MODEL = Build.MODEL;

    /**
     * The name of the overall product.
     */
    public String PRODUCT = Build.PRODUCT;

    /**
     * The radio firmware version number.
     */
    public String RADIO = "";

    /**
     * Starts empty, like BOOTLOADER and RADIO, and only get() replaces it, on API 9 and later; an
     * instance made with plain new keeps the empty string until JSON index 55 sets it.
     */
    public String SERIAL = "";

    /**
     * Comma-separated tags describing the build, like "unsigned,debug".
     */
    public String TAGS = Build.TAGS;

    /**
     * The type of build, like "user" or "eng".
     */
    public String TYPE = Build.TYPE;

    /**
     * The user the build was made by.
     */
    public String USER = Build.USER;

    /**
     * Defaults to the literal "unknown" and is read and written under index 154 like the other
     * string fields.
     */
    public String UNKNOWN = "unknown";

    /**
     * Null after construction and after get(); only the index 71 branch of fromJsonField assigns
     * it, and toJsonBody hands it, possibly null, to the adapter obtained through _GsonUtil.
     */
    public VERSION version;


    /**
     * Inner rather than static, so each instance belongs to an enclosing MyBuild; its four fields
     * copy Build.VERSION at construction and travel through JSON with the same index scheme as the
     * outer class, using 6, 117, 32 and 127.
     */
    public class VERSION {

        /**
         * The development codename of the build
         */
        public String CODENAME = Build.VERSION.CODENAME;

        /**
         * The internal value used by the underlying source control to represent this build.
         */
        public String INCREMENTAL = Build.VERSION.INCREMENTAL;

        /**
         * The user-visible version string.
         */
        public String RELEASE = Build.VERSION.RELEASE;

        /**
         * The user-visible SDK version of the framework; its possible
         * values are defined in {@link Build.VERSION_CODES}.
         */
        public int SDK_INT = Build.VERSION.SDK_INT;


        /**
         * Consumes one JSON object: beginObject requires the next token to open an object, every
         * member is dispatched to fromJsonField until hasNext reports the end, and endObject
         * consumes the closing brace. Each fromJsonField call must consume the member's whole
         * value, or the loop would misread the next member.
         */
        public void fromJson(Gson gson, JsonReader _reader, _OptimizedJsonReader _optimizedJsonReader)
                throws IOException {
            _reader.beginObject();
            while (_reader.hasNext()) {
                fromJsonField(gson, _reader, _optimizedJsonReader.b(_reader));
            }
            _reader.endObject();
        }


        /**
         * Assigns one member value chosen by index. String fields accept any scalar token:
         * booleans become "true" or "false", while numbers and strings go through nextString, so a
         * JSON 5 for RELEASE is stored as "5" and a JSON null stores null.
         */
        protected void fromJsonField(Gson gson, JsonReader _reader, int _fieldIndex) throws IOException {
            // peek does not consume the token, so the branches below can still read it after this
            // check.
            boolean hasValue = _reader.peek() != JsonToken.NULL;
            switch (_fieldIndex) {
                case 6:
                    if (hasValue) {
                        // nextString rejects a boolean token, hence the separate Boolean.toString
                        // path for true and false.
                        if (_reader.peek() != JsonToken.BOOLEAN) {
                            this.CODENAME = _reader.nextString();
                            return;
                        } else {
                            this.CODENAME = Boolean.toString(_reader.nextBoolean());
                            return;
                        }
                    }
                    this.CODENAME = null;
                    // Clearing the field is not enough; nextNull advances past the null token so
                    // that hasNext and the next member stay aligned.
                    _reader.nextNull();
                    return;
                case 32:
                    if (hasValue) {
                        if (_reader.peek() != JsonToken.BOOLEAN) {
                            this.RELEASE = _reader.nextString();
                            return;
                        } else {
                            this.RELEASE = Boolean.toString(_reader.nextBoolean());
                            return;
                        }
                    }
                    this.RELEASE = null;
                    _reader.nextNull();
                    return;
                case 117:
                    if (hasValue) {
                        if (_reader.peek() != JsonToken.BOOLEAN) {
                            this.INCREMENTAL = _reader.nextString();
                            return;
                        } else {
                            this.INCREMENTAL = Boolean.toString(_reader.nextBoolean());
                            return;
                        }
                    }
                    this.INCREMENTAL = null;
                    _reader.nextNull();
                    return;
                case 127:
                    if (hasValue) {
                        // nextInt also accepts a quoted number such as "30", but text that is not
                        // a whole int, such as 30.5, raises NumberFormatException, which is
                        // rethrown as JsonSyntaxException; a boolean or object token raises
                        // IllegalStateException instead, which is not wrapped.
                        try {
                            this.SDK_INT = _reader.nextInt();
                            return;
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    }
                    // a primitive int keeps its value on null
                    _reader.nextNull();
                    return;
                // Indices that match no field are passed to skipValue, which skips a nested array
                // or object whole, so unknown members leave the loop in fromJson correctly
                // positioned.
                default:
                    _reader.skipValue();
                    return;
            }
        }

        /**
         * Brackets toJsonBody with beginObject and endObject; the body emits member names and
         * values only and relies on this method to have opened the object.
         */
        public void toJson(Gson gson, JsonWriter _writer, _OptimizedJsonWriter _optimizedJsonWriter)
                throws IOException {
            _writer.beginObject();
            toJsonBody(gson, _writer, _optimizedJsonWriter);
            _writer.endObject();
        }


        /**
         * Emits CODENAME, INCREMENTAL, RELEASE and SDK_INT in that order, each preceded by a call
         * carrying the index that the matching fromJsonField case uses. A null string is passed to
         * JsonWriter.value unchanged, so the writer's own settings decide how it appears.
         */
        protected void toJsonBody(Gson gson, JsonWriter _writer, _OptimizedJsonWriter _optimizedJsonWriter)
                throws IOException {
            // the reference checks always pass, so every field is written, nulls included
            if ((Object) this != this.CODENAME) {
                _optimizedJsonWriter.b(_writer, 6);
                _writer.value(this.CODENAME);
            }
            if ((Object) this != this.INCREMENTAL) {
                _optimizedJsonWriter.b(_writer, 117);
                _writer.value(this.INCREMENTAL);
            }
            if ((Object) this != this.RELEASE) {
                _optimizedJsonWriter.b(_writer, 32);
                _writer.value(this.RELEASE);
            }
            // SDK_INT is a primitive and needs no reference check; it is boxed with
            // Integer.valueOf and written as a JSON number.
            _optimizedJsonWriter.b(_writer, 127);
            _writer.value(Integer.valueOf(this.SDK_INT));
        }
    }

    /**
     * Builds a snapshot of the current device, and the SDK checks below decide which of
     * BOOTLOADER, RADIO and SERIAL replace their empty defaults. For example, on API 10 BOOTLOADER
     * comes from Build.BOOTLOADER, RADIO from the Build.RADIO field and SERIAL from Build.SERIAL,
     * while on API 7 all three stay empty. The version field is not populated here.
     */
    public static MyBuild get() {
        OutputStream stream = System.out;
        OutputStreamWriter writer = new OutputStreamWriter(stream);
        try {
            writer.flush();
        } catch (IOException e) {
        }

        // Field initializers run during this constructor call, so BOARD, BRAND, MODEL and the
        // other Build-backed strings are already set before the checks below.
        MyBuild result = new MyBuild();

        // only supported since API 8
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
            result.BOOTLOADER = Build.BOOTLOADER;

            // since API 14
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                result.RADIO = Build.getRadioVersion();
            } else {
                result.RADIO = Build.RADIO;
            }
        }

        // only supported since API 9
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            result.SERIAL = Build.SERIAL;
        }

        return result;
    }


    /**
     * Same object-walking loop as VERSION.fromJson, but members go to the outer fromJsonField, so
     * the nested object under index 71 is read whole within a single member step.
     */
    public void fromJson(Gson gson, JsonReader _reader, _OptimizedJsonReader _optimizedJsonReader)
            throws IOException {
        _reader.beginObject();
        while (_reader.hasNext()) {
            fromJsonField(gson, _reader, _optimizedJsonReader.b(_reader));
        }
        _reader.endObject();
    }


    /**
     * Index 71 is handled first because its value is an object rather than a string. Every other
     * known index maps to one string field with the same scalar rules as VERSION.fromJsonField, so
     * a boolean true for MODEL is stored as "true" and a JSON 42 for ID as "42".
     */
    protected void fromJsonField(Gson gson, JsonReader _reader, int _fieldIndex) throws IOException {
        if (_fieldIndex == 71) {
            if (_reader.peek() != JsonToken.NULL) {
                // The VERSION adapter from gson consumes the entire nested object, so nothing more
                // is read before returning.
                this.version = gson.getAdapter(VERSION.class).read(_reader);
                return;
            }
            // An explicit null replaces any earlier version, and nextNull consumes the token so
            // the enclosing loop continues at the next member.
            this.version = null;
            _reader.nextNull();
            return;
        }
        // Each case repeats one pattern: a boolean becomes its string form, other non-null scalars
        // go through nextString, and null clears the field after consuming the token. A new string
        // field needs a case here and a write with the same index in toJsonBody.
        switch (_fieldIndex) {
            case 0:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.BOARD = _reader.nextString();
                        return;
                    } else {
                        this.BOARD = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.BOARD = null;
                _reader.nextNull();
                return;
            case 4:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.CPU_ABI2 = _reader.nextString();
                        return;
                    } else {
                        this.CPU_ABI2 = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.CPU_ABI2 = null;
                _reader.nextNull();
                return;
            case 14:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.ID = _reader.nextString();
                        return;
                    } else {
                        this.ID = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.ID = null;
                _reader.nextNull();
                return;
            case 18:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.TYPE = _reader.nextString();
                        return;
                    } else {
                        this.TYPE = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.TYPE = null;
                _reader.nextNull();
                return;
            case 42:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.TAGS = _reader.nextString();
                        return;
                    } else {
                        this.TAGS = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.TAGS = null;
                _reader.nextNull();
                return;
            case 55:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.SERIAL = _reader.nextString();
                        return;
                    } else {
                        this.SERIAL = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.SERIAL = null;
                _reader.nextNull();
                return;
            case 63:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.MODEL = _reader.nextString();
                        return;
                    } else {
                        this.MODEL = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.MODEL = null;
                _reader.nextNull();
                return;
            case 65:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.MANUFACTURER = _reader.nextString();
                        return;
                    } else {
                        this.MANUFACTURER = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.MANUFACTURER = null;
                _reader.nextNull();
                return;
            case 69:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.HARDWARE = _reader.nextString();
                        return;
                    } else {
                        this.HARDWARE = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.HARDWARE = null;
                _reader.nextNull();
                return;
            case 73:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.RADIO = _reader.nextString();
                        return;
                    } else {
                        this.RADIO = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.RADIO = null;
                _reader.nextNull();
                return;
            case 75:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.TAG = _reader.nextString();
                        return;
                    } else {
                        this.TAG = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.TAG = null;
                _reader.nextNull();
                return;
            case 81:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.HOST = _reader.nextString();
                        return;
                    } else {
                        this.HOST = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.HOST = null;
                _reader.nextNull();
                return;
            case 84:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.CPU_ABI = _reader.nextString();
                        return;
                    } else {
                        this.CPU_ABI = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.CPU_ABI = null;
                _reader.nextNull();
                return;
            case 86:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.FINGERPRINT = _reader.nextString();
                        return;
                    } else {
                        this.FINGERPRINT = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.FINGERPRINT = null;
                _reader.nextNull();
                return;
            case 87:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.PRODUCT = _reader.nextString();
                        return;
                    } else {
                        this.PRODUCT = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.PRODUCT = null;
                _reader.nextNull();
                return;
            case 96:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.DEVICE = _reader.nextString();
                        return;
                    } else {
                        this.DEVICE = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.DEVICE = null;
                _reader.nextNull();
                return;
            case 99:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.BRAND = _reader.nextString();
                        return;
                    } else {
                        this.BRAND = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.BRAND = null;
                _reader.nextNull();
                return;
            case 112:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.BOOTLOADER = _reader.nextString();
                        return;
                    } else {
                        this.BOOTLOADER = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.BOOTLOADER = null;
                _reader.nextNull();
                return;
            case 129:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.DISPLAY = _reader.nextString();
                        return;
                    } else {
                        this.DISPLAY = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.DISPLAY = null;
                _reader.nextNull();
                return;
            case 144:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.USER = _reader.nextString();
                        return;
                    } else {
                        this.USER = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.USER = null;
                _reader.nextNull();
                return;
            case 154:
                if (_reader.peek() != JsonToken.NULL) {
                    if (_reader.peek() != JsonToken.BOOLEAN) {
                        this.UNKNOWN = _reader.nextString();
                        return;
                    } else {
                        this.UNKNOWN = Boolean.toString(_reader.nextBoolean());
                        return;
                    }
                }
                this.UNKNOWN = null;
                _reader.nextNull();
                return;
            // Unrecognised indices are skipped rather than failing, so a field written by
            // toJsonBody without a case here would keep its constructor default after a round
            // trip.
            default:
                _reader.skipValue();
                return;
        }
    }

    /**
     * Writes one JSON object around toJsonBody and passes the same _optimizedJsonWriter through
     * unchanged.
     */
    public void toJson(Gson gson, JsonWriter _writer, _OptimizedJsonWriter _optimizedJsonWriter)
            throws IOException {
        _writer.beginObject();
        toJsonBody(gson, _writer, _optimizedJsonWriter);
        _writer.endObject();
    }


    /**
     * Writes TAG first, then the remaining fields in declaration order, ending with UNKNOWN and
     * version; each value follows a call to _optimizedJsonWriter with that field's index, which
     * matches the index of its case in fromJsonField. Null strings are passed straight to
     * JsonWriter.value.
     */
    protected void toJsonBody(Gson gson, JsonWriter _writer, _OptimizedJsonWriter _optimizedJsonWriter)
            throws IOException {
        // the reference checks always pass, so every field is written, nulls included
        if ((Object) this != this.TAG) {
            _optimizedJsonWriter.b(_writer, 75);
            _writer.value(this.TAG);
        }
        if ((Object) this != this.BOARD) {
            _optimizedJsonWriter.b(_writer, 0);
            _writer.value(this.BOARD);
        }
        if ((Object) this != this.BOOTLOADER) {
            _optimizedJsonWriter.b(_writer, 112);
            _writer.value(this.BOOTLOADER);
        }
        if ((Object) this != this.BRAND) {
            _optimizedJsonWriter.b(_writer, 99);
            _writer.value(this.BRAND);
        }
        if ((Object) this != this.CPU_ABI) {
            _optimizedJsonWriter.b(_writer, 84);
            _writer.value(this.CPU_ABI);
        }
        if ((Object) this != this.CPU_ABI2) {
            _optimizedJsonWriter.b(_writer, 4);
            _writer.value(this.CPU_ABI2);
        }
        if ((Object) this != this.DEVICE) {
            _optimizedJsonWriter.b(_writer, 96);
            _writer.value(this.DEVICE);
        }
        if ((Object) this != this.DISPLAY) {
            _optimizedJsonWriter.b(_writer, 129);
            _writer.value(this.DISPLAY);
        }
        if ((Object) this != this.FINGERPRINT) {
            _optimizedJsonWriter.b(_writer, 86);
            _writer.value(this.FINGERPRINT);
        }
        if ((Object) this != this.HARDWARE) {
            _optimizedJsonWriter.b(_writer, 69);
            _writer.value(this.HARDWARE);
        }
        if ((Object) this != this.HOST) {
            _optimizedJsonWriter.b(_writer, 81);
            _writer.value(this.HOST);
        }
        if ((Object) this != this.ID) {
            _optimizedJsonWriter.b(_writer, 14);
            _writer.value(this.ID);
        }
        if ((Object) this != this.MANUFACTURER) {
            _optimizedJsonWriter.b(_writer, 65);
            _writer.value(this.MANUFACTURER);
        }
        if ((Object) this != this.MODEL) {
            _optimizedJsonWriter.b(_writer, 63);
            _writer.value(this.MODEL);
        }
        if ((Object) this != this.PRODUCT) {
            _optimizedJsonWriter.b(_writer, 87);
            _writer.value(this.PRODUCT);
        }
        if ((Object) this != this.RADIO) {
            _optimizedJsonWriter.b(_writer, 73);
            _writer.value(this.RADIO);
        }
        if ((Object) this != this.SERIAL) {
            _optimizedJsonWriter.b(_writer, 55);
            _writer.value(this.SERIAL);
        }
        if ((Object) this != this.TAGS) {
            _optimizedJsonWriter.b(_writer, 42);
            _writer.value(this.TAGS);
        }
        if ((Object) this != this.TYPE) {
            _optimizedJsonWriter.b(_writer, 18);
            _writer.value(this.TYPE);
        }
        if ((Object) this != this.USER) {
            _optimizedJsonWriter.b(_writer, 144);
            _writer.value(this.USER);
        }
        if ((Object) this != this.UNKNOWN) {
            _optimizedJsonWriter.b(_writer, 154);
            _writer.value(this.UNKNOWN);
        }
        if ((Object) this != this.version) {
            _optimizedJsonWriter.b(_writer, 71);
            // The adapter comes through _GsonUtil from gson, VERSION.class and the current value,
            // which is null for instances from get(); it then writes this.version, the counterpart
            // of the gson.getAdapter read at index 71.
            _GsonUtil
                    .getTypeAdapter(gson, VERSION.class, this.version)
                    .write(_writer, this.version);
        }
    }
}
