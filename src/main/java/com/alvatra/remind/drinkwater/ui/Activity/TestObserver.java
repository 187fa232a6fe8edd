package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;
import data.model.UserInfo;

import d.a.b.b_2;

/**
 * Logs a UserInfo result, or only the error message, under the TestActivity tag. The other two
 * callbacks do nothing.
 */
class TestObserver implements d.a.n<BaseResult<UserInfo>> {

    final TestActivity activity;
    TestObserver(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 disposable) {

    }

    @Override
    public void a(BaseResult<UserInfo> result) {
        Log.e("TestActivity", result.toString());
    }

    @Override
    public void a(Throwable e) {
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void b() {

    }
}
