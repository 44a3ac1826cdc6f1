/*
 * Writes an object with Java serialization to a named file in the directory path that
 * xDir.getCacheDir(context, false) returns, and reads it back by the same name. Both methods
 * swallow every exception, so a failed save is silent and a failed load returns null, the same
 * result a missing file gives.
 */
package com.drameto.knylibrary.io;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class ObjectCache {

    public static void saveToCache(Context mContext, Object ser, String file){
        String fileName = xDir.getCacheDir(mContext, false)  + File.separator + file;
        try {
            FileOutputStream fos = null;
            fos = new FileOutputStream(fileName);
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(ser);
            oos.close();
        } catch (Exception ex) {
        }
    }

    public static Object loadObjectFromCache(Context mContext, String file){
        Object ser = null;
        String fileName = xDir.getCacheDir(mContext, false) + File.separator + file;
        try {
            FileInputStream fis = new FileInputStream(fileName);
            ObjectInputStream ois = new ObjectInputStream(fis);
            ser = ois.readObject();
            ois.close();
        } catch (Exception ex) {
        }
        return ser;
    }

}
