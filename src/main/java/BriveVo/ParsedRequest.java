/*
 * Holds a log-upload request: an id, a day count and a list of type names. parse builds one from a
 * JSON object and returns null on any problem, while placeholder returns a fixed instance with
 * days set to -1.
 */
package BriveVo;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ParsedRequest {
    public final String requestId;
    public final int    days;      // 天數
    public final List   types;     // 類型字串清單

    public ParsedRequest(String requestId, int days, List types) {
        this.requestId = requestId;
        this.days = days;
        this.types = types;
    }

    /**
     * This constructor is told apart from the other by its argument order, and it turns a null id
     * into an empty string and a null list into an empty list.
     */
    public ParsedRequest(int days, String requestId, List types){
        this.days = days;
        this.requestId = requestId==null? "" : requestId;
        this.types = types==null? Collections.emptyList() : types;
    }

    /** 從 JSON 解析，失敗回 null */
    public static ParsedRequest parse(JsonElement inRequest) {
        try {
            if (inRequest == null || !(inRequest instanceof JsonObject)) return null;
            JsonObject obj = inRequest.getAsJsonObject();

            Map<String, JsonElement> hashMap = obj.asMap();
            // A missing requestId makes get return null and this call throw, which the catch turns
            // into a null result; an id that fails REQ_PATTERN also gives null.
            String requestId = obj.get("requestId").getAsString();
            if (!LogUploadUtil.REQ_PATTERN.matcher(requestId).matches()) return null;

            int days = 0;
            if(hashMap.containsKey("days")) {
                days = obj.get("days").getAsInt();
            }

            ArrayList<String> tList = new ArrayList<String>();
            if(hashMap.containsKey("types")) {
                JsonElement listJson =  obj.get("types");
                // A types value that is not an array is ignored and leaves the list empty, while
                // an element that cannot be read as a string throws and rejects the whole request.
                if(listJson instanceof JsonArray) {
                    List actionList =  ((JsonArray) hashMap.get("types")).asList();
                    for(Object item: actionList) {
                        tList.add(((JsonElement) item).getAsString());
                    }
                }
            }

            // Negative days are clamped, so -3 becomes 0, and the type list is wrapped as
            // read-only.
            return new ParsedRequest(requestId, Math.max(0, days), Collections.unmodifiableList(tList));
        }catch (Exception e){
            return null;
        }
    }

    public static ParsedRequest placeholder() {
        return new ParsedRequest(-1,"無時間資料", Collections.emptyList());
    }
}
