/*
 * RxJava observer for TestActivity that logs each BaseResult<UserInfo> emission and any error
 * message at error level; subscription and completion do nothing.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;
import data.model.UserInfo;

import io.reactivex.disposables.Disposable;

class TestObserver implements io.reactivex.Observer<BaseResult<UserInfo>> {

    final TestActivity activity;
    TestObserver(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(BaseResult<UserInfo> result) {
        // The whole result is written through its toString under the TestActivity tag.
        Log.e("TestActivity", result.toString());
    }

    @Override
    public void onError(Throwable e) {
        // Only the message is logged, not the stack trace; a null message prints as "error:null".
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
