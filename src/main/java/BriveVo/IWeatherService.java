package BriveVo;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * The remote service WeatherServiceProxy talks to: status checks answered with an int code and
 * requests answered with a Bundle (a null Bundle when the service sends none).
 */
public interface IWeatherService extends IInterface {
    int getStatus(int transactionCode, String code, String param1) throws RemoteException;

    int setStatus(int transactionCode, String code, String param1, Bundle extras) throws RemoteException;

    Bundle fetchBundle(String code, Bundle bundle, String param2) throws RemoteException;

    Bundle queryBundle(String code, Bundle bundle, String param2) throws RemoteException;

    Bundle getInfo(String value0, String code, String param2) throws RemoteException;

    Bundle requestInfo(int transactionCode, String value0, String code, String param2, Bundle bundle) throws RemoteException;

    Bundle fetchSummary(String value0, String code, String param2) throws RemoteException;

    Bundle fetchDetail(int transactionCode, String value0, String code, String param2, Bundle bundle) throws RemoteException;

    Bundle fetchPair(int transactionCode, String value0, String code, Bundle bundle, Bundle bundle2) throws RemoteException;

    /** One-way: the service answers later through callback. */
    void register(String value0, Bundle bundle, WeatherCallback callback);
}
