/*
 * ViewPager adapter serving two fixed settings pages, basic info first and drinking time second.
 * Both are created once in the constructor and returned by index. It also remembers whichever page
 * the pager reports as primary.
 */
package com.alvatra.remind.drinkwater.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentPagerAdapter;

import com.alvatra.remind.drinkwater.ui.fragment.BasicInfoSettingFragment;
import com.alvatra.remind.drinkwater.ui.fragment.TimeSettingFragment;

import java.util.ArrayList;
import java.util.List;

public class SettingsPagerAdapter extends FragmentPagerAdapter {

    private List<androidx.fragment.app.Fragment> fragments;//ViewPager的所有页面

    private androidx.fragment.app.Fragment currentFragment;//当前页面


    /**
     * Both fragments are built eagerly here, so getCount always returns 2.
     */
    public SettingsPagerAdapter(androidx.fragment.app.FragmentManager fm) {
        super(fm);
        List<androidx.fragment.app.Fragment> fragments=new ArrayList<>();
        fragments.add(BasicInfoSettingFragment.newInstance());//添加个人基本信息
        fragments.add(TimeSettingFragment.newInstance());     //添加喝水时间
        this.fragments= fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public androidx.fragment.app.Fragment getItem(int position) {
        // Returns the held instance for 0 or 1; any other position throws
        // IndexOutOfBoundsException.
        return fragments.get(position);
    }


    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // Stored before delegating; the pager passes the object that instantiateItem returned,
        // which here is one of the fragments.
        currentFragment = (androidx.fragment.app.Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

}
