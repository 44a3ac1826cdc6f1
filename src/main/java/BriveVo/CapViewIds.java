package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class CapViewIds {
    public static int debug_url = R.id.debug_url;
    public static int description = R.id.description;
    public static int expires = R.id.expires;
    public static int headline = R.id.headline;
    public static int instruction = R.id.instruction;
    public static int senderName = R.id.senderName;
    public static int sent = R.id.sent;
}
