package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;
import data.model.CoinRecord;

import d.a.b.b_2;

import java.util.List;

class CoinsCallback implements d.a.n<BaseResult<List<CoinRecord>>> {
    final TestActivity activity;

    CoinsCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(b_2 d) {

    }

    @Override
    public void a(BaseResult<List<CoinRecord>> recordBaseResult) {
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
