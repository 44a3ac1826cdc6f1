package BriveVo;

import org.json.JSONObject;

// 只用來區分型別的 JSONObject 子類別
public final class JsonPayload extends JSONObject {
}
