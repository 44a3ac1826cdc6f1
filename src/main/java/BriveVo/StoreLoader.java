package BriveVo;

import android.content.Context;
import android.view.View;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.drameto.KnyStore.KNYStoreFragment;
import com.drameto.common.Config;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadKnyStoreListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.store.InventoryItem;
import com.drameto.weatherapiclient.model.store.KnyStoreData;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Loads the older store screen: the store's inventory from the API (kind 26 on first show, kind
 * 28 on refresh), shown in the grid by index, then the Play products of both types (in-app and
 * subscriptions) once billing is connected.
 */
public final class StoreLoader implements Runnable {
    public final int kind;
    public final KNYStoreFragment fragment;

    public StoreLoader(int kind, KNYStoreFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void run() {
        final Context context = fragment.getContext();
        if (context == null) return;
        if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.VISIBLE);
        fragment.showMessage("載入中...");
        new WeatherApiClient(context, Config.API_HOST, "Sample Weather Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_STORE, false).loadKnyStore(new LoadKnyStoreListener() {
            @Override
            public void onData(KnyStoreData data) {
                fragment.data = data;
                fragment.inventoryMap = data != null ? data.getInventory() : null;
                if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
                ArrayList<InventoryItem> items = new ArrayList<>();
                if (data != null && data.getInventory() != null) {
                    for (InventoryItem item : data.getInventory().values()) {
                        if (item != null && item.isEnable()) items.add(item);
                    }
                }
                Collections.sort(items, (a, b) -> Integer.compare(a.getIndex(), b.getIndex()));
                ProductGridAdapter adapter = fragment.adapter;
                if (adapter != null) {
                    adapter.items = items;
                    adapter.notifyDataSetChanged();
                }
                if (items.isEmpty()) {
                    fragment.showMessage("商城提供資料不足。");
                    return;
                }
                fragment.showMessage("");
                if (fragment.billingClient == null) fragment.billingClient = new BillingHelper(context, fragment);
                final BillingHelper helper = fragment.billingClient;
                if (helper.client.isReady()) {
                    queryAll();
                    return;
                }
                helper.client.startConnection(new BillingClientStateListener() {
                    @Override
                    public void onBillingSetupFinished(BillingResult billingResult) {
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                            queryAll();
                        } else {
                            fragment.showMessage("無法連線 Google Play 商店。");
                        }
                    }

                    @Override
                    public void onBillingServiceDisconnected() {
                        fragment.showMessage("與 Google Play 商店的連線中斷。");
                    }
                });
            }

            @Override
            public void onFailed() {
                if (fragment.progressBar != null) fragment.progressBar.setVisibility(View.GONE);
                fragment.showMessage("商城資料載入失敗，請稍後再試。");
            }
        });
    }

    private void queryAll() {
        KNYStoreFragment.queryProducts(fragment, BillingClient.ProductType.INAPP);
        KNYStoreFragment.queryProducts(fragment, BillingClient.ProductType.SUBS);
    }
}
