/*
 * Observer for TestActivity's getDrawList request that writes the list result, or the error
 * message, to the error log; subscribe and complete do nothing.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;

import io.reactivex.disposables.Disposable;

import java.util.List;

class DrawListCallback implements io.reactivex.Observer<BaseResult<List<Object>>> {
    final TestActivity activity;

    DrawListCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult<List<Object>> listBaseResult) {
        // The items are typed only as Object, so the log shows whatever their toString gives.
        Log.e("TestActivity",listBaseResult.toString());
    }

    @Override
    public void onError(Throwable e) {
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
