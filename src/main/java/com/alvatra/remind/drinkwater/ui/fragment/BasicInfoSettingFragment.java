/*
 * Runs the first page of personal setup: it shows the stored height and body weight, offers a
 * male/female switch, and has buttons that open number-wheel dialogs or move to the next page. In
 * onCreateView, ButterKnife fills the view fields. onActivityCreated then reads those fields and
 * hands each button to a separate listener class that keeps a reference back to this fragment. The
 * stature and weight listeners share the dialog field and build a new picker only while it is
 * null. onDestroyView unbinds, which sets the view fields to null again.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.util.SettingsStore;

public class BasicInfoSettingFragment extends Fragment {

    public BasicInfoSettingFragment() {
        // Required empty public constructor
    }

    public static BasicInfoSettingFragment newInstance() {
        return new BasicInfoSettingFragment();
    }

    Unbinder unbinder;
    Button mMale;
    Button mFemale;
    Button mStature;
    Button mWeight;
    TextView mTvStature;
    TextView mTvWeight;
    Button mNext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_personal_basic_info_setting, container, false);
        // Fills mMale through mNext; the returned Unbinder is kept so onDestroyView can clear
        // them.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The stored height is a float and is truncated for display, e.g. 170.6 shows as "170",
        // the same form as the wheel's integer labels.
        int stature = (int) SettingsStore.getStature();
        mTvStature.setText(getResources().getString(R.string.stature_value, String.valueOf(stature)));
        int weight = SettingsStore.getBodyWeight();
        mTvWeight.setText(getResources().getString(R.string.weight_value, String.valueOf(weight)));

        // Overwrites any stored sex with 0, the value MaleSwitchListener writes, every time this
        // page is set up.
        SettingsStore.setSex(0);
        mFemale.setOnClickListener(new FemaleSwitchListener(this));
        mMale.setOnClickListener(new MaleSwitchListener(this));
        mStature.setOnClickListener(new StatureClickListener(this));
        mWeight.setOnClickListener(new WeightClickListener(this));
        mNext.setOnClickListener(new NextClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; calling it twice throws IllegalStateException.
        unbinder.unbind();
    }

    /**
     * Shared by the stature and weight click, confirm and cancel listeners; null means no picker
     * is currently open.
     */
    AlertDialog dialog;

}
