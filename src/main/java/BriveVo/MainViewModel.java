package BriveVo;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * View model of the main screen: the events its startup observer reacts to, and whether the
 * screen is resumed.
 */
public final class MainViewModel extends ViewModel {
    public final MutableLiveData events = new MutableLiveData();
    public boolean resumed;
}
