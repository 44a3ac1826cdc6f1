/*
 * Helpers for house-ad creatives, mostly choice cards whose buttons carry JSON action objects.
 * preloadActions walks the buttons, keeps each action that names a rewarded unit by lowercase
 * UUID, de-duplicates the ids and initializes one RewardedAdController per id. A separate helper
 * maps an EewCountdownState and a time to a numeric state code.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import BriveVo.EewCountdownState;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonObject;

import android.content.Context;

import java.util.Arrays;
import java.util.LinkedHashSet;

public abstract class CreativeUtils {
    public static final LinkedHashSet<String> creativeTypes = new LinkedHashSet<>(Arrays.asList(
        "web", "image", "summary", "intent", "native"
    ));

    // ── 選項卡片「先要獎勵」按鈕輔助 ─────────────────────────────────
    // type:"choice" 卡片：從各按鈕的 action 取出 rewarded 單元，逐支預先載入；
    // 單支載入失敗只記錄、略過。
    public static void preloadActions(Context context, AdUnitFile.Creative creative) { // 預先要載入先要獎勵廣告
        if (!CreativeUtils.isChoiceCreative(creative)) return;
        
        // Insertion-ordered set, so a unit named by several buttons is initialized once, in button
        // order.
        var actions = new LinkedHashSet<String>();

        if (creative != null && creative.buttons != null) {
            for (var button : creative.buttons) {
                var action = button != null ? getRewardedUnitId(button.action) : null;
                if (action != null) 
                    actions.add(action);
            }
        }
        for (var unitId : actions) {
            try {
                RewardedAdController.getInstance(unitId).init(context);
            } catch (Exception | Error e) {
                AdRuntime.logAdError("先要獎勵廣告出錯（略過）" + unitId, e);
            }
        }
    }

    // 從 creative.buttons 的 action 物件抽 rewarded 單元 UUID；非 rewarded/格式壞 → null。
    public static String getRewardedUnitId(JsonObject action) { 
        // A null action, a missing kind or a non-string kind all give null, since getStringField
        // tolerates a null object.
        if (!"rewarded".equals(getStringField(action, "kind"))) 
            return null;
            
        var unitId = getStringField(action, "unitId");
        return unitId != null && AdUnitParser.uuidPattern.matcher(unitId).matches() ? unitId : null;
    }

    public static String getStringField(JsonObject obj, String key) {
        if (obj != null) {
            var e = obj.get(key);
            if (e != null && e instanceof JsonPrimitive && ((JsonPrimitive) e).isString()) 
                return e.getAsString();
        }
        return null;
    }

    public static boolean isChoiceCreative(AdUnitFile.Creative creative) {
        return creative != null && "choice".equals(creative.type);
    }
    
    // 2：未結束且未到 endTime；1：未結束、isUpdate 且已到 endTime；其他 3
    public static int getCooldownState(EewCountdownState eewCS, long currentTimeMillis) {
        // Example with endTime 1000 and not final: at 900 gives 2; at 1000 gives 1 with isUpdate
        // and 3 without. A final state always gives 3.
        return !eewCS.isFinal && currentTimeMillis < eewCS.endTime ? 2 : !eewCS.isFinal && eewCS.isUpdate && currentTimeMillis >= eewCS.endTime ? 1 : 3;
    }
}
