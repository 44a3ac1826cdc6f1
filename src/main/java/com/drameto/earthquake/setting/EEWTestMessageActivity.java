/*
 * Shows the screen for requesting a test early-warning message. It wires the request button to
 * ClickDispatcher. If the Paper book holds a request time less than five minutes old, it hides the
 * button and shows when that request was made. It then creates the API request client and loads an
 * interstitial ad.
 */
package com.drameto.earthquake.setting;

import BriveVo.AppPrefs;
import BriveVo.AppConfig;
import BriveVo.EarthquakeApiRequest;
import BriveVo.AdBaseActivity;
import BriveVo.LayoutRes;
import BriveVo.ClickDispatcher;
import BriveVo.IdRes;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import io.paperdb.Book;
import io.paperdb.Paper;

import java.text.SimpleDateFormat;
import java.util.Date;

public class EEWTestMessageActivity  extends AdBaseActivity
{

    public static final int defaultCode = 0;
    public EarthquakeApiRequest apiClient;
    public Button requestButton;
    public ProgressBar progressBar;

    public TextView statusView;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.activity_eew_test_message);

        this.setTitle("地震速報-接收檢測");

        // 初始化 UI
        Toolbar toolbar = (Toolbar) this.findViewById(IdRes.toolbar);
        this.setSupportActionBar(toolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        requestButton  = this.findViewById(IdRes.button_request_eew_test_message);
        statusView =   (TextView) this.findViewById(IdRes.status_message);
        progressBar  = this.findViewById(IdRes.progressBar);

        if (requestButton  != null) {
            requestButton.setOnClickListener(new ClickDispatcher(7, this));
        }

        //過往的紀錄
        long currentTimeMillis = System.currentTimeMillis();
        int paperState = AppPrefs.paperState;
        Book book = Paper.book();
        long lastRequestTime = 0L;
        // A missing key reads as 0, so a first visit counts as long ago. The null check also
        // covers a stored null.
        Long storedTime = book.read("LAST_EEW_TEST_MESSAGE_TIME", Long.valueOf(0L));
        if (storedTime != null) {
            lastRequestTime = storedTime;
        }


        // Example: a request 3 minutes ago gives 180000 ms, which is below 300000, so the button
        // is hidden. A stored time in the future gives a negative gap and also hides it.
        long elapsedTimeSinceLastPing = currentTimeMillis - lastRequestTime;
        if (elapsedTimeSinceLastPing < 5 * 60 * 1000) { //五分鐘


            // INVISIBLE keeps the button's space in the layout.
            requestButton.setVisibility(View.INVISIBLE);
            Date date = new Date(lastRequestTime);
            // The time is formatted in the device's default time zone.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formattedDate = sdf.format(date);
            statusView.setText("這個裝置在 " + formattedDate + " 請求過發送測試警報，尚未超過 5 分鐘。如需再次測試，請在 5 分鐘過後再請求發送");



        }



        // 初始化 API Client
        boolean isDebugBuild = AppConfig.debugBuild;

        apiClient = new EarthquakeApiRequest(EEWTestMessageActivity.this, "https://api.alert-service.example");

        String adsInterstitialId =   "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        this.loadAd(adsInterstitialId);

    }




}
