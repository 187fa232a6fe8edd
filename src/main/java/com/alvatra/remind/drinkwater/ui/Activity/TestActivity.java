package com.alvatra.remind.drinkwater.ui.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.alvatra.remind.drinkwater.R;

import d.a.a.b.b_2;

import device.identifier.core.ui.DeviceActivity;

import java.util.HashMap;
import java.util.Map;

public class TestActivity extends DeviceActivity {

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
        String task = "task";
        ApiService.doTask(task, "")
                .b(d.a.g.b_2.a())
                .a(b_2.a())
                .a(new DoTaskCallback(this));
    }

    public void getTask(View view) {
        ApiService.getTask()
                .b(d.a.g.b_2.a())
                .a(b_2.a())
                .a(LifecycleBinder.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .a(new TaskCallback(this));
    }

    public void getCoins(View view) {
        String task = "task";
        ApiService.getCoins(task)
                .b(d.a.g.b_2.a())
                .a(b_2.a())
                .a(LifecycleBinder.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .a(new CoinsCallback(this));
    }

    public void bindWechat(View view) {
        Map<String, String> registerMap = new HashMap<String, String>();
        registerMap.put("open_id", "testwechetopenid");
        registerMap.put("user_img", "https://www.baidu.com/");
        registerMap.put("user_name", "testwechet_username");
        registerMap.put("union_id", "testwechatunion_id");
        registerMap.put("city", "shanghai");
        ApiService.bindWechat(registerMap)
                .b(d.a.g.b_2.a())
                .a(b_2.a())
                .a(LifecycleBinder.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .a(new BindWechatCallback(this));
    }

    public void getUserInfo(View view) {
        ApiService.getUserInfo()
                .b(d.a.g.b_2.a())
                .a(b_2.a())
                .a(LifecycleBinder.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .a(new UserInfoCallback(this));

    }

    public void withDraw(View view) {
        int amt = 100000;
        int id = 10;
        ApiService.withdraw(amt, id)
                .b(d.a.g.b_2.a())
                .a(b_2.a())
                .a(LifecycleBinder.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .a(new WithdrawCallback(this));

    }

    public void getDrawList(View view) {
        ApiService.getDrawList()
                .b(d.a.g.b_2.a())
                .a(b_2.a())
                .a(LifecycleBinder.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .a(new DrawListCallback(this));
    }

    public void register(View view) {
        Map<String, String> registerMap = new HashMap<String, String>();
        registerMap.put("getup", "08:00");
        registerMap.put("sleepdown", "24:00");
        registerMap.put("hight", "180");
        registerMap.put("weight", "80");
        ApiService.register(registerMap)
                .b(d.a.g.b_2.a())
                .a(b_2.a())
                .a(LifecycleBinder.bindUntilEvent(Lifecycle.Event.ON_DESTROY))
                .a(new com.alvatra.remind.drinkwater.ui.Activity.RegisterCallback(this));
    }

}
