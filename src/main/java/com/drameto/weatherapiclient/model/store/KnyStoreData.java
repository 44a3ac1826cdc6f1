package com.drameto.weatherapiclient.model.store;

import BriveVo.JsonKey;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Store configuration. Every field starts null, so each getter can return null until the field is
 * set.
 */
public class KnyStoreData implements Serializable {

    @JsonKey("Inventory")
    HashMap<String, InventoryItem> inventory;

    @JsonKey("AdUnlockProductIt")
    ArrayList<String> AdUnlockProductId;

    /**
     * EEWSpeedProductId has no getter or setter here, so only code in this package can read it.
     */
    @JsonKey("EEWSpeedProductId")
    ArrayList<String> EEWSpeedProductId;

    @JsonKey("Donate")
    Donate donate;


    public KnyStoreData() {

    }

    /**
     * Returns the field itself, so changes made to the list are seen by this object.
     */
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
