package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

/**
 * Bus event of the older main screen: the device's location resolved to a town; shown while the
 * location follows the device.
 */
public final class TownChangedEvent {
    public final TownInfo town;

    public TownChangedEvent(TownInfo town) {
        this.town = town;
    }
}
