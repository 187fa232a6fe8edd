/*
 * Observer for TestActivity's getCoins request that writes the coin record list result, or the
 * error message, to the error log; subscribe and complete do nothing.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;
import data.model.CoinRecord;

import io.reactivex.disposables.Disposable;

import java.util.List;

class CoinsCallback implements io.reactivex.Observer<BaseResult<List<CoinRecord>>> {
    final TestActivity activity;

    CoinsCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult<List<CoinRecord>> recordBaseResult) {
        // Only the wrapper is logged, so the records show only as far as BaseResult's toString
        // prints them.
        Log.e("TestActivity", recordBaseResult.toString());
    }

    @Override
    public void onError(Throwable e) {
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
