package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;
import data.model.CoinRecord;

import d.a.b.b_2;

class DoTaskCallback implements d.a.n<BaseResult<CoinRecord>> {
    final TestActivity activity;

    DoTaskCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 d) {

    }

    @Override
    public void a(BaseResult<CoinRecord> coinBaseResult) {
        Log.e("TestActivity", coinBaseResult.toString());
    }

    @Override
    public void a(Throwable e) {
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void b() {

    }
}
