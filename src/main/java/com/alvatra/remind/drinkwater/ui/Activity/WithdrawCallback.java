package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;

import d.a.b.b_2;

class WithdrawCallback implements d.a.n<BaseResult> {
    final TestActivity activity;

    WithdrawCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 d) {

    }

    @Override
    public void a(BaseResult recordBaseResult) {
        Log.e("TestActivity", recordBaseResult.toString());
    }

    @Override
    public void a(Throwable e) {
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void b() {

    }
}
