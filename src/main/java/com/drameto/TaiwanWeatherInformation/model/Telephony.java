/*
 * Takes a one-time snapshot of TelephonyManager state. The constructor calls each query method
 * once and stores the result in a field named after that method, under the same Gson key. Each
 * call has its own try, so a call that throws an Exception (for instance, when a permission is
 * missing) leaves its field at the Java default, and the next call still runs. Integer results are
 * stored as raw TelephonyManager constants, not mapped to names.
 */
package com.drameto.TaiwanWeatherInformation.model;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import java.io.Serializable;

public class Telephony implements Serializable {
    @SerializedName("getDataState")
    public int getDataState;
    @SerializedName("getManufacturerCode")
    public String getManufacturerCode;
    @SerializedName("getNetworkCountryIso")
    public String getNetworkCountryIso;
    @SerializedName("getNetworkOperator")
    public String getNetworkOperator;
    @SerializedName("getNetworkOperatorName")
    public String getNetworkOperatorName;
    @SerializedName("getNetworkSpecifier")
    public String getNetworkSpecifier;
    @SerializedName("getNetworkType")
    public int getNetworkType;
    @SerializedName("getPhoneCount")
    public int getPhoneCount;
    @SerializedName("getPhoneType")
    public int getPhoneType;
    @SerializedName("getSimCarrierId")
    public int getSimCarrierId;
    @SerializedName("getSimCarrierIdName")
    public String getSimCarrierIdName;
    @SerializedName("getSimCountryIso")
    public String getSimCountryIso;
    @SerializedName("getSimOperator")
    public String getSimOperator;
    @SerializedName("getSimOperatorName")
    public String getSimOperatorName;
    @SerializedName("getSimSpecificCarrierId")
    public int getSimSpecificCarrierId;
    @SerializedName("getSimSpecificCarrierIdName")
    public String getSimSpecificCarrierIdName;
    @SerializedName("getSimState")
    public int getSimState;
    @SerializedName("getTypeAllocationCode")
    public String getTypeAllocationCode;
    @SerializedName("hasCarrierPrivileges")
    public boolean hasCarrierPrivileges;
    @SerializedName("hasIccCard")
    public boolean hasIccCard;
    @SerializedName("isConcurrentVoiceAndDataSupported")
    public boolean isConcurrentVoiceAndDataSupported;
    @SerializedName("isDataEnabled")
    public boolean isDataEnabled;
    @SerializedName("isDataRoamingEnabled")
    public boolean isDataRoamingEnabled;
    @SerializedName("isHearingAidCompatibilitySupported")
    public boolean isHearingAidCompatibilitySupported;

    /**
     * The explicit false here is the value Java would give these booleans anyway, so it changes
     * nothing when a read fails.
     */
    @SerializedName("isNetworkRoaming")
    public boolean isNetworkRoaming = false;
    @SerializedName("isRttSupported")
    public boolean isRttSupported = false;
    @SerializedName("isSmsCapable")
    public boolean isSmsCapable = false;
    @SerializedName("isVoiceCapable")
    public boolean isVoiceCapable = false;
    @SerializedName("isWorldPhone")
    public boolean isWorldPhone = false;

    public Telephony(Context context) {
        try {
            // If the manager is null, every call below throws NullPointerException, which is
            // caught each time, so all fields keep their defaults.
            android.telephony.TelephonyManager telephonyManager = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            try {
                // Stores the raw data-connection state code, one of TelephonyManager's DATA_
                // constants such as DATA_CONNECTED.
                this.getDataState =             telephonyManager.getDataState();
            } catch (Exception ignored) {
            }
            try {
                this.getManufacturerCode =             telephonyManager.getManufacturerCode();
            } catch (Exception ignored) {
            }
            try {
                this.getNetworkCountryIso =             telephonyManager.getNetworkCountryIso();
            } catch (Exception ignored) {
            }
            try {
                // getNetworkOperator gives the MCC and MNC run together as digits, while
                // getNetworkOperatorName gives the display name.
                this.getNetworkOperator =             telephonyManager.getNetworkOperator();
            } catch (Exception ignored) {
            }
            try {
                this.getNetworkOperatorName =             telephonyManager.getNetworkOperatorName();
            } catch (Exception ignored) {
            }
            try {
                this.getNetworkSpecifier =             telephonyManager.getNetworkSpecifier();
            } catch (Exception ignored) {
            }
            try {
                // The network type is an int code such as NETWORK_TYPE_LTE, kept as the number.
                this.getNetworkType =             telephonyManager.getNetworkType();
            } catch (Exception ignored) {
            }
            try {
                // The phone count is the number of phones the device reports, for example 2 on a
                // dual-SIM handset.
                this.getPhoneCount =             telephonyManager.getPhoneCount();
            } catch (Exception ignored) {
            }
            try {
                this.getPhoneType =             telephonyManager.getPhoneType();
            } catch (Exception ignored) {
            }
            try {
                this.getSimCarrierId =             telephonyManager.getSimCarrierId();
            } catch (Exception ignored) {
            }
            try {
                // getSimCarrierIdName returns a CharSequence. String.valueOf turns it into a
                // String, and a null name becomes the four-letter text "null" rather than a null
                // field.
                this.getSimCarrierIdName =             String.valueOf(telephonyManager.getSimCarrierIdName());
            } catch (Exception ignored) {
            }
            try {
                this.getSimCountryIso =             telephonyManager.getSimCountryIso();
            } catch (Exception ignored) {
            }
            try {
                // The SIM's MCC and MNC, which can differ from getNetworkOperator while roaming.
                this.getSimOperator =             telephonyManager.getSimOperator();
            } catch (Exception ignored) {
            }
            try {
                this.getSimOperatorName =             telephonyManager.getSimOperatorName();
            } catch (Exception ignored) {
            }
            try {
                this.getSimSpecificCarrierId =             telephonyManager.getSimSpecificCarrierId();
            } catch (Exception ignored) {
            }
            try {
                // Same conversion as above, so a missing name is stored as the text "null".
                this.getSimSpecificCarrierIdName =             String.valueOf(telephonyManager.getSimSpecificCarrierIdName());
            } catch (Exception ignored) {
            }
            try {
                // The SIM state is an int code such as SIM_STATE_READY.
                this.getSimState =             telephonyManager.getSimState();
            } catch (Exception ignored) {
            }
            try {
                // The type allocation code is the leading eight digits of the IMEI; it names the
                // device model rather than the single handset.
                this.getTypeAllocationCode =             telephonyManager.getTypeAllocationCode();
            } catch (Exception ignored) {
            }
            try {
                // True only when the calling app holds carrier privileges; otherwise false.
                this.hasCarrierPrivileges = telephonyManager.hasCarrierPrivileges() ;
            } catch (Exception ignored) {
            }
            try {
                this.hasIccCard =             telephonyManager.hasIccCard();
            } catch (Exception ignored) {
            }
            try {
                this.isConcurrentVoiceAndDataSupported =             telephonyManager.isConcurrentVoiceAndDataSupported();
            } catch (Exception ignored) {
            }
            try {
                this.isDataEnabled =             telephonyManager.isDataEnabled();
            } catch (Exception ignored) {
            }
            try {
                this.isDataRoamingEnabled =             telephonyManager.isDataRoamingEnabled();
            } catch (Exception ignored) {
            }
            try {
                this.isHearingAidCompatibilitySupported =             telephonyManager.isHearingAidCompatibilitySupported();
            } catch (Exception ignored) {
            }
            try {
                // isNetworkRoaming reports whether the device is roaming on its current network,
                // while isDataRoamingEnabled above is the user's data-roaming setting.
                this.isNetworkRoaming = telephonyManager.isNetworkRoaming();
            } catch (Exception ignored) {
            }
            try {
                this.isRttSupported = telephonyManager.isRttSupported();
            } catch (Exception ignored) {
            }
            try {
                this.isSmsCapable = telephonyManager.isSmsCapable();
            } catch (Exception ignored) {
            }
            try {
                this.isVoiceCapable = telephonyManager.isVoiceCapable();
            } catch (Exception ignored) {
            }
            // Unlike the calls above, this one has no try of its own. If it throws, the outer
            // catch takes it, and because it is the last step, every earlier field is already set.
            this.isWorldPhone = telephonyManager.isWorldPhone();
        } catch (Exception ignored) {
        }
    }
}
