package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;
import data.model.UserInfo;

import d.a.b.b_2;

class UserInfoCallback implements d.a.n<BaseResult<UserInfo>> {
    final TestActivity activity;

    UserInfoCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 d) {

    }

    @Override
    public void a(BaseResult<UserInfo> stringBaseResult) {
        Log.e("TestActivity",stringBaseResult.getData().toString());
    }

    @Override
    public void a(Throwable e) {
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void b() {

    }
}
