/*
 * Callback object whose untyped fields change meaning with the constructor used. In the billing
 * form, finish drops the verified tokens from the session's acknowledged set and, unless the
 * session has ended, starts a "purchase" subscription check with a PurchaseListener built from the
 * same state. In that form trackPurchase records purchases of products in the first list and
 * thanks the user, and otherwise sets a shared flag. The asset form keeps an executor, a
 * ResultCallback9, a name, a file and an SDK-dependent profile version, and post delivers results
 * through that executor.
 */
package BriveVo;

import android.content.res.AssetManager;
import android.os.Build;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.drameto.TaiwanWeatherInformation.knystore.KNYStoreActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;

public final class PurchaseVerifier implements PurchaseCallback {
	/**
	 * An ArrayList of product ids in the billing form and an Executor in the asset form;
	 * trackPurchase and post cast it to match.
	 */
	public final Object executor;
	public final Object ownedSkus;
	/**
	 * A boolean[] shared with the PurchaseListener in the billing form, and a byte array or null
	 * in the asset form.
	 */
	public final Object resultFlags;
	public Object knownSkus;
	public final Object skuList;
	public final Serializable newSkus;
	public boolean restored;
	public Object session;

	/**
	 * Billing form; finish and trackPurchase cast session and the lists, so they need this
	 * constructor.
	 */
	public PurchaseVerifier(BillingManager session, ArrayList executor, ArrayList ownedSkus, boolean[] resultFlags, HashSet knownSkus, List skuList,
			ArrayList newSkus, boolean restored) {
		this.executor = executor;
		this.ownedSkus = ownedSkus;
		this.resultFlags = resultFlags;
		this.knownSkus = knownSkus;
		this.skuList = skuList;
		this.newSkus = newSkus;
		this.restored = restored;
		this.session = session;
	}

	public PurchaseVerifier(AssetManager assets, Executor workerExecutor, ResultCallback9 resultCallback, String name, File file) {
		this.restored = false;
		this.executor = workerExecutor;
		this.ownedSkus = resultCallback;
		this.newSkus = name;
		this.skuList = file;
		int sdk = Build.VERSION.SDK_INT;
		Object profileVersion;
		// SDK 31 and up uses the baseline profile format 015, and SDK 29 and 30 use 010. Below
		// 29 the value is null.
		if(sdk >= 31) {
			profileVersion = new byte[]{'0', '1', '5', 0}; // baseline profile format 015
		} else if(sdk != 29 && sdk != 30) {
			profileVersion = null;
		} else {
			profileVersion = new byte[]{'0', '1', '0', 0}; // baseline profile format 010
		}

		// In this form the flags field holds the version bytes or null, not a boolean array.
		this.resultFlags = profileVersion;
	}

	/**
	 * Valid only for the asset form: onResult runs later on the stored executor, so post returns
	 * before the callback does.
	 */
	public void post(int code, Serializable payload) {
		((Executor)this.executor).execute(() -> ((ResultCallback9) this.ownedSkus).onResult(code, payload));
	}

	@Override
	public void finish() {
		BillingManager session = (BillingManager)this.session;
		HashSet verified = (HashSet) this.knownSkus;
		// The verified tokens are removed even when the session has already ended.
		session.acknowledgedTokens.removeAll(verified);
		if (!session.ended) {
			List productIds = (List) this.skuList;
			boolean[] hasPurchase = (boolean[]) this.resultFlags;
			ArrayList newlyAcknowledged = (ArrayList) this.newSkus;
			boolean persist = this.restored;
			session.checkSubscriptions("purchase", productIds, new PurchaseListener(
						this, hasPurchase, newlyAcknowledged, persist));
		}
	}

	/**
	 * Returns null instead of throwing when the asset cannot be opened as a file descriptor, which
	 * happens for compressed assets; other IOExceptions still propagate.
	 */
	public FileInputStream openAsset(AssetManager assets, String path) throws IOException {
		try {
			return assets.openFd(path).createInputStream();
		} catch (FileNotFoundException e) {
			String message = e.getMessage();
			if(message != null) {
				message.contains("compressed");
			}

			return null;
		}
	}

	@Override
	public void trackPurchase(Purchase purchase, boolean persist) {
		BillingManager session = (BillingManager)this.session;
		KNYStoreActivity callbackActivity = session.callbackActivity;
		// Once the session has ended, no purchase is recorded and no message is shown.
		if (session.ended) {
			return;
		}
		ArrayList knownSkus = (ArrayList)this.executor;
		String productId = BillingManager.firstProductId(purchase);
		// Products in the first list take the thanks path and return, and persist only decides
		// whether the extra notice appears.
		if (knownSkus.contains(productId)) {
			ViewModelSupport.recordPurchase(session.context, BillingManager.firstProductId(purchase), purchase.getPurchaseToken(), purchase.getPurchaseTime());
			session.reportDonationCount();
			session.refreshOwnedProducts();
			ProductDetails details = (ProductDetails) session.productDetails.get(BillingManager.firstProductId(purchase));
			callbackActivity.showThanks(details, purchase);
			if (!persist) {
				callbackActivity.showSnack("\u8d0a\u52a9\u5df2\u4ed8\u6b3e\uff0c\u4f46\u9084\u6c92\u5411 Google Play \u78ba\u8a8d\uff1b\u4e0b\u6b21\u56de\u5230\u5546\u57ce\u6703\u81ea\u52d5\u518d\u78ba\u8a8d\u4e00\u6b21\u3002");
			}

			return;
		}
		// Other products with persist false only get the notice and return before the flag is
		// checked.
		if (!persist) {
			callbackActivity.showSnack("\u8cfc\u8cb7\u5df2\u5b8c\u6210\uff0c\u4f46\u9084\u6c92\u5411 Google Play \u78ba\u8a8d\uff1b\u4e0b\u6b21\u56de\u5230\u5546\u57ce\u6703\u81ea\u52d5\u518d\u78ba\u8a8d\u4e00\u6b21\u3002");
			return;
		}

		// Flag 0 is the array finish hands to PurchaseListener, so setting it here is visible to
		// that later check.
		if (((ArrayList) this.ownedSkus).contains(BillingManager.firstProductId(purchase))) {
			((boolean[])this.resultFlags)[0] = true;
		}
	}
}
