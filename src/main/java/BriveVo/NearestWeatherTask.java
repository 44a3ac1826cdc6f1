/*
 * A single callback object stands in for many listener interfaces: the int field picks which
 * behaviour runs and the Object field holds the receiver it acts on. Each callback casts the
 * target to the type its kind expects, so a mismatched pair fails with ClassCastException only
 * when the callback fires. Loader results (nearest weather, UV index, store catalog, forecast
 * summary, tide image index, cached timed values) are bound into views and activities. Task,
 * permission, refresh and restore callbacks update storage, analytics, dialogs and executors.
 * Methods without a switch ignore the kind and depend only on the target's runtime type.
 */
package BriveVo;

import androidx.appcompat.app.AppCompatActivity;
import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.tabs.TabLayout;
import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummary;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.ForecastSummarySection;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.image.ImageIndex;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuManifestParser;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuParseException;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.UVIDataLast;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe.WeatherNowNearest;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalog;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.store.StoreCatalogView;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.videos.VideoItem;
import com.drameto.TaiwanWeatherInformation.weathercitytown.home.card.HomeUviCardView;
import com.drameto.TaiwanWeatherInformation.weatherforecast.SummaryActivity;
import com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

public final class NearestWeatherTask
		implements ContentDescriptionRefresher,
		           ResultCallback11,
		           SuccessListener,
		           ResultCallback2,
		           OnTimeChangedListener,
		           MetricsResetCallback,
		           ResultCallback3,
		           ThrowingFunction,
		           BooleanCallback2,
		           androidx.core.view.OnApplyWindowInsetsListener,
		           ReleaseCallback,
		           Continuation,
		           SyncCallback2,
		           BiMapper {

	/**
	 * Kind selector read by the switches in both onResult methods, onTaskComplete and
	 * onPermissionResult; any value not matched by a case falls to that method's default branch.
	 */
	public final int colorOrWhatever;
	/**
	 * Receiver the callbacks act on; its runtime type must match the kind, because every branch
	 * casts it without checking.
	 */
	public final Object target;

	/**
	 * Generic constructor that pairs any kind number with its receiver.
	 */
	public NearestWeatherTask(int i, Object obj) {
		this.colorOrWhatever = i;
		this.target = obj;
	}

	/**
	 * Fixes kind 3, which onTaskComplete handles as a push token request; the boolean argument is
	 * not stored.
	 */
	public NearestWeatherTask(UpdateTarget updateTarget, boolean z) {
		this.colorOrWhatever = 3;
		this.target = updateTarget;
	}

	/**
	 * Binds a loaded result into its screen according to the kind; for kinds 1 and 2, a false z
	 * also resets the holder's views after binding.
	 */
	@Override
	public void onResult(Object res, boolean z) {
		int i = this.colorOrWhatever;
		Object obj = this.target;

		switch (i) {
			case 1: {
				WeatherCardUpdater updater = (WeatherCardUpdater) obj;
				WeatherNowNearest data = (WeatherNowNearest) res;

				updater.bindNearest(data);

				// The config holder may be null, and then the reset is skipped.
				if (!z && updater.configHolder != null) {
					updater.configHolder.resetViews();
				}
				return;
			}
			case 2: {
				HomeUviCardView self = (HomeUviCardView) obj;
				UVIDataLast result = (UVIDataLast) res;

				// A null result or null data hides the whole card, so no stale values stay
				// visible.
				if (result == null || result.data == null) {
					self.setVisibility(View.GONE);
				} else {
					self.setVisibility(View.VISIBLE);
					self.valueView.setText(result.data.getString());
					self.scaleBar.setValue(result.data.UVI);
					String desc = result.data.getDescription();
					String levelStr = "", descStr = "";
					if (desc != null && !desc.trim().isEmpty()) {
						// Splits once on the first ASCII or full-width comma, so "High, avoid sun"
						// gives the level "High" and the description "avoid sun". With no comma,
						// the whole text becomes the level and the description stays empty.
						String[] spDesc = desc.split("[,，]", 2);
						levelStr = spDesc[0].trim();
						if (spDesc.length > 1) {
							descStr = spDesc[1].trim();
						}
					}
					self.levelView.setText(levelStr);
					// An empty level hides its label instead of leaving a blank row.
					self.levelView.setVisibility(levelStr.isEmpty() ? View.GONE : View.VISIBLE);
					self.descView.setText(descStr);

					TextView stationView = self.stationView;
					TextView datetimeView = self.timeView;
					// The site may be null, and then a null station name is passed to the
					// date-time binder.
					String station = result.site != null ? result.site.SiteName : null;
					CardUtils.bindDateTime(stationView, datetimeView, station, result.data.time);
				}
				// Runs for both hidden and shown cards.
				if (!z) {
					self.reloadBinder.resetViews();
				}
				break;
			}
			case 15: {
				EewDataManager self = (EewDataManager) obj;
				StoreCatalog result = (StoreCatalog) res;

				// Unsupported catalogs are dropped before any ids are saved or work is queued.
				if (!StoreCatalogView.isSupported(result)) {
					break;
				}
				StoreCatalogView parsed = StoreCatalogView.from(result);
				parsed.plans.size();
				parsed.donationIds.size();

				// Product ids are persisted through the Context held in primary before the parsed
				// catalog is handed to the secondary executor for further loading.
				StoreProductIds.saveProductIds((Context) self.primary, parsed.adFreeIds, parsed.permanentIds, parsed.donationIds);
				AppUtil.runOnSecondaryExecutor(new TaskRunnable6(self, 10, parsed), "StoreDataLoader.onLoaded");
				break;
			}
			case 17: {
				SummaryActivity self = (SummaryActivity) obj;
				ForecastSummary result = (ForecastSummary) res;

				// If the container does not exist, the result is ignored and nothing is shown.
				if (self.summaryContainer == null) {
					break;
				}
				// Old paragraphs are cleared first, so repeated results replace the content
				// instead of stacking it.
				self.summaryContainer.removeAllViews();

				// A null result, null sections or an empty section list all show the same empty
				// message.
				if (result == null || result.sections == null || result.sections.isEmpty()) {
					self.showMessage("目前沒有內容");
					break;
				}

				for (ForecastSummarySection section : result.sections) {
					if (section == null) continue;
					if (!TextUtils.isEmpty(section.heading)) {
						// Headings and bodies are built with different size, weight and spacing
						// arguments; an empty heading or body adds nothing.
						self.summaryContainer.addView(self.createParagraph(section.heading, 18f, true, 16));
					}
					if (!TextUtils.isEmpty(section.body)) {
						self.summaryContainer.addView(self.createParagraph(section.body, 16f, false, 4));
					}
				}
				// Every section can be null or have empty text, which leaves no children, so
				// emptiness is checked again after the loop.
				if (self.summaryContainer.getChildCount() == 0) {
					self.showMessage("目前沒有內容");
				}
				break;
			}

			default: {
				// Default kind: the target is a dispatcher whose own target is the tide image
				// activity.
				TaskDispatcher4 self = (TaskDispatcher4) obj;
				ImageIndex data = (ImageIndex) res;

				TidePredictImageActivity self1 = (TidePredictImageActivity) self.target;
				// 隱藏載入中訊息
				if (self1.reloadController != null) {
					self1.reloadController.hideLoadingDelayed();
				}

				if (self1.pageAdapter != null) {
					// The new index is set, then the adapter's current fullTide value is passed
					// back in before notifying, so the pages rebuild against the new index.
					self1.pageAdapter.index = data;
					self1.pageAdapter.setFullTide(self1.pageAdapter.fullTide);
					self1.pageAdapter.notifyDataSetChanged();
					// 重新觸發切換效果
					int initialPage = self1.viewPager.getCurrentItem();
					// Posting defers the selection effect until after the data change, using the
					// page that was current before it.
					self1.viewPager.post(new FragmentSelectRunnable(self1, initialPage, 2));

					self1.reportFrameChange();

					// 連結 tabLayout 與 viewPager
					try {
						// The tabs are linked to the pager each time an index arrives, and any
						// failure to attach is swallowed.
						new com.google.android.material.tabs.TabLayoutMediator((TabLayout) self1.findViewById(ViewIds.tab_layout), self1.viewPager, new CommentHeader(10, self1)).attach();
					} catch (Exception | Error ex) {
						// 連結失敗時忽略
					}
				}
				break;
			}
		}
	}

	/**
	 * Counts the latch down when the task completes, whether or not it succeeded, so a waiting
	 * thread is released; null is the continuation's result.
	 */
	@Override
	public Object then(Task task) {
		((CountDownLatch) this.target).countDown();
		return null;
	}

	/**
	 * Reads two pairs of insets for the masks 519 and 64, one as they are and one ignoring
	 * visibility. Work is done only when either pair differs from the stored pair, and the insets
	 * are returned unchanged.
	 */
	@Override
	public androidx.core.view.WindowInsetsCompat onApplyWindowInsets(View insetView, androidx.core.view.WindowInsetsCompat sb) {
		InsetsTracker self = (InsetsTracker) this.target;
		ArrayList entries = self.entries;
		androidx.core.view.WindowInsetsCompat source = sb;
		android.util.Pair first =
		android.util.Pair.create(source.getInsets(519), source.getInsets(64));
		android.util.Pair second =
		android.util.Pair.create(source.getInsetsIgnoringVisibility(519), source.getInsetsIgnoringVisibility(64));
		if (!first.equals(self.lastFirst) || !second.equals(self.lastSecond)) {
			// The new pairs are stored before the entries are walked, so an identical later
			// dispatch skips the walk.
			self.lastFirst = first;
			self.lastSecond = second;
			for (int i = entries.size() - 1; i >= 0; i--) {
				ArrayList items = ((InsetsEntry) entries.get(i)).items;
				int last = items.size() - 1;
				// 只要還有項目就直接拋出
				if (last >= 0) {
					throw new IndexOutOfBoundsException("Index: " + last + ", Size: " + items.size());
				}
			}
		}
		return sb;
	}

	/**
	 * Handles task completion by kind: 3 saves a push token, 25 completes a wakeful intent, and
	 * any other kind invokes a stored callback.
	 */
	@Override
	public void onTaskComplete(Task task) {
		int i = this.colorOrWhatever;
		Object obj = this.target;

		switch (i) {
			case 3: {
				UpdateTarget fm = (UpdateTarget) obj;
				// A failed token request (no Play services, offline) has no result to read.
				if (!task.isSuccessful()) {
					task.getException();
					if (task.getException() != null) {
						new Exception(task.getException());
					}
				} else {
					// The result is read only on success; a null or empty token is not saved.
					String s = (String) task.getResult();
					if (s != null && !s.isEmpty()) {
						FcmTokenStore.getInstance(fm.context).saveToken(s);
					}
				}
				break;
			}
			case 25: {
				FeatureFlags.completeWakefulIntent((Intent) obj);
				break;
			}
			default: {
				((CallbackHolder) obj).callback.invoke(null);
				break;
			}
		}
	}

	/**
	 * Handles a permission request result: kind 5 is the location flow and any other kind is the
	 * notification flow on the main activity.
	 */
	@Override
	public void onPermissionResult(Object obj) {
		int colorOrWhatever = this.colorOrWhatever;
		Object target = this.target;

		switch (colorOrWhatever) {
			case 5: {
				ReloadController controller = (ReloadController) target;
				Boolean result = (Boolean) obj;

				AppCompatActivity self = (AppCompatActivity) controller.target;

				boolean canCoarse;
				// Coarse access counts as granted if the request succeeded or coarse permission is
				// already held; for example, a false result with approximate location granted
				// still gives canCoarse true.
				if (result || androidx.core.content.ContextCompat.checkSelfPermission(self, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
					canCoarse = true;
				} else {
					canCoarse = false;
				}

				if (ViewModelSupport.isFeatureEnabled(self, Manifest.permission.ACCESS_FINE_LOCATION, controller.flag, canCoarse)) {
					AnalyticsEvents.logButtonPressToggle("perm_location", NewsFilter.sourceFor(self, "home"), canCoarse);
				}
				TownPreferences locationHolder = TownPreferences.getInstance(self);
				// The location refresh is queued on an executor whatever the outcome of the
				// request.
				AppExecutors.execute(locationHolder::refreshLocation);

				// The holder is a one-shot listener and is cleared after handling, so a later
				// permission result cannot notify it again.
				if ((LoadListener) controller.holder != null) {
					if (result) {
						((LoadListener) controller.holder).onSuccess();
					} else {
						if (androidx.core.content.ContextCompat.checkSelfPermission(self, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
							((LoadListener) controller.holder).onSuccess();
						} else if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(self, Manifest.permission.ACCESS_FINE_LOCATION)) {
							// Reached when fine access was refused and no rationale should be
							// shown, so the system will not prompt again; the dialog sends the
							// user to settings, and the holder gets neither onSuccess nor
							// onFailure here.
							androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(self);
							builder.setTitle("需要位置權限");
							builder.setMessage("您已拒絕位置權限。\n\n請前往「設定」手動開啟位置權限，以使用自動定位功能。");
							builder.setPositiveButton("前往設定", new LocationPermissionDialogListener(controller, 1));
							builder.setNegativeButton("稍後再說", new LocationPermissionDialogListener(controller, 2));
							builder.setCancelable(false);
							builder.show();
						} else {
							// 無權限
							((LoadListener) controller.holder).onFailure();
						}
					}
					controller.holder = null;
				}
				break;
			}

			default: {
				MainActivity self = (MainActivity) target;
				Boolean rawResult = (Boolean) obj;

				// The toggle is logged only when isFeatureEnabled returns true for this
				// permission, the pending flag and the raw result.
				if (ViewModelSupport.isFeatureEnabled(self, Manifest.permission.POST_NOTIFICATIONS, self.locationPickerPending, rawResult)) {
					AnalyticsEvents.logButtonPressToggle("perm_post_notifications", "home", rawResult);
				}
				// 只記「已請求過」
				SettingsStore.getInstanceIfInitialized("local_app_setting").putBoolean("HAS_REQUESTED_POST_NOTIFICATIONS", true);

				{
					AlertManager self01;

					self01 = AlertManager.getDefault();
					// Registers the main activity with the default alert manager, and also the
					// banner's host activity when a banner exists.
					self01.register((MainActivity) self.homeController.activity);

					PermissionBannerView self02;

					if (self.homeController != null) {
						self02 = (PermissionBannerView) self.homeController.banner;
						if (self02 != null) {
							self01 = AlertManager.getDefault();
							self01.register(self02.host.activity);
						}
					}
				}

				// 剛允許通知時，Android 14 以上若未允許全螢幕通知則提示一次
				if (rawResult) {
					ActivityRef homeController = self.homeController;
					Context context = (MainActivity) homeController.activity;
					// canUseFullScreenIntent exists only from API 34; fullScreenPrompted limits
					// the prompt to once per controller, and any exception from the check is
					// swallowed.
					if (Build.VERSION.SDK_INT >= 34 && !homeController.fullScreenPrompted) {
						try {
							NotificationManager manager = (NotificationManager) context.getSystemService("notification");
							if (manager != null && !manager.canUseFullScreenIntent()) {
								homeController.fullScreenPrompted = true;
								androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(context);
								builder.setTitle("讓地震警報自動跳出來");
								builder.setMessage("螢幕鎖著的時候，地震速報要能自動亮起螢幕、跳出全螢幕警報。\n\nAndroid 14 之後這需要另外開啟一個開關，沒有的話地震來時只會有一則通知，你可能不會注意到。");
								builder.setPositiveButton("去開啟", new SettingsIntentListener(3, homeController));
								builder.setNegativeButton("稍後", new DialogActionListener(6));
								builder.show();
							}
						} catch (Exception | Error e) {
						}
					}
				}

				if (!rawResult) {
					// If a rationale can still be shown, the toast explains what is lost;
					// otherwise the system will not ask again, so it points to settings.
					String msg = androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(self, Manifest.permission.POST_NOTIFICATIONS)
							? "沒有通知權限，地震速報與天氣警報都無法提醒你"
							: "請到系統設定中手動開啟通知權限";
					Toast.makeText(self, msg, Toast.LENGTH_LONG).show();
				}
			}
		}
	}

	/**
	 * The fetching flag is cleared first so a new fetch can start. needsReload changes only when
	 * updateMore is set, and the sync task then runs on the repository's executor with the same
	 * result.
	 */
	@Override
	public void onRefresh(SyncResult result, List items) {
		VideoRepository self = (VideoRepository) this.target;
		// 完成後重置狀態
		self.fetching = false;
		if (result.updateMore) {
			self.needsReload = result.moreAvailable;
		}

		for (Object obj : items) {
			VideoItem item = (VideoItem) obj;
			if (item == null) continue;
			Integer key = item.pinSlot;
			if (key != null) {
				key.intValue();
			}
		}
		self.executor.execute(new VideoSyncTask(self, result, 0));
	}

	/**
	 * Deletes the dropped-event rows and stamps the last metrics upload time from the clock in one
	 * transaction. If either statement throws, setTransactionSuccessful is never reached and
	 * endTransaction rolls both back.
	 */
	@Override
	public Object clearMetricsState() {
		EventStore resource = (EventStore) this.target;
		SQLiteDatabase db = resource.openDatabase();
		db.beginTransaction();
		try {
			db.compileStatement("DELETE FROM log_event_dropped").execute();
			db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + resource.clock.getTime()).execute();
			db.setTransactionSuccessful();
		} finally {
			db.endTransaction();
		}
		return null;
	}

	/**
	 * Reads the whole response body into a string and parses it as a menu manifest; read errors
	 * and parse errors both propagate to the caller.
	 */
	@Override
	public Object apply(Object obj) throws MenuParseException, IOException {
		MenuManifestParser self = (MenuManifestParser) this.target;
		okhttp3.ResponseBody data = (okhttp3.ResponseBody) obj;
		return self.parse(data.string());
	}

	/**
	 * Delivers a cached timed value only when no fresh fetch has finished or is running, so the
	 * cache never overrides newer data.
	 */
	@Override
	public void onResult(TimedResult res) {
		int i = this.colorOrWhatever;
		Object obj = this.target;

		switch (i) {
			case 12: {
				ResourceFetcher2 self = (ResourceFetcher2) obj;
				if (res != null && !self.finished.get() && !self.fetching.get()) {
					self.deliverResult(res.timestamp, res.value, true);
				}
				break;
			}
			default: {
				CachedFetcher self = (CachedFetcher) obj;
				if (res != null) {
					long timestamp = res.timestamp;
					// A value that converts to null is skipped. Otherwise loading is set, the
					// value and its timestamp are cached, and a SUCCESS result flagged true is
					// delivered.
					if (!self.loaded.get() && !self.loading.get()) {
						Object obj2 = self.convertValue(res.value);
						if (obj2 != null) {
							self.loading.set(true);
							self.cachedValue = obj2;
							self.cachedTime = timestamp;
							self.listener.deliver(new ForecastResult(ResultStatus.SUCCESS, obj2, null, true, timestamp));
						}
					}
				}
				break;
			}
		}
	}

	/**
	 * Reports the outcome of a purchase restore. The analytics result is "ad_free" or "none" on
	 * success with a state, and "failed" when z is false or the state is null; it is logged even
	 * if the activity is finishing.
	 */
	@Override
	public void accept(boolean z) {
		KNYStoreActivity menuItems = ((KNYStoreActivity) ((Marker) this.target));

		// 回報還原購買事件
		PurchaseState state = menuItems.controller.state;
		String resultStr = z && state != null ? (state.isAdFree() ? "ad_free" : "none") : "failed";
		Bundle bundle = new Bundle();
		bundle.putString("result", resultStr);
		AnalyticsEvents.logEvent("store_restore", bundle);

		// No dialog is built for an activity that is finishing.
		if (menuItems.isFinishing()) {
			return;
		}

		StringBuilder sb = new StringBuilder();
		if (z && state != null) {
			if (state.permanent != null) {
				sb.append("・永久解除廣告：生效中\n");
			}
			for (PurchaseRecord rec : (List<PurchaseRecord>) state.records) {
				sb.append("・解除廣告訂閱（")
						.append(menuItems.describeCycle(rec.productId))
						.append("）：")
						.append(rec.autoRenewing ? "生效中，自動續訂中" : "生效中，已取消自動續訂")
						.append('\n');
			}
			for (PurchaseRecord rec : (List<PurchaseRecord>) state.pendingPurchases) {
				sb.append("・").append(menuItems.describeCycle(rec.productId)).append("：付款處理中\n");
			}
			boolean hasEntries = sb.length() > 0;
			if (!hasEntries) {
				sb.append("這個 Google 帳號目前沒有解除廣告的購買。\n\n如果是用別的 Google 帳號買的，請在 Google Play 商店切換成那個帳號後，再回來按一次「還原購買」。\n");
			}
			// Catalog donation ids come first, followed by subscribed ids not already listed, so
			// no id appears twice.
			List<String> donationIds = new ArrayList<>();
			if (menuItems.controller.catalog != null) {
				donationIds.addAll(menuItems.controller.catalog.donationIds);
			}
			for (String id : (Set<String>) menuItems.controller.subscribedIds) {
				if (!donationIds.contains(id)) {
					donationIds.add(id);
				}
			}
			// 僅在有購買紀錄的情況下才顯示捐助資訊
			List<String> donations = new ArrayList<>();
			for (String donationId : donationIds) {
				// Only ids the account is subscribed to are kept; a missing product detail falls
				// back to the raw id.
				if (!menuItems.controller.subscribedIds.contains(donationId)) {
					continue;
				}
				ProductDetails detail = (ProductDetails) menuItems.controller.productDetails.get(donationId);
				if (detail == null) {
					// 這邊要附上 productId 來用
					donations.add(donationId);
					continue;
				}
				donations.add(KNYStoreActivity.formatPriceLine(detail));
			}
			// When there were no purchase entries, this adds a blank line between the no-purchase
			// notice and the donation line.
			sb.append(hasEntries ? "" : "\n");
			if (donations.isEmpty()) {
				sb.append("・贊助：沒有查到紀錄（比較早以前的贊助不會顯示）\n");
			}
			else {
				sb.append("・贊助過：").append(TextUtils.join("、", donations)).append("\n");
			}
			// Order ids are listed only for purchases whose first product is an ad-free id
			// (built-in or saved) or a donation id; empty order ids are skipped.
			List<String> keepAdIds = new ArrayList<>(StoreProductIds.mergeIds(StoreProductIds.AD_FREE_PRODUCT_IDS, StoreProductIds.loadProductIds(menuItems, "adFree")));
			keepAdIds.addAll(StoreProductIds.getDonationProductIds(menuItems));
			List<String> orderIds = new ArrayList<>();
			for (Purchase p : (List<Purchase>) menuItems.controller.purchases) {
				String orderId = p.getOrderId();
				if (!TextUtils.isEmpty(orderId) && keepAdIds.contains(BillingManager.firstProductId(p))) {
					orderIds.add(orderId);
				}
			}
			if (!orderIds.isEmpty()) {
				sb.append("\n訂單編號（聯絡客服時提供）：\n");
				for (String orderId : orderIds) {
					sb.append(orderId).append('\n');
				}
			}
		} else {
			sb.append("暫時查不到購買紀錄（Google Play 沒有回應），您的授權維持不變。請稍後再試一次。");
		}

		// 以 dialog 顯示，讓訂單編號可以選取複製
		androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(menuItems);
		builder.setTitle("還原購買");
		// Trimming drops the trailing newline left by the last appended line.
		builder.setMessage(sb.toString().trim());
		builder.setPositiveButton("好", new DialogActionListener(3));
		// The message view exists only after show(), so it is looked up from the shown dialog and
		// made selectable.
		TextView messageV = (TextView) builder.show().findViewById(android.R.id.message);
		if (messageV != null) {
			messageV.setTextIsSelectable(true);
			messageV.setCustomSelectionActionModeCallback(new OrderCopyCallback());
		}
	}

	/**
	 * Adds the subscriber to the listeners of the "firebase" module's handler. It then attaches a
	 * publish continuation to the handler's ensured task on its executor, so the subscriber is
	 * registered before that continuation runs.
	 */
	@Override
	public void registerTask(com.google.firebase.inject.Provider obj) {
		RolloutsStateSubscriber task = (RolloutsStateSubscriber) this.target;
		RemoteConfigComponent registry = (RemoteConfigComponent) obj.get();
		RolloutsSubscriptionsHandler request = registry.getModule("firebase").request;
		((Set) request.listeners).add(task);
		Task ensureTask = ((CachedTaskRunner) request.taskRunner).ensureTask();
		ensureTask.continueWith((Executor) request.executor, new RolloutsPublishContinuation(request, ensureTask, task));
	}

	@Override
	public void refreshContentDescription() {
		CheckableImageButton button = (CheckableImageButton) this.target;
		CharSequence contentDescription = button.getContentDescription();
		// Set again so accessibility announces the description of the button's current state.
		button.setContentDescription(contentDescription);
	}

	// The main screen's scroll callback (no served listener has this shape).
	public void onScrollChanged(NestedScrollView v, int i2, int i3) {
		((MainViewModel)this.target).onScrollDelta(i2 - i3);
	}
	
	/** Kind 30 (ApiClient.fetchByLocationAsync): cancels the pending nearest-station request. */
	public void refresh() {
		((io.reactivex.disposables.Disposable)this.target).dispose();
	}
}
