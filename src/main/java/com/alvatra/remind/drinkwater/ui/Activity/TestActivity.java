/*
 * Screen of request handlers, each taking a View as a click handler does and sending fixed sample
 * arguments through the inherited apiService. Each chain runs the call on the RxJava io scheduler
 * and delivers the reply on the main thread to a small observer. All chains except doTask also
 * pass through lifecycleProvider.bindUntilEvent, which ends them at ON_DESTROY. No reply changes
 * the screen; the observers in this package only write the result or error to the log.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.alvatra.remind.drinkwater.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import device.identifier.core.ui.DeviceActivity;

import java.util.HashMap;
import java.util.Map;

public class TestActivity extends DeviceActivity {

    /**
     * Sets no new-task flag, so callers should pass an Activity context.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, TestActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }

    public void doTask(View view) {
        // Always the same task name, with an empty string as the second argument.
        String task = "task";
        // This chain has no bindUntilEvent step, so it is not ended at ON_DESTROY as the others
        // are.
        apiService.doTask(task, "")
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DoTaskCallback(this));
    }

    /**
     * bindUntilEvent(ON_DESTROY) disposes the request when the activity is destroyed, so
     * TaskCallback gets nothing after that.
     */
    public void getTask(View view) {
        apiService.getTaskList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new TaskCallback(this));
    }

    public void getCoins(View view) {
        String task = "task";
        // Uses the same fixed task name as doTask.
        apiService.getCoinList(task)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new CoinsCallback(this));
    }

    public void bindWechat(View view) {
        // A new map of fixed sample fields is built on every tap.
        Map<String, String> registerMap = new HashMap<String, String>();
        registerMap.put("open_id", "testwechetopenid");
        registerMap.put("user_img", "https://www.baidu.com/");
        registerMap.put("user_name", "testwechet_username");
        registerMap.put("union_id", "testwechatunion_id");
        registerMap.put("city", "shanghai");
        apiService.bindWechat(registerMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new BindWechatCallback(this));
    }

    public void getUserInfo(View view) {
        apiService.getUserInfo()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new UserInfoCallback(this));

    }

    /**
     * Every tap submits the same fixed amount and id, so repeated taps send repeated withdraw
     * requests.
     */
    public void withDraw(View view) {
        int amt = 100000;
        int id = 10;
        apiService.withdraw(amt, id)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new WithdrawCallback(this));

    }

    public void getDrawList(View view) {
        apiService.getDrawList()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new DrawListCallback(this));
    }

    /**
     * Fixed profile values, all sent as strings: times as HH:mm and height and weight as plain
     * numbers.
     */
    public void register(View view) {
        Map<String, String> registerMap = new HashMap<String, String>();
        registerMap.put("getup", "08:00");
        registerMap.put("sleepdown", "24:00");
        registerMap.put("hight", "180");
        registerMap.put("weight", "80");
        apiService.register(registerMap)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifecycleProvider.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .subscribe(new com.alvatra.remind.drinkwater.ui.Activity.TestObserver(this));
    }

}
