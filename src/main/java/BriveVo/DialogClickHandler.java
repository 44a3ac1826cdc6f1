/*
 * Routes clicks from several unrelated dialogs through one listener, choosing the action by the
 * index given at construction and casting target and argument to the types that action expects.
 * The actions confirm a plan change, pick a plan, allow the location primer, open a notification
 * channel's settings, send a contact report, record terms consent and pick a town. Picking a plan
 * builds a confirm dialog whose positive button is a new handler of index 0, so a plan change
 * takes two clicks. Index, target and argument must be paired correctly, or a cast fails.
 */
package BriveVo;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalogView;

import java.util.ArrayList;
import java.util.List;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick; 0 to 5 have their own cases and any other value falls to the
     * town-selection default.
     */
    public final int index;
    public final Object target;
    /**
     * Per-action payload, such as the chosen plan, the plan list, a channel id, a checkbox or a
     * follow-up task.
     */
    public final Object argument;

    public DialogClickHandler(Object target, int index, Object argument) {
        this.index = index;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.index;
        Object argument = this.argument;
        Object target = this.target;
        switch(action) {
            case 0:
                KNYStoreActivity storeActivity = (KNYStoreActivity)target;
                StoreCatalogView.Plan newPlan = (StoreCatalogView.Plan)argument;
                BillingManager ctrl = storeActivity.controller;
                String newSku = newPlan.productId;
                PurchaseState ps = ctrl.state;
                // With no purchase state or no recorded purchases there is nothing to replace, so
                // control drops to the snackbar asking the user to restore purchases first.
                if (ps != null) {
                    List mine = ps.records;
                    if (ps.hasPurchases()) {
                        // The change always starts from the first recorded purchase, both for the
                        // analytics "from" value and for the purchase token the update replaces.
                        Object[] changeParams = new Object[]{"from", ((PurchaseRecord)mine.get(0)).productId, "to", newSku};
                        Analytics.logEventBundle("store_change_plan", Analytics.bundleOf(changeParams));
                        // A plan change is the update flow, which replaces the old purchase by its
                        // token.
                        ctrl.launchPurchase(newSku, ((PurchaseRecord)mine.get(0)).purchaseToken);
                        return;
                    }
                }

                ctrl.callbackActivity.showSnack("找不到目前的訂閱，請先按「還原購買」。");
                return;
            case 1:
                KNYStoreActivity thisVar = (KNYStoreActivity)target;
                ArrayList planList = (ArrayList)argument;
                // which is the tapped row, so the plan list must be in the same order as the
                // dialog's items.
                String sku = ((StoreCatalogView.Plan)planList.get(which)).productId;

                // Analytics failures, Errors included, are swallowed so logging cannot stop the
                // confirm dialog from appearing.
                try {
                    Analytics.logEvent("store_change_plan_select", "store", sku);
                } catch (Exception e) {
                } catch (Error e) {
                }

                StoreCatalogView.Plan chosenPlan = (StoreCatalogView.Plan)planList.get(which);
                androidx.appcompat.app.AlertDialog.Builder bld = new androidx.appcompat.app.AlertDialog.Builder(thisVar);
                String title = StringUtils.appendWithSuffix(new StringBuilder("改成「"), chosenPlan.name, "」？");
                bld.setTitle(title);
                String priceText = KNYStoreActivity.formatPriceLine((ProductDetails)thisVar.controller.productDetails.get(chosenPlan.productId));
                bld.setMessage("立即換成新方案，舊方案沒用完的金額會折算成新方案的天數，換的當下不扣款；折算的天數用完後，才開始以新方案價格（" + priceText + "）扣款。");
                // Confirming reuses this class with index 0 and the chosen plan, which lands in
                // the plan-change branch above.
                bld.setPositiveButton("變更", new DialogClickHandler(thisVar, 0, chosenPlan));
                bld.setNegativeButton("取消", new ActionClickListener(1, chosenPlan));
                bld.show();
                break;
            case 2:
                // The location primer's allow button: target is its LocationPermissionManager, as
                // in LocationPermissionDialogListener.
                ReloadController holder = (ReloadController)target;
                LocationPermissionTask permissionTask = (LocationPermissionTask)argument;
                Analytics.trackEvent("perm_location_primer_allow", NewsFilter.screenParams((BaseActivity)holder.target, "home"));
                permissionTask.run();
                break;
            case 3:
                NotificationAlertsActivity alertsActivity = (NotificationAlertsActivity)target;
                String channelId = (String)argument;
                String[] eventArgs = new String[]{"notification_alerts", channelId};
                Analytics.logEvent("notification_channel_open", eventArgs);
                NotificationUtils.openChannelSettings(alertsActivity, channelId);
                break;
            case 4:
                Context mContext = (Context)target;
                MaterialCheckBox checkBox = (MaterialCheckBox)argument;
                // The checkbox is read at click time, so its state when the button is pressed goes
                // into the report.
                ExternalLinks.sendContactReport(mContext, checkBox.isChecked());
                break;
            case 5:
                Activity consentActivity = (Activity)target;
                MainActivityTask nextTask = (MainActivityTask)argument;
                // Stores a fixed consent version code and then the current time in my_preferences;
                // the follow-up task runs only after both writes.
                SettingsStore.getInstance(consentActivity, "my_preferences").putLong("terms_consent_version_code", 2026103121L);
                long now = System.currentTimeMillis();
                SettingsStore.getInstance(consentActivity, "my_preferences").putLong("terms_consent_at_ms", now);
                nextTask.run();
                break;
            // Any unmatched index treats target as a town callback and hands it the town at the
            // tapped row of the list argument.
            default:
                ((TownInfoCallback2)target).onTownInfo((TownInfo)((ArrayList)argument).get(which));
        }

    }
}
