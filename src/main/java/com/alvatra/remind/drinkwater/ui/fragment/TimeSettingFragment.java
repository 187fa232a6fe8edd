/*
 * Runs the second setup page, where the user picks wake-up and sleep times and then finishes. In
 * onCreateView, ButterKnife fills the view fields. onActivityCreated attaches the three button
 * listeners, which hold this fragment and write to its text views and calendar field. calendar
 * stays null until one of the time buttons is tapped, and onDestroyView unbinds the view fields.
 */
package com.alvatra.remind.drinkwater.ui.fragment;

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

import java.util.Calendar;

public class TimeSettingFragment extends Fragment {

    public TimeSettingFragment() {
        // Required empty public constructor
    }

    public static TimeSettingFragment newInstance() {
        return new TimeSettingFragment();
    }

    /**
     * Shared by the wake-up and sleep listeners; each time-button click replaces it before its
     * picker opens.
     */
    Calendar calendar;
    Unbinder unbinder;
    TextView mEtv;
    TextView mStv;
    Button mEtn;
    Button mStn;
    Button mComplete;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false; the fragment manager adds the returned view to container.
        View view = inflater.inflate(R.layout.fragment_time_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Needs the fields bound in onCreateView, which runs before this callback.
        mEtn.setOnClickListener(new EarlyMorningClickListener(this));
        mStn.setOnClickListener(new SleepTimeClickListener(this));
        mComplete.setOnClickListener(new CompleteClickListener(this));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound fields to null; a second call throws IllegalStateException.
        unbinder.unbind();
    }

}
