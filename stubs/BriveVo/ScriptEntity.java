// Stand-in for the Google Analytics (measurement) SDK internal tag-script entity message (not rebuilt: that SDK's internals are not served; only the members called).
package BriveVo;

import java.util.Collections;
import java.util.List;

/**
 * One entity of a tag script: typeCode 2 string, 3 number, 4 boolean, 5 function call (its name
 * and argument entities). Absent values are null.
 */
public final class ScriptEntity {
    public final int typeCode;
    public final String stringValue;
    public final Double numberValue;
    public final Boolean booleanValue;
    public final String functionName;
    public final List<ScriptEntity> arguments;

    public ScriptEntity(int typeCode, String stringValue, Double numberValue, Boolean booleanValue, String functionName, List<ScriptEntity> arguments) {
        this.typeCode = typeCode;
        this.stringValue = stringValue;
        this.numberValue = numberValue;
        this.booleanValue = booleanValue;
        this.functionName = functionName;
        this.arguments = arguments == null ? Collections.<ScriptEntity>emptyList() : arguments;
    }

    public int typeCode() { return typeCode; }
    public boolean hasStringValue() { return stringValue != null; }
    public String stringValue() { return stringValue; }
    public boolean hasNumberValue() { return numberValue != null; }
    public Double numberValue() { return numberValue; }
    public boolean hasBooleanValue() { return booleanValue != null; }
    public Boolean booleanValue() { return booleanValue; }
    public String functionName() { return functionName; }
    public List<ScriptEntity> arguments() { return arguments; }
}
