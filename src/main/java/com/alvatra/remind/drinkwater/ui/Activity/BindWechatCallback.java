/*
 * Observer for TestActivity's bindWechat request that writes the coin record result, or the error
 * message, to the error log; subscribe and complete do nothing.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;
import data.model.CoinRecord;

import io.reactivex.disposables.Disposable;

class BindWechatCallback implements io.reactivex.Observer<BaseResult<CoinRecord>> {
    final TestActivity activity;

    BindWechatCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult<CoinRecord> coinBaseResult) {
        // The whole wrapper is printed through toString, so what shows depends on how BaseResult
        // formats itself.
        Log.e("TestActivity", coinBaseResult.toString());


    }

    @Override
    public void onError(Throwable e) {
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
