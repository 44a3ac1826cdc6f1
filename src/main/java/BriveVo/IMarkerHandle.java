package BriveVo;

import android.os.IInterface;

/**
 * The remote side of a map marker (the maps service's marker delegate). Marker4 talks to it
 * through BinderStubProxy, one transaction code per call.
 */
public interface IMarkerHandle extends IInterface {
}
