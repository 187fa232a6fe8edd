/*
 * Builds the cup-picker list for a RemindView. Ten preset cups come from parallel image arrays and
 * the water_cup_capacity string array. Custom volumes come from an "@"-separated setting, and an
 * "other" entry is added last. Cups whose volume equals the current intake setting are marked
 * selected, and the list is then sorted by volume.
 */
package com.alvatra.remind.drinkwater.presenter;

import android.text.TextUtils;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.base.BasePresenter;
import com.alvatra.remind.drinkwater.model.CupItem;
import com.alvatra.remind.drinkwater.util.SettingsStore;
import com.alvatra.remind.drinkwater.view.RemindView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CupSelectPresenter extends BasePresenter<RemindView> {

    /**
     * Index i here, in grayImages and in water_cup_capacity must describe the same cup.
     * buildCupList walks all three up to this array's length, so the string array needs at least
     * ten entries.
     */
    int[] images = new int[]{
            R.drawable.water_50,
            R.drawable.water_100,
            R.drawable.water_150,
            R.drawable.water_200,
            R.drawable.water_250,
            R.drawable.water_300,
            R.drawable.water_400,
            R.drawable.water_500,
            R.drawable.water_600,
            R.drawable.water_800,
    };

    int[] grayImages = new int[]{
            R.drawable.water_50_gray,
            R.drawable.water_100_gray,
            R.drawable.water_150_gray,
            R.drawable.water_200_gray,
            R.drawable.water_250_gray,
            R.drawable.water_300_gray,
            R.drawable.water_400_gray,
            R.drawable.water_500_gray,
            R.drawable.water_600_gray,
            R.drawable.water_800_gray,
    };

    private int parseCapacity(String volume) {
        try {
            return Integer.parseInt(volume);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    public List<CupItem> buildCupList() {
        // Returns null rather than an empty list when no view is attached, so callers must check
        // for null.
        if (!isViewAttached()) {
            return null;
        }

        final int currentWaterIntake = SettingsStore.getCurrentWaterIntake();
        final String[] volumes = getView().getActivity().getResources().getStringArray(R.array.water_cup_capacity);

        List<CupItem> cupList = new ArrayList<>();
        for (int i = 0; i < images.length; i++) {
            CupItem cupItem = new CupItem();
            cupItem.setBackground(R.drawable.water_bg);
            cupItem.setBackgroundGray(R.drawable.water_bg_gray);
            cupItem.setImage(images[i]);
            cupItem.setGrayImage(grayImages[i]);
            cupItem.setVolume(Integer.parseInt(volumes[i]));
            cupItem.setLabel(volumes[i] + getView().getActivity().getString(R.string.volume_unit_ml));
            // Selection matches volume exactly, so a custom cup equal to a preset volume leaves
            // both selected.
            if (cupItem.getVolume() == currentWaterIntake) {
                cupItem.setSelected(true);
            } else {
                cupItem.setSelected(false);
            }
            cupItem.setCustom(false);
            cupList.add(cupItem);
        }


        final String waterVolume = SettingsStore.getAddWaterVolume();
        if (!TextUtils.isEmpty(waterVolume)) {
            // "350@700" yields two custom cups of 350 and 700 that share the water_2000 images;
            // zero or negative pieces are dropped.
            String[] split = waterVolume.split("@");
            for (int j = 0; j < split.length; j++) {
                int volume = parseCapacity(split[j]);
                if(volume <= 0){
                    continue;
                }
                CupItem customCup = new CupItem();
                customCup.setImage(R.drawable.water_2000);
                customCup.setGrayImage(R.drawable.water_2000_gray);
                customCup.setBackground(R.drawable.water_bg);
                customCup.setBackgroundGray(R.drawable.water_bg_gray);
                customCup.setLabel(split[j] + getView().getActivity().getString(R.string.volume_unit_ml));
                customCup.setVolume(volume);
                if (customCup.getVolume() == currentWaterIntake) {
                    customCup.setSelected(true);
                } else {
                    customCup.setSelected(false);
                }
                customCup.setCustom(true);
                customCup.setOther(false);
                cupList.add(customCup);
            }
        }

        CupItem other = new CupItem();
        other.setImage(R.drawable.add_other);
        other.setGrayImage(R.drawable.add_other);
        // Unlike the other cups, this entry's background fields hold a resolved transparent color,
        // not a drawable id.
        other.setBackground(getView().getActivity().getResources().getColor(R.color.transparent));
        other.setBackgroundGray(getView().getActivity().getResources().getColor(R.color.transparent));
        other.setLabel(getView().getActivity().getString(R.string.other));
        // Integer.MAX_VALUE makes the sort place this entry after every real cup.
        other.setVolume(Integer.MAX_VALUE);
        other.setSelected(false);
        other.setCustom(false);
        other.setOther(true);
        cupList.add(other);
        Collections.sort(cupList);
        return cupList;
    }
}
