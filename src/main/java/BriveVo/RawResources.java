package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Raw files the code plays or reads. Each field takes the generated R value; like the other
 * holders, the fields are not final.
 */
public abstract class RawResources {
    public static int knyads_rewarded_card = R.raw.knyads_rewarded_card;
    public static int knyads_rewarded_card_licensed = R.raw.knyads_rewarded_card_licensed;
    public static int none = R.raw.none;
}
