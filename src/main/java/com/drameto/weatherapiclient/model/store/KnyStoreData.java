/*
 * Top-level store configuration read by Gson. It holds a product map keyed by string, two product
 * id lists and a Donate block.
 */
package com.drameto.weatherapiclient.model.store;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

public class KnyStoreData implements Serializable {

    @SerializedName("Inventory")
    HashMap<String, InventoryItem> inventory;

    /**
     * Read from the JSON key AdUnlockProductIt, which differs from the field name. The getter for
     * it is getAdUnlockProductIdList.
     */
    @SerializedName("AdUnlockProductIt")
    ArrayList<String> AdUnlockProductId;

    @SerializedName("EEWSpeedProductId")
    ArrayList<String> EEWSpeedProductId;

    @SerializedName("Donate")
    Donate donate;


    public KnyStoreData() {

    }

    public ArrayList<String> getAdUnlockProductIdList() {
        return AdUnlockProductId;
    }

    public void setAdUnlockProductId(ArrayList<String> adUnlockProductId) {
        AdUnlockProductId = adUnlockProductId;
    }

    public Donate getDonate() {
        return donate;
    }

    public void setDonate(Donate donate) {
        this.donate = donate;
    }

    public HashMap<String, InventoryItem> getInventory() {
        return inventory;
    }

    public void setInventory(HashMap<String, InventoryItem> inventory) {
        this.inventory = inventory;
    }

}
