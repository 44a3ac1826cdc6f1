/*
 * Hosts the store screen: after the base activity setup it sets showAds to false, inflates the
 * store layout, installs that layout's toolbar as the action bar with an up button and sets a
 * fixed title.
 */
package com.drameto.KnyStore;

import BriveVo.ResourceLayouts;
import BriveVo.AdBaseActivity;
import BriveVo.StoreViewIds;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

public class KNYStoreActivity extends AdBaseActivity
{
    //<editor-fold desc="Inherited">
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        showAds = false;
        setContentView(ResourceLayouts.activity_kny_store);
        setSupportActionBar((Toolbar) findViewById(StoreViewIds.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle("Example商城");
    }
    //</editor-fold>
}
