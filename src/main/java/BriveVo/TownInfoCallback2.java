package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * Callback for town info.
 */
public interface TownInfoCallback2 {

    /**
     * Single-method callback that receives a TownInfo.
     */
    void onTownInfo(TownInfo townInfo);
}
