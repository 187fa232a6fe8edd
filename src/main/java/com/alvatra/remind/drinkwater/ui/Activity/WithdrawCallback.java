/*
 * Observer for TestActivity's withDraw request that writes the untyped result, or the error
 * message, to the error log; subscribe and complete do nothing.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;

import io.reactivex.disposables.Disposable;

/**
 * BaseResult is used without a type argument, so the payload type is not checked.
 */
class WithdrawCallback implements io.reactivex.Observer<BaseResult> {
    final TestActivity activity;

    WithdrawCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult recordBaseResult) {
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
