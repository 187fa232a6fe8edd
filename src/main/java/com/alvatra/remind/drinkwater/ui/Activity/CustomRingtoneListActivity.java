/*
 * Lists the device's ringtones, lets the user preview them, and hands a choice back to the caller
 * with `setResult`. The current selection and the `hasResult` flag are kept across recreation. Any
 * preview player is stopped when the screen pauses or is destroyed. The back key and `exit` both
 * end through `finishWithResult`, which sends the selection only when `hasResult` is true.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.RingtoneListRvAdapter;
import com.alvatra.remind.drinkwater.alarm.ringtone.playback.RingtonePlayer;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.model.KeyValueParcel;
import com.alvatra.remind.drinkwater.presenter.SettingsPresenter;
import com.alvatra.remind.drinkwater.view.RecordView;
import com.alvatra.remind.drinkwater.util.RingtoneUtils;

import java.util.List;

public class CustomRingtoneListActivity extends BaseActivity<SettingsPresenter> implements RecordView {
    /**
     * Rebuilt from `RingtoneManager.TYPE_RINGTONE` each time the screen is set up, and never saved
     * in state.
     */
    private List<KeyValueParcel> ringtones;
    KeyValueParcel selectedRingtone;
    RingtonePlayer player;
    /**
     * Starts false. Unless it becomes true, the caller receives `RESULT_CANCELED` and no ringtone.
     */
    boolean hasResult = false;
    RecyclerView mRvCustomRingtoneList;

    /**
     * The player is nulled after stopping, so the `onPause`-then-`onDestroy` sequence stops it
     * only once.
     */
    final void stopPlayer() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    /**
     * When `hasResult` is set, the selection is sent under the same key the caller's
     * `onActivityResult` reads. The result is set before `finish`, which is when it gets
     * delivered.
     */
    final void finishWithResult() {
        if (hasResult) {
            Intent data = new Intent();
            data.putExtra("common_extra_key_ringtone_bean", selectedRingtone);
            setResult(RESULT_OK, data);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private void setUpList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvCustomRingtoneList.setLayoutManager(layoutManager);
        // The adapter receives the current selection so it can be shown as chosen, and the preview
        // listener gets this activity.
        RingtoneListRvAdapter adapter = new RingtoneListRvAdapter(R.layout.item_rv_ringtone_list, ringtones, selectedRingtone);
        mRvCustomRingtoneList.setAdapter(adapter);
        adapter.setSelectListener(new RingtonePreviewListener(this));
    }

    /**
     * The default ringtone goes out under the key that this screen reads back and also returns
     * with its result.
     */
    public static void start(Activity activity, KeyValueParcel defaultRingtone, int requestCode) {
        Intent starter = new Intent(activity, CustomRingtoneListActivity.class);
        starter.putExtra("common_extra_key_ringtone_bean", defaultRingtone);
        activity.startActivityForResult(starter, requestCode);
    }

    /**
     * A saved bundle restores both the selection and `hasResult`. Otherwise the selection comes
     * from the intent, and `hasResult` keeps its false start.
     */
    private void loadRingtone(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            selectedRingtone = savedInstanceState.getParcelable("common_extra_key_ringtone_bean");
            hasResult = savedInstanceState.getBoolean("has_result");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                selectedRingtone = intent.getParcelableExtra("common_extra_key_ringtone_bean");
            }
        }
        ringtones = RingtoneUtils.getRingtoneList(this, RingtoneManager.TYPE_RINGTONE);
    }

    private void setUp(Bundle savedInstanceState) {
        loadRingtone(savedInstanceState);
        // Loading must come first, because the adapter is built from `ringtones` and
        // `selectedRingtone`.
        setUpList();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setUp(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_custom_ringtone_list;
    }

    @Override
    protected int getTitleRes() {
        return R.string.alarm_sound;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the result is set before the screen closes
        // instead of relying on the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A preview stops once the screen leaves the foreground.
        stopPlayer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The selection and hasResult are saved, so a recreated screen still returns the choice.
        outState.putParcelable("common_extra_key_ringtone_bean", selectedRingtone);
        outState.putBoolean("has_result", hasResult);
    }

    @Override
    protected SettingsPresenter createPresenter() {
        return new SettingsPresenter();
    }

    @Override
    protected View.OnClickListener getLeftClickListener() {
        return new CustomRingtoneConfirmListener(this);
    }

    @Override
    protected void exit() {
        finishWithResult();
    }
}
