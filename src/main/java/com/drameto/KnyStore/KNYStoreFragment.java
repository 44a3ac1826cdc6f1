/*
 * Shows a grid of store products and sends Play Billing requests for them. onCreateView inflates
 * the views, attaches a ProductGridAdapter that starts with no items, and posts
 * loadProductsRunnable to the main looper. queryProducts filters the inventory in data by product
 * type and asks the billing client for product details, which arrive in a ProductDetailsCallback.
 * acknowledgePurchase and consumePurchase send a purchase token to the same client, each with its
 * own listener. The fields are public and shared with those helper objects, which all receive this
 * fragment in their constructors.
 */
package com.drameto.KnyStore;

import BriveVo.ShowMessageRunnable;
import BriveVo.GoogleMapHandle;
import BriveVo.StoreLoader;
import BriveVo.ResourceLayouts;
import BriveVo.ProductDetailsCallback;
import BriveVo.AdapterClickListener;
import BriveVo.ProductGridAdapter;
import BriveVo.AcknowledgeResponseListener;
import BriveVo.StoreViewIds;
import BriveVo.BillingHelper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.drameto.weatherapiclient.model.store.InventoryItem;
import com.drameto.weatherapiclient.model.store.KnyStoreData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class KNYStoreFragment extends Fragment
{
    //<editor-fold desc="Fields">
    public KnyStoreData data;
    public HashMap inventoryMap;
    public ProductGridAdapter adapter;
    public View rootView;
    public GridView gridView;
    public ProgressBar progressBar;
    public TextView timeline;
    public BillingHelper billingClient;
    /**
     * Created with the fragment and never reassigned, so it exists before onCreateView and for the
     * fragment's whole life.
     */
    public final HashMap productDetailsMap = new HashMap<>();
    //</editor-fold>

    //<editor-fold desc="Handler">
    public final StoreLoader refreshRunnable = new StoreLoader(28, this); // arg1 = 28
    //</editor-fold>

    //<editor-fold desc="Delay">
    public final StoreLoader loadProductsRunnable = new StoreLoader(26, this); // arg1 = 26
    //</editor-fold>

    //<editor-fold desc="Passing Actions">
    public static void queryProducts(KNYStoreFragment knyStoreFragment, String type)
    {
        KnyStoreData data = knyStoreFragment.data;
        // Null data, a null inventory or an empty inventory all stop here with a message, and no
        // query is made.
        if (data == null ||data.getInventory()==null ||  data.getInventory().size()==0)
        {
            knyStoreFragment.showMessage("商城提供資料不足。");
            return;
        }
        // 1. 取得所有想查詢的 SKU 列表
        List<QueryProductDetailsParams.Product> skuList = new ArrayList<>();
        String final_type = type;

        List<String> productIds = new ArrayList<>();

        // An item is skipped when it is null or disabled, when its id is "promo_code" in any
        // letter case, or when its id or type is null or empty. Types are compared without regard
        // to case, so a type argument of "inapp" matches an item type of "INAPP", and the builder
        // then receives the lowercased "inapp".
        for (InventoryItem item : knyStoreFragment.data.getInventory().values()
        )
        {
            if (item == null) continue;
            String productId = item.getProductId();
            if (!item.isEnable() || "promo_code".equalsIgnoreCase(productId))
            {
                continue;
            }
            String productType = item.getProductType();
            if (productType == null || productId == null || productType.isEmpty() || productId.isEmpty())
            {
                continue;
            }
            if (final_type.equalsIgnoreCase(item.getProductType()))
            {
                QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
                productBuilder.setProductId(item.getProductId());
                productBuilder.setProductType(item.getProductType().toLowerCase());
                // This throw is outside the try below, so a matching item whose type lowercases to
                // "first_party" ends the loop and reaches the caller, and no query is sent.
                if ("first_party".equals(item.getProductType().toLowerCase()))
                {
                    throw new IllegalArgumentException("Serialized doc id must be provided for first party products.");
                }
                skuList.add(productBuilder.build());
            }
        }
        // This is reached when every item was filtered out, including when none has the requested
        // type.
        if (skuList.isEmpty())
        {
            knyStoreFragment.showMessage("product list is empty.");
            return;
        }
        // 2. 執行查詢
        BillingHelper helper = knyStoreFragment.billingClient;
        // The callback is given the fragment and the requested type, so the result can be tied
        // back to this query.
        ProductDetailsCallback callback = new ProductDetailsCallback(8, knyStoreFragment, final_type, false); // arg1 = 8
        try
        {
            // When helper.client.isReady() is false, the query is skipped and callback is never invoked.
            // Any exception is swallowed, including one from a null billingClient, and no message
            // is shown.
            if (!skuList.isEmpty() && helper.client.isReady())
            {
                QueryProductDetailsParams.Builder paramsBuilder = QueryProductDetailsParams.newBuilder();
                paramsBuilder.setProductList(skuList);
                QueryProductDetailsParams params = paramsBuilder.build();
                helper.client.queryProductDetailsAsync(params, callback);
            }
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Sends an acknowledge request for the purchase token. A null token sends nothing, and any
     * exception, such as one from a null billingClient, is dropped without a message.
     */
    public static void acknowledgePurchase(KNYStoreFragment knyStoreFragment, String tradeType, Purchase purchase)
    {
        Objects.toString(purchase);
        try
        {
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken != null)
            {
                BillingHelper helper = knyStoreFragment.billingClient;
                // The listener keeps the fragment, tradeType and purchase so it can act on the
                // result for this particular purchase.
                AcknowledgeResponseListener listener = new AcknowledgeResponseListener(knyStoreFragment, tradeType, purchase, 26, false);
                // 建立 AcknowledgePurchaseParams
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                // 3. 執行確認
                helper.client.acknowledgePurchase(params, listener);
            }
        }
        catch (Exception ex)
        {
        }
    }

    //</editor-fold>

    //<editor-fold desc="Methods">
    public final void consumePurchase(Purchase purchase, InventoryItem item)
    {
        Objects.toString(purchase);
        Objects.toString(item);
        try
        {
            // A null token returns without a request, and exceptions in the block are dropped
            // silently, as in acknowledgePurchase.
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken == null) return;
            BillingHelper helper = billingClient;
            // The listener is given the inventory item, so the consume result can be matched to
            // the product that was bought.
            GoogleMapHandle listener = new GoogleMapHandle(7, this, item, false);
            ConsumeParams params = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
            // 3. 執行消耗
            helper.client.consumeAsync(params, listener);
        }
        catch (Exception ex)
        {
        }
    }

    /**
     * Posts the message to the UI thread. It returns without effect before onCreateView has set
     * timeline, or when the fragment has no activity.
     */
    public final void showMessage(String e)
    {
        try
        {
            TextView timelineFinal = timeline;
            if (timelineFinal == null) return;
            if (getActivity() != null)
                getActivity().runOnUiThread(new ShowMessageRunnable(8,this, e, false)); // arg1 = 8
        }
        catch (Error | Exception error)
        {
        }
    }
    //</editor-fold>

    //<editor-fold desc="Inherited">
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState)
    {
        // The layout is inflated with a null parent, so no container layout parameters are applied
        // to the root view.
        rootView = inflater.inflate(ResourceLayouts.fragment_kny_store, null);
        gridView = rootView.findViewById(StoreViewIds.grid_view);
        gridView.setHorizontalSpacing(20);
        progressBar = rootView.findViewById(StoreViewIds.progress_bar);
        // timeline is the view that showMessage checks for, so messages start being posted only
        // after this assignment.
        timeline = (TextView) rootView.findViewById(StoreViewIds.text_status);
        timeline.setVisibility(View.VISIBLE);

        Context context = getContext();
        // The adapter starts with null items; it gets the context and click listener before it is
        // attached to the grid.
        ProductGridAdapter gridAdapter = new ProductGridAdapter(2);
        gridAdapter.items = null;
        gridAdapter.context = context;
        adapter = gridAdapter;
        gridAdapter.clickListener = new AdapterClickListener(0, this);
        gridView.setAdapter(gridAdapter);
        // Posting from onCreateView queues the loader on the main thread, so it runs only after
        // this method returns and every view field above is set.
        new android.os.Handler(Looper.getMainLooper())
                .post(loadProductsRunnable);
        return rootView;
    }
    //</editor-fold>

}
