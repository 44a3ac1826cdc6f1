package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.weathercitytown.HomeView;

/**
 * A posted action shared by several owners; kind picks the action and the types of first, second
 * and third. Kind 17: a home view's chart update (first the HomeView, second the chart view, third
 * the update), run only while that chart is still one the home view shows. Kind 28: the town
 * picker that adds a favourite (first the Context, second the TownInfoCallback2).
 */
public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public SwitchRunnable(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 28: {
                showTownPicker((android.content.Context) first, (TownInfoCallback2) second);
                return;
            }
            default: {
                HomeView home = (HomeView) first;
                View chart = (View) second;
                // A chart that was unbound or replaced since the update was queued is skipped.
                if (chart == home.hourlyChartView || chart == home.oneWeekChartView) {
                    ((Runnable) third).run();
                }
            }
        }
    }

    /**
     * Kind 28: the "add location" picker of the location screen. First the counties and cities,
     * then the towns of the one chosen (both in code order); the picked town goes to callback.
     */
    public static void showTownPicker(final android.content.Context context, final TownInfoCallback2 callback) {
        final java.util.LinkedHashMap<String, java.util.List<com.drameto.TaiwanWeatherInformation.common.model.TownInfo>> byCity = new java.util.LinkedHashMap<>();
        java.util.ArrayList<com.drameto.TaiwanWeatherInformation.common.model.TownInfo> towns = new java.util.ArrayList<>();
        java.util.Map townsById = TownInfoRepository.getInstance(context).getTownsById();
        if (townsById != null) {
            for (Object value : townsById.values()) {
                com.drameto.TaiwanWeatherInformation.common.model.TownInfo town = (com.drameto.TaiwanWeatherInformation.common.model.TownInfo) value;
                if (town != null && town.townId != null && town.cityName != null) {
                    towns.add(town);
                }
            }
        }
        java.util.Collections.sort(towns, (a, b) -> a.townId.compareTo(b.townId));
        for (com.drameto.TaiwanWeatherInformation.common.model.TownInfo town : towns) {
            java.util.List<com.drameto.TaiwanWeatherInformation.common.model.TownInfo> list = byCity.get(town.cityName);
            if (list == null) {
                list = new java.util.ArrayList<>();
                byCity.put(town.cityName, list);
            }
            list.add(town);
        }
        final String[] cities = byCity.keySet().toArray(new String[0]);
        new androidx.appcompat.app.AlertDialog.Builder(context)
                .setTitle("選擇縣市")
                .setItems(cities, (dialog, which) -> {
                    final java.util.List<com.drameto.TaiwanWeatherInformation.common.model.TownInfo> cityTowns = byCity.get(cities[which]);
                    String[] names = new String[cityTowns.size()];
                    for (int i = 0; i < names.length; i++) {
                        names[i] = cityTowns.get(i).townName;
                    }
                    new androidx.appcompat.app.AlertDialog.Builder(context)
                            .setTitle(cities[which])
                            .setItems(names, (d, index) -> callback.onTownInfo(cityTowns.get(index)))
                            .setNegativeButton("取消", null)
                            .show();
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
