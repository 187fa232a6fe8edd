package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;

import d.a.b.b_2;

import java.util.List;

class TaskCallback implements d.a.n<BaseResult<List<Object>>> {
    final TestActivity activity;

    TaskCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 d) {

    }

    @Override
    public void a(BaseResult<List<Object>> taskBaseResult) {
        Log.e("TestActivity", taskBaseResult.toString());
    }

    @Override
    public void a(Throwable e) {
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void b() {

    }
}
