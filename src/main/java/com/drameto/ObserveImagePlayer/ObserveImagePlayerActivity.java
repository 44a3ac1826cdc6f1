/*
 * Shows an observation-image player whose content is picked by category, type and area. onCreate
 * takes all three from intent extras and copies them into the ObserveImagePlayerFragment found in
 * the layout, then calls its loadSelection. The options menu that gets inflated depends on
 * category. Choosing a type or area item updates the matching field, pushes all three fields into
 * the fragment again, reloads it and logs the choice. The share item hands off to the fragment's
 * shareImage. The activity's fields are the source for every refresh, so each one must be set
 * before loadSelection is called.
 */
package com.drameto.ObserveImagePlayer;

import BriveVo.Analytics;
import BriveVo.AdBaseActivity;
import BriveVo.PlayerLayout;
import BriveVo.PlayerMenu;
import BriveVo.PlayerMenuItemIds;
import BriveVo.ToolbarViewIds;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.drameto.weatherapiclient.model.observeImage.ObserveImageArea;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageCategory;
import com.drameto.weatherapiclient.model.observeImage.ObserveImageType;

import java.util.Objects;

public class ObserveImagePlayerActivity extends AdBaseActivity
{
    //<editor-fold desc="Fields">
    public ObserveImageCategory category=ObserveImageCategory.Satellite;
    public ObserveImageType type=ObserveImageType.TYPE_1;
    public ObserveImageArea area=ObserveImageArea.AREA_2;
    public ObserveImagePlayerFragment playerFragment;
    public Menu optionsMenu;
    //</editor-fold>

    //<editor-fold desc="Inherited">
    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(PlayerLayout.activity_satellite_image_player);
        try
        {
            // Extras are parsed in order: category, then type, then area, then the title. A
            // missing extra makes toString throw, and the catch leaves every later field at its
            // default. For example, without a "type" extra the category is set, but type and area
            // stay TYPE_1 and AREA_2 and the title is not set.
            category = ObserveImageCategory.valueOf(getIntent().getSerializableExtra("category").toString());
            type = ObserveImageType.valueOf(getIntent().getSerializableExtra("type").toString());
            area = ObserveImageArea.valueOf(getIntent().getSerializableExtra("area").toString());
            setTitle(getIntentString("title", ""));
        }
        catch (Exception | Error e)
        {
            e.printStackTrace();
        }

        // The fragment is looked up by id after setContentView, because the layout creates it.
        // When it is not found, the intent values are simply not applied.
        playerFragment = (ObserveImagePlayerFragment)
                getSupportFragmentManager().findFragmentById(ToolbarViewIds.fragment_underground_image_player);
        if (playerFragment != null)
        {
            playerFragment.category = category;
            playerFragment.type = type;
            playerFragment.area = area;
            playerFragment.loadSelection();
        }

        Toolbar toolbarID = (Toolbar) findViewById(ToolbarViewIds.toolbar);
        setSupportActionBar(toolbarID);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // These id strings are passed unchanged to the base activity's ad loaders.
        String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
        String interstitialAdUnitId ="YOUR_INTERSTITIAL_AD_UNIT_ID";
        loadBannerAd(bannerAdUnitId);
        loadInterstitialAd(interstitialAdUnitId);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getMenuInflater();
        // The menu is kept so onOptionsItemSelected can later rename or hide area items in the
        // same menu.
        optionsMenu = menu;
        // Each category inflates its own menu and checks fixed items. For Satellite these are type
        // 1 and area 2, which are the field defaults. Rainfall checks type 0 and area 0, Radar
        // checks type 0 and area 1, and Temperature checks nothing.
        switch (category)
        {
            case Satellite:
            {
                inflater.inflate(PlayerMenu.satellite_image_player, menu);

                MenuItem typeItem = menu.findItem(PlayerMenuItemIds.menu_item_type_1);
                typeItem.setChecked(true);

                MenuItem areaItem = menu.findItem(PlayerMenuItemIds.menu_item_area_2);
                areaItem.setChecked(true);
                break;
            }
            case Rainfall:
                inflater.inflate(PlayerMenu.rainfall_image_player, menu);

                MenuItem typeItem = menu.findItem(PlayerMenuItemIds.menu_item_type_0);
                typeItem.setChecked(true);

                MenuItem areaItem = menu.findItem(PlayerMenuItemIds.menu_item_area_0);
                areaItem.setChecked(true);
                break;
            case Radar:
                inflater.inflate(PlayerMenu.radar_image_player, menu);

                MenuItem typeItemR = menu.findItem(PlayerMenuItemIds.menu_item_type_0);
                typeItemR.setChecked(true);

                MenuItem areaItemR = menu.findItem(PlayerMenuItemIds.menu_item_area_1);
                areaItemR.setChecked(true);
                break;
            case Temperature:
                inflater.inflate(PlayerMenu.temperature_image_player, menu);
                break;
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        Objects.toString(item);
        // Every selected item is marked checked before its id is examined, including items that
        // are neither a type nor an area.
        item.setChecked(true);
        int itemId = item.getItemId();
        // The NONE values show that nothing was chosen. An id that matches neither a type nor an
        // area leaves both as NONE, so no refresh happens below.
        ObserveImageType newType = ObserveImageType.TYPE_NONE;
        ObserveImageArea newArea = ObserveImageArea.AREA_NONE;
        // Only in Radar mode does the type choice change the area items: type 2 gives them three
        // site labels and shows the third item, while type 0 or 1 restores the two region labels
        // and hides the third.
        if (category == ObserveImageCategory.Radar)
        {
            if (itemId == PlayerMenuItemIds.menu_item_type_2)
            {
                if (optionsMenu != null)
                {
                    MenuItem item0 = optionsMenu.findItem(PlayerMenuItemIds.menu_item_area_0);
                    if (item0 != null)
                    {
                        item0.setTitle("新北樹林");
                    }
                    MenuItem item1 = optionsMenu.findItem(PlayerMenuItemIds.menu_item_area_1);
                    if (item1 != null)
                    {
                        item1.setTitle("台中南屯");
                    }
                    MenuItem item2 = optionsMenu.findItem(PlayerMenuItemIds.menu_item_area_2);
                    if (item2 != null)
                    {
                        item2.setVisible(true);
                        item2.setTitle("高雄林園");
                    }
                }
            }
            else if (itemId == PlayerMenuItemIds.menu_item_type_0 || itemId == PlayerMenuItemIds.menu_item_type_1)
            {
                if (optionsMenu != null)
                {
                    MenuItem item0 = optionsMenu.findItem(PlayerMenuItemIds.menu_item_area_0);
                    if (item0 != null)
                    {
                        item0.setTitle("大範圍區域");
                    }
                    MenuItem item1 = optionsMenu.findItem(PlayerMenuItemIds.menu_item_area_1);
                    if (item1 != null)
                    {
                        item1.setTitle("台灣鄰近區域");
                    }
                    MenuItem item2 = optionsMenu.findItem(PlayerMenuItemIds.menu_item_area_2);
                    if (item2 != null)
                    {
                        item2.setVisible(false);
                    }
                }
            }
        }


        // 檢查類型選單 (Type)
        int newId = item.getItemId();
        if (newId == PlayerMenuItemIds.menu_item_type_0)
        {
            newType = ObserveImageType.TYPE_0;
        }
        else if (newId == PlayerMenuItemIds.menu_item_type_1)
        {
            newType = ObserveImageType.TYPE_1; // <-- 設為 TYPE_1
        }
        else if (newId == PlayerMenuItemIds.menu_item_type_2)
        {
            newType = ObserveImageType.TYPE_2; // <-- 設為 TYPE_2
        }
        else if (newId == PlayerMenuItemIds.menu_item_type_3)
        {
            newType = ObserveImageType.TYPE_3; // <-- 設為 TYPE_3
        }
        else if (newId == PlayerMenuItemIds.menu_item_type_4)
        {
            newType = ObserveImageType.TYPE_4; // <-- 設為 TYPE_4
        }

        // 檢查區域選單 (Area)
        if (newId == PlayerMenuItemIds.menu_item_area_0)
        {
            newArea = ObserveImageArea.AREA_0; // <-- 設為 AREA_0
        }
        else if (newId == PlayerMenuItemIds.menu_item_area_1)
        {
            newArea = ObserveImageArea.AREA_1; // <-- 設為 AREA_1
        }
        else if (newId == PlayerMenuItemIds.menu_item_area_2)
        {
            newArea = ObserveImageArea.AREA_2; // <-- 設為 AREA_2
        }

        // --- 步驟 B: 更新狀態 (同步) - 只有在選擇了有效項目時才更新 ---
        boolean updated = false;
        if (newType != ObserveImageType.TYPE_NONE)
        {
            type = newType;
            updated = true;
        }
        if (newArea != ObserveImageArea.AREA_NONE)
        {
            area = newArea;
            updated = true;
        }

        // The fragment receives the full set of category, type and area before loadSelection,
        // because it reads all three when it picks the image list.
        if (updated)
        {
            // --- 步驟 R: Fragment Refresh ---

            if (playerFragment != null)
            {
                // --- 步驟 R: 確認 Fragment 仍然存在並更新 ---
                playerFragment.category = category; // <-- 將新的 category 傳給 fragment
                playerFragment.type = type;
                playerFragment.area = area;
                playerFragment.loadSelection();
            }
            // Analytics failures are dropped so that logging cannot block the refresh that has
            // already happened.
            try
            {
                Bundle params = new Bundle();
                params.putString("menu_type", type.name());
                params.putString("menu_area", area.name());
                Analytics.logEvent("menu_select", params);
            }
            catch (Exception | Error e)
            {
            }
        }

        // --- 步驟 A: 檢查是否為「動作」按鈕 (Action Button) ---
        if (itemId == PlayerMenuItemIds.main_menu_share)
        {
            // --- 執行動作：呼叫 Fragment 的分享方法 ---
            if (playerFragment != null)
            {
                playerFragment.shareImage();
            }
        }

        // Items not handled above, such as the up button, are left to the base class, and its
        // result is returned.
        return super.onOptionsItemSelected(item);
    }
    @Override
    public final void onResume()
    {
        super.onResume();
    }

    //</editor-fold>
}
