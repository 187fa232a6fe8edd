/*
 * Shows the cups the presenter builds in a three-column grid and reacts to event-bus codes. Codes
 * 21 and 4 rebuild the list, and code 4 also records an "add_cup" analytics event. Code 5 shows an
 * error toast and code 3 closes the screen. The toolbar's left and right taps go to separate
 * listener objects that receive this activity.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.ChooseCupAdapter;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.alvatra.remind.drinkwater.presenter.CupSelectPresenter;
import com.alvatra.remind.drinkwater.view.RemindView;
import com.umeng.analytics.MobclickAgent;

public class ChooseCupActivity extends BaseActivity<CupSelectPresenter> implements RemindView {
    RecyclerView mRecyclerView;
    /**
     * Created in `initData`. `handleMessage` uses it without a null check, so events must not
     * arrive before `initData` has run.
     */
    private ChooseCupAdapter adapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, ChooseCupActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new ChooseCupAdapter(R.layout.item_choose_cup, presenter.buildCupList());
        // Three cups per row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    protected boolean needsEventBus() {
        return true;
    }

    @Override
    protected void handleMessage(EventMessage message) {
        // Codes other than 21, 4, 5 and 3 are ignored.
        switch (message.getCode()) {
            case 21:
                adapter.setNewData(presenter.buildCupList());
                break;
            case 4:
                adapter.setNewData(presenter.buildCupList());
                // The analytics event is recorded only for code 4, after the list has been
                // rebuilt.
                MobclickAgent.onEvent(activity, "add_cup");
                break;
            case 5:
                showToast(R.string.err_add);
                break;
            case 3:
                finish();
                break;
        }
    }

    public void showToast(int resId) {
        Toast.makeText(activity, resId, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_cup;
    }

    @Override
    protected int getTitleRes() {
        return R.string.choose_cup;
    }

    @Override
    protected int getLeftIconRes() {
        return R.drawable.ic_back;
    }

    @Override
    protected View.OnClickListener getLeftClickListener() {
        return new ChooseCupCloseListener(this);
    }

    @Override
    protected View.OnClickListener getRightClickListener() {
        return new ChooseCupEmptyClickListener(this);
    }

    @Override
    protected CupSelectPresenter createPresenter() {
        return new CupSelectPresenter();
    }
}
