/*
 * Declares six binder calls for clearcut logging, each able to throw RemoteException.
 * GassClearcutProxy implements them as numbered transactions.
 */
package BriveVo;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

public interface GassClearcutLogger extends IInterface {
    void logEvent(IObjectWrapper context, String logSource) throws RemoteException;

    void disconnect() throws RemoteException;

    void flushBatch() throws RemoteException;

    void writePayload(byte[] payload) throws RemoteException;

    void setEventCode(int eventCode) throws RemoteException;

    void setPriority(int priority) throws RemoteException;
}
