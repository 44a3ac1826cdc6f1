/*
 * Starts, stops, binds and checks SakuraService from a given Context. startService uses
 * startForegroundService on Android O and later, which pairs with the startForeground call the
 * service makes in onCreate. isServiceRunning scans ActivityManager's running services for
 * SakuraService's class name. Start, stop, bind, unbind and the running check catch their
 * exceptions, so a failure shows only as no effect or a false result.
 */
package com.drameto.TaiwanWeatherInformation.service;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;

import java.util.List;

public class SakuraServiceHelper {
    private static final String logTag = SakuraServiceHelper.class.getSimpleName();
    private Context context;
    private ServiceConnection serviceConnection;
    private Intent serviceIntent;
    /**
     * While this is null, startDetectHereLocation returns without doing anything.
     */
    private SakuraService service;

    public SakuraServiceHelper(Context c){
        context = c;
        // An explicit intent naming SakuraService, reused by start, stop and bind.
        serviceIntent = new Intent(context, SakuraService.class);
        serviceConnection = null;
    }

    public SakuraServiceHelper(final Context c, final OnServiceConnectedListener listener) {
        context = c;
        serviceIntent = new Intent(context, SakuraService.class);
    }
    public void startService(){
        try {
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
                context.startForegroundService(serviceIntent);
            }else{
                context.startService(serviceIntent);
            }
        }catch (Throwable ignored){
        }
    }
    public void stopService(){
        try{
            context.stopService(serviceIntent);
        }catch (Exception ignored){}
    }
    public static boolean isServiceRunning(Context context){
        try {
            boolean serviceRunning = false;
            ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Integer.MAX_VALUE puts no limit on the list; from Android O this call returns only
            // the caller's own services, which still covers SakuraService.
            List<ActivityManager.RunningServiceInfo> runningServiceInfoList = manager.getRunningServices(Integer.MAX_VALUE);
            String searchClassName = SakuraService.class.getName();
            for (ActivityManager.RunningServiceInfo runningServiceInfo : runningServiceInfoList) {
                if (searchClassName.equals(runningServiceInfo.service.getClassName())) {
                    serviceRunning = true;
                    break;
                }
            }
            return serviceRunning;
        }catch (Exception ignored){
            return false;
        }
    }
    public void unbindService(){
        try{
            // Unbinding is only attempted when a connection exists; otherwise the call does
            // nothing.
            if(serviceConnection != null) context.unbindService(serviceConnection);
        }catch (Exception ignored){}
    }
    public void bindService(){
        try{
            if(serviceConnection != null){
                // BIND_AUTO_CREATE creates the service if it is not already running.
                context.bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
            }
        }catch (Exception ignored){}
    }

    public void startDetectHereLocation() {
        if(service==null) return;
        service.startDetectHereLocation();
    }

    /**
     * Callbacks for handing a connected SakuraService to the caller and reporting disconnection.
     */
    public interface OnServiceConnectedListener{
        void onServiceConnected(SakuraService service);
        void onServiceDisconnected();
    }
}
