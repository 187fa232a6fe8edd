/*
 * Lets the user pick an alarm sound from the device's alarm tones, a leading Silent entry and one
 * custom-ringtone row, previews each choice, and returns it as a KeyValueParcel. initData first
 * builds the selection from the incoming URI and loads the list, then sets up the RecyclerView,
 * its adapter and the custom row. List clicks arrive through RingtoneSelectionHandler and
 * custom-row clicks through the view binding's listeners; both write selectedRingtone and the
 * shared preview player. The back key, toolbar back, exit() and a result from the custom picker
 * all end in returnResult.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alvatra.remind.drinkwater.R;
import com.alvatra.remind.drinkwater.adapter.RingtoneListRvAdapter;
import com.alvatra.remind.drinkwater.alarm.ringtone.playback.RingtonePlayer;
import com.alvatra.remind.drinkwater.base.BaseActivity;
import com.alvatra.remind.drinkwater.model.KeyValueParcel;
import com.alvatra.remind.drinkwater.presenter.ProfilePresenter;
import com.alvatra.remind.drinkwater.util.RingtoneUtils;
import com.alvatra.remind.drinkwater.view.SettingsView;

import java.util.List;

public class RingtoneListActivity extends BaseActivity<ProfilePresenter> implements SettingsView {

    RecyclerView mRvRingtoneList;

    RelativeLayout mRlCustomItemRoot;
    ImageView mIvCustomRingtone;
    TextView mTvRingtoneName;
    ImageView mIvChecked;

    /**
     * Current choice: the key is the display title and the value the URI string; package-private
     * so RingtoneSelectionHandler can replace it.
     */
    KeyValueParcel selectedRingtone;
    private String ringtoneUri;
    private List<KeyValueParcel> ringtoneList;
    private RingtoneListRvAdapter ringtoneAdapter;
    /**
     * Copy of the starting selection when it matched a device ringtone; clicking the custom row
     * restores it, and it stays null when that row is hidden.
     */
    private KeyValueParcel customRingtoneBackup;
    /**
     * Preview player for the current choice; releasePlayer stops and clears it, and
     * RingtoneSelectionHandler reads and replaces it directly.
     */
    RingtonePlayer ringtonePlayer;

    /**
     * Started for a result, so the pick comes back to the caller's onActivityResult under the
     * ringtone-bean extra with reqCode.
     */
    public static void start(Activity context, String uri,int reqCode ) {
        Intent starter = new Intent(context, RingtoneListActivity.class);
        starter.putExtra("common_extra_key_ringtone_uri",uri);
        context.startActivityForResult(starter, reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ringtone_list;
    }

    @Override
    protected View.OnClickListener getLeftClickListener() {
        return new NavigateBackListener(this);
    }

    @Override
    protected ProfilePresenter createPresenter() {
        return new ProfilePresenter();
    }

    @Override
    protected int getTitleRes() {
        return R.string.alarm_sound;
    }

    private void initState(){
    }

    @Override
    protected void exit() {
        returnResult();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        loadRingtones(savedInstanceState);
        initRecyclerView();
    }

    /**
     * 在RingtoneList列表中添加Silent初始值
     */
    private void addSilentRingtone() {
        // Only the title is set; no URI value is given.
        KeyValueParcel silentRingtone = new KeyValueParcel();

        silentRingtone.setKey(getResources().getString(R.string.silent));
        // Inserted at index 0 after the alarm tones are loaded, so Silent is the first row.
        ringtoneList.add(0, silentRingtone);
    }

    /**
     * 释放播放器资源
     */
    final void releasePlayer() {
        // The null check makes repeated calls harmless, as when onPause is followed by onDestroy.
        if (ringtonePlayer != null) {
            ringtonePlayer.stop();
            ringtonePlayer = null;
        }
    }

    private void updateSelectedRingtoneView() {
        // Matches the selection against the device's TYPE_RINGTONE list, not the alarm list shown
        // above; indexOf compares through KeyValueParcel's equals.
        List<KeyValueParcel> customRingtoneList = RingtoneUtils.getRingtoneList(this, RingtoneManager.TYPE_RINGTONE);

        // 选中了一个自定义铃声
        if (customRingtoneList.indexOf(selectedRingtone) != -1) {
            mRlCustomItemRoot.setVisibility(View.VISIBLE);
            mIvChecked.setVisibility(View.VISIBLE);
            mIvCustomRingtone.setImageResource(R.drawable.ic_alarm_del_ringtone);
            mTvRingtoneName.setText(selectedRingtone.getKey());
            mRlCustomItemRoot.setSelected(true);
            // A separate copy, so the custom row can restore this ringtone after another row has
            // become the selection.
            customRingtoneBackup = selectedRingtone.clone();
        }else{
            mRlCustomItemRoot.setVisibility(View.GONE);
        }
    }
    /**
     * 将选中的铃声返回给调用者
     */
    final void returnResult(){

        // The extra may hold the Silent entry, a list entry, the custom backup or a parcel from
        // the custom picker; the result code is RESULT_OK on each path.
        Intent data = new Intent();
        data.putExtra("common_extra_key_ringtone_bean", selectedRingtone);
        setResult(RESULT_OK, data);
        finish();
    }

    private void loadRingtones(Bundle savedInstanceState) {

        // Saved state wins over the intent, so on recreation the URI comes from
        // onSaveInstanceState.
        if (savedInstanceState != null) {
            ringtoneUri = savedInstanceState.getString("common_extra_key_ringtone_uri");
        } else {
            Intent intent = getIntent();
            if (intent != null) {
                ringtoneUri = intent.getStringExtra("common_extra_key_ringtone_uri");
            }
        }

        selectedRingtone = new KeyValueParcel();
        // A null or empty URI becomes an empty value, e.g. a missing extra gives value "".
        selectedRingtone.setValue(TextUtils.isEmpty(ringtoneUri) ? "" : ringtoneUri);
        // The title is looked up from ringtoneUri as given, before the empty-string substitution
        // above.
        selectedRingtone.setKey(RingtoneUtils.getRingtoneTitle(activity, ringtoneUri));

        // Rows show the device's alarm tones; the Silent entry is prepended below.
        ringtoneList = RingtoneUtils.getRingtoneList(this, RingtoneManager.TYPE_ALARM);
        initState();
        addSilentRingtone();
    }

    private void initRecyclerView() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvRingtoneList.setLayoutManager(linearLayoutManager);

        // The adapter shares the list and selection objects built in loadRingtones, so
        // loadRingtones must run first.
        ringtoneAdapter = new RingtoneListRvAdapter(R.layout.item_rv_ringtone_list, ringtoneList, selectedRingtone);
        mRvRingtoneList.setAdapter(ringtoneAdapter);
        ringtoneAdapter.setSelectListener(new RingtoneSelectionHandler(this));
        updateSelectedRingtoneView();
    }

    public void clickCustomRingtone(View v) {
        // Opens the custom picker with the current selection and request code 2, the code
        // onActivityResult checks.
        CustomRingtoneListActivity.start(this, selectedRingtone,2);
    }

    public void clickCustomSoundItem(View v) {
        // Restores the backed-up custom ringtone and marks the custom row as selected and checked.
        selectedRingtone = customRingtoneBackup;
        mRlCustomItemRoot.setSelected(true);
        mIvChecked.setVisibility(View.VISIBLE);
        // The previous preview is stopped first, so a new one never plays over it.
        if (ringtonePlayer != null) {
            releasePlayer();
        }
        // An empty value skips playback but still leaves this ringtone selected.
        if(!TextUtils.isEmpty(selectedRingtone.getValue())){
            ringtonePlayer = new RingtonePlayer(this, Uri.parse(selectedRingtone.getValue()));
            ringtonePlayer.play();
        }
        // The adapter is given the same object so it tracks the custom selection.
        ringtoneAdapter.setSelectedRingtone(selectedRingtone);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the custom picker (code 2) with data is used; a cancel
        // leaves this screen open.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            // The picked custom ringtone is passed straight back to the caller, closing this
            // screen too.
            selectedRingtone = data.getParcelableExtra("common_extra_key_ringtone_bean");
            returnResult();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key returns the current selection instead of a plain finish, and the event is
        // consumed.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                returnResult();
                return true;
            default:
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The preview stops whenever the screen leaves the foreground.
        releasePlayer();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the URI under the key loadRingtones reads back on recreation.
        outState.putString("common_extra_key_ringtone_uri", ringtoneUri);
    }

}
