/*
 * Callback that receives either a parsed JSONObject or a failure message.
 */
package BriveVo;

import org.json.JSONObject;

public interface JsonCallback
{

    void onJson(JSONObject json);
    
    void onFailure(String message);
}
