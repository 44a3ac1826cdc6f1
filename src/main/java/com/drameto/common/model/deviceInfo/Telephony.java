/*
 * Takes a snapshot of telephony and SIM state from the system TelephonyManager when the object is
 * built, and stores it in public fields that Gson can serialize under the same names. Every read
 * except the last sits in its own try. A call that throws, for example for lack of a permission,
 * leaves only its field at the default of 0, false or null, and the remaining reads continue.
 * Nothing reads the fields back afterward; the object is a plain data record.
 */
package com.drameto.common.model.deviceInfo;

import com.google.gson.annotations.SerializedName;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import java.io.Serializable;

public class Telephony implements Serializable {


    /**
     * Each field is named after the TelephonyManager method that fills it, and the JSON keys
     * repeat those names.
     */
    @SerializedName( "getDataState" ) public int getDataState;
    @SerializedName( "getManufacturerCode" ) public String getManufacturerCode;
    @SerializedName( "getNetworkCountryIso" ) public String getNetworkCountryIso;
    @SerializedName( "getNetworkOperator" ) public String getNetworkOperator;
    @SerializedName( "getNetworkOperatorName" ) public String getNetworkOperatorName;
    @SerializedName( "getNetworkSpecifier" ) public String getNetworkSpecifier;
    @SerializedName( "getNetworkType" ) public int getNetworkType;
    @SerializedName( "getPhoneCount" ) public int getPhoneCount;
    @SerializedName( "getPhoneType" ) public int getPhoneType;
    @SerializedName( "getSimCarrierId" ) public int getSimCarrierId;
    @SerializedName( "getSimCarrierIdName" ) public String getSimCarrierIdName;
    @SerializedName( "getSimCountryIso" ) public String getSimCountryIso;
    @SerializedName( "getSimOperator" ) public String getSimOperator;
    @SerializedName( "getSimOperatorName" ) public String getSimOperatorName;
    @SerializedName( "getSimSpecificCarrierId" ) public int getSimSpecificCarrierId;
    @SerializedName( "getSimSpecificCarrierIdName" ) public String getSimSpecificCarrierIdName;
    @SerializedName( "getSimState" ) public int getSimState;
    @SerializedName( "getTypeAllocationCode" ) public String getTypeAllocationCode;
    @SerializedName( "hasCarrierPrivileges" ) public boolean hasCarrierPrivileges;
    @SerializedName( "hasIccCard" ) public boolean hasIccCard;
    @SerializedName( "isConcurrentVoiceAndDataSupported" ) public boolean isConcurrentVoiceAndDataSupported;
    @SerializedName( "isDataEnabled" ) public boolean isDataEnabled;
    @SerializedName( "isDataRoamingEnabled" ) public boolean isDataRoamingEnabled;
    @SerializedName( "isHearingAidCompatibilitySupported" ) public boolean isHearingAidCompatibilitySupported;
    /**
     * These explicit false initializers match the language default, so the five flags read false
     * when their call fails or is skipped.
     */
    @SerializedName( "isNetworkRoaming" ) public boolean isNetworkRoaming = false;
    @SerializedName( "isRttSupported" ) public boolean isRttSupported = false;
    @SerializedName( "isSmsCapable" ) public boolean isSmsCapable = false;
    @SerializedName( "isVoiceCapable" ) public boolean isVoiceCapable = false;
    @SerializedName( "isWorldPhone" ) public boolean isWorldPhone = false;

    @SuppressLint("NewApi")
    public Telephony(Context context){

        // SDK_INT is read once and compared against 28 and 29 below, to skip calls those levels
        // lack. A skipped field keeps its default.
        int SDK_INT = Build.VERSION.SDK_INT;

        try {
            // If getSystemService returns null, each guarded call throws a NullPointerException
            // that its own catch absorbs. The unguarded isWorldPhone call then reaches the outer
            // catch, and every field stays at its default.
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            try { getDataState = tm.getDataState(); } catch (Exception e){}
            try { if(SDK_INT>=29) getManufacturerCode = tm.getManufacturerCode(); } catch (Exception e){}
            try { getNetworkCountryIso = tm.getNetworkCountryIso(); } catch (Exception e){}
            try { getNetworkOperator = tm.getNetworkOperator(); } catch (Exception e){}
            try { getNetworkOperatorName = tm.getNetworkOperatorName(); } catch (Exception e){}


            try { getNetworkSpecifier = tm.getNetworkSpecifier();  } catch (Exception e){}
            try { getNetworkType = tm.getNetworkType(); } catch (Exception e){}
            try { getPhoneCount = tm.getPhoneCount(); } catch (Exception e){}
            try { getPhoneType = tm.getPhoneType(); } catch (Exception e){}
            try { if(SDK_INT>=28) getSimCarrierId = tm.getSimCarrierId(); } catch (Exception e){}
            // String.valueOf turns a null carrier name into the text "null" instead of a null
            // field, so a device without a carrier name serializes "null" here. Below API 28 the
            // field stays null.
            try { if(SDK_INT>=28) getSimCarrierIdName = String.valueOf(tm.getSimCarrierIdName()); } catch (Exception e){}
            try { getSimCountryIso = tm.getSimCountryIso(); } catch (Exception e){}
            try { getSimOperator = tm.getSimOperator(); } catch (Exception e){}
            try { getSimOperatorName = tm.getSimOperatorName(); } catch (Exception e){}
            try { if(SDK_INT>=29) getSimSpecificCarrierId = tm.getSimSpecificCarrierId(); } catch (Exception e){}
            // Same conversion as the carrier name above, but gated at API 29.
            try { if(SDK_INT>=29) getSimSpecificCarrierIdName = String.valueOf(tm.getSimSpecificCarrierIdName()); } catch (Exception e){}
            try { getSimState = tm.getSimState(); } catch (Exception e){}
            try { if(SDK_INT>=29) getTypeAllocationCode = tm.getTypeAllocationCode(); } catch (Exception e){}
            try { hasCarrierPrivileges = tm.hasCarrierPrivileges(); } catch (Exception e){}
            try { hasIccCard = tm.hasIccCard(); } catch (Exception e){}
            try { isConcurrentVoiceAndDataSupported = tm.isConcurrentVoiceAndDataSupported(); } catch (Exception e){}
            try { isDataEnabled = tm.isDataEnabled(); } catch (Exception e){}
            try { if(SDK_INT>=29) isDataRoamingEnabled = tm.isDataRoamingEnabled(); } catch (Exception e){}
            try { isHearingAidCompatibilitySupported = tm.isHearingAidCompatibilitySupported();} catch (Exception e){}
            try { isNetworkRoaming = tm.isNetworkRoaming();} catch (Exception e){}
            try { if(SDK_INT>=29) isRttSupported = tm.isRttSupported();} catch (Exception e){}
            try { isSmsCapable = tm.isSmsCapable();} catch (Exception e){}
            try { isVoiceCapable = tm.isVoiceCapable();} catch (Exception e){}
            // This last read has no inner try, so a throw here goes to the outer catch. Because it
            // runs last, every earlier field is already set by then.
            isWorldPhone = tm.isWorldPhone();
        } catch (Exception e){}

    }


}
