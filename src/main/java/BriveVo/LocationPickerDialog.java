package BriveVo;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Town picker of the main screen: a list of the counties and cities, then the towns of the one
 * chosen. Picking a town turns auto location off and makes the town the current one.
 */
public final class LocationPickerDialog extends DialogFragment {

    @NonNull
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Towns grouped by city, both in code order.
        final LinkedHashMap<String, List<TownInfo>> byCity = new LinkedHashMap<>();
        ArrayList<TownInfo> towns = new ArrayList<>();
        Map townsById = TownInfoRepository.getInstance(requireContext()).getTownsById();
        if (townsById != null) {
            for (Object value : townsById.values()) {
                TownInfo town = (TownInfo) value;
                if (town != null && town.townId != null && town.cityName != null) {
                    towns.add(town);
                }
            }
        }
        Collections.sort(towns, new Comparator<TownInfo>() {
            @Override
            public int compare(TownInfo a, TownInfo b) {
                return a.townId.compareTo(b.townId);
            }
        });
        for (TownInfo town : towns) {
            List<TownInfo> list = byCity.get(town.cityName);
            if (list == null) {
                list = new ArrayList<>();
                byCity.put(town.cityName, list);
            }
            list.add(town);
        }
        final String[] cities = byCity.keySet().toArray(new String[0]);
        return new AlertDialog.Builder(requireContext())
                .setTitle("選擇縣市")
                .setItems(cities, (dialog, which) -> showTowns(cities[which], byCity.get(cities[which])))
                .setNegativeButton("取消", null)
                .create();
    }

    /** Second step: the towns of one city. */
    public final void showTowns(String cityName, final List<TownInfo> towns) {
        if (getActivity() == null || towns == null) {
            return;
        }
        String[] names = new String[towns.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = towns.get(i).townName;
        }
        final MainActivity host = getActivity() instanceof MainActivity ? (MainActivity) getActivity() : null;
        new AlertDialog.Builder(requireActivity())
                .setTitle(cityName)
                .setItems(names, (dialog, which) -> {
                    if (host == null) {
                        return;
                    }
                    // A picked town is a manual choice: auto location goes off first.
                    if (host.locationManager != null) {
                        ((TownPreferences) host.locationManager.store).setAutoMode(false);
                    }
                    host.selectTown(towns.get(which).townId, true);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
