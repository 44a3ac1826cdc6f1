/*
 * Shows a thank-you screen after a donation, built only from Intent extras. The title and
 * description fall back to fixed Chinese texts when their extras are absent. The amount row and
 * the purchase-time row each appear only when their extra is present. Layout-change and click
 * listeners are wired at the end of onCreate.
 */
package com.drameto.TaiwanWeatherInformation.knystore;

import BriveVo.BaseActivity2;
import BriveVo.DonateClickListener;
import BriveVo.PaddedLayoutChangeListener;
import BriveVo.ResourceIds2;
import BriveVo.ResourceLayouts;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ThanksForDonateActivity extends BaseActivity2 {
    @Override
    public final int getAppBarLayoutId() {
        return 0;
    }

    @Override
    public final int getBottomPaddingViewId() {
        return ResourceIds2.thanks_root;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceLayouts.activity_thanks_for_donate);

        // A missing string extra comes back null, and a missing purchaseTime comes back 0; the
        // checks below treat both as absent.
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String description = intent.getStringExtra("description");
        String amount = intent.getStringExtra("amount");
        String currency = intent.getStringExtra("currency");
        long purchaseTime = intent.getLongExtra("purchaseTime", 0);

        ((TextView) findViewById(ResourceIds2.thanks_title)).setText(TextUtils.isEmpty(title) ? "感謝您的贊助" : title);
        ((TextView) findViewById(ResourceIds2.thanks_description)).setText(TextUtils.isEmpty(description) ? "您的心意已收到。這份支持會用在伺服器與資料維護上，讓 App 繼續走下去。" : description);

        // TextUtils.isEmpty is true for both null and "", so an absent or empty amount hides its
        // row.
        boolean hasAmount = !TextUtils.isEmpty(amount);
        boolean hasTime = purchaseTime > 0;

        findViewById(ResourceIds2.row_thanks_amount).setVisibility(hasAmount ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(ResourceIds2.thanks_amount)).setText(amount);
        ((TextView) findViewById(ResourceIds2.thanks_currency)).setText(currency);
        findViewById(ResourceIds2.row_thanks_time).setVisibility(hasTime ? View.VISIBLE : View.GONE);
        // The divider shows only when both rows are visible. For example, amount "150" with
        // purchaseTime 0 shows the amount row alone, with no divider.
        findViewById(ResourceIds2.divider_thanks_time).setVisibility(hasAmount && hasTime ? View.VISIBLE : View.GONE);
        if (hasTime) {
            ((TextView) findViewById(ResourceIds2.thanks_time)).setText(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.TAIWAN).format(new Date(purchaseTime)));
        }
        View detail = findViewById(ResourceIds2.thanks_detail_box);
        // The whole detail box is hidden only when both the amount row and the time row are gone.
        detail.setVisibility(hasAmount || hasTime ? View.VISIBLE : View.GONE);
        ((View) detail.getParent()).addOnLayoutChangeListener(new PaddedLayoutChangeListener(this, detail, 1));

        // Both buttons use the same listener class, told apart by the second argument: 0 for done
        // and 1 for share.
        findViewById(ResourceIds2.button_thanks_done).setOnClickListener(new DonateClickListener(this, 0));
        findViewById(ResourceIds2.button_thanks_share).setOnClickListener(new DonateClickListener(this, 1));
    }

    @Override
    public final String getScreenName() {
        return "store_thanks";
    }
}
