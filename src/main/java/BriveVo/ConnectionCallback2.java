/*
 * Completes a binder connection for a shared ConnectionState. A failure goes to the state's
 * failure listener and records the error code and time on the state. A success is accepted only
 * after the binder's descriptor matches the expected one, asInterface yields an interface and a
 * state check passes; then the result listener gets the connection hint.
 */
package BriveVo;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionCallback2 extends ConnectionBase {
   public final ConnectionState client;
   public final IBinder binder;

   public ConnectionCallback2(ConnectionState mService, int code, IBinder binder, Bundle bundle) {
      super(mService, code, bundle);
      client = mService;
      this.binder = binder;
   }

   @Override
   public final void onConnectionFailed(ConnectionResult connectionResult) {
      ConnectionState client = this.client;
      ConnectionFailedListener2 failedListener = client.failedListener;
      if (failedListener != null) {
         failedListener.onConnectionFailed(connectionResult);
      }

      client.errorCode = connectionResult.lIII;
      client.lastErrorTime = System.currentTimeMillis();
   }

   @Override
   public final boolean verifyAndConnect() {
      IBinder binder;
      ConnectionState mService;
      IInterface service;
      String descriptor;
      Bundle connectionHint;
      label30: {
         binder = this.binder;


         try {
            ByteEncoder.checkBinder(binder);
            descriptor = binder.getInterfaceDescriptor();
         } catch (RemoteException remoteException) {
            break label30;
         }

         mService = this.client;
         if (!mService.getExpectedDescriptor().equals(descriptor)) {
             int expected = mService.getExpectedDescriptor().length();
             int actual = String.valueOf(descriptor).length();
            StringBuilder message = new StringBuilder(expected + 34 + actual);
            return false;
         } else {
            service = mService.asInterface(binder);
            if (service != null) {
               if (mService.matchesState(2, 4, service) || mService.matchesState(3, 4, service)) {
                  // Cleared before the listener runs, so code reached from onResult already sees
                  // no pending request.
                  mService.pendingRequest = null;
                  connectionHint = mService.getConnectionHint();
                  ResultListener connectedListener = client.resultListener;
                  if (connectedListener != null) {
                     connectedListener.onResult(connectionHint);
                  }

                  return true;
               }

               return false;
            }

            return false;
         }
      }

      return false;
   }
}
