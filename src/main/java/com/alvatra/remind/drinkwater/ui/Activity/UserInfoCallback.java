/*
 * Logs the outcome of a reactive subscription that delivers user info, writing the returned data
 * or the error message under the TestActivity tag.
 */
package com.alvatra.remind.drinkwater.ui.Activity;

import android.util.Log;

import data.model.BaseResult;
import data.model.UserInfo;

import io.reactivex.disposables.Disposable;

class UserInfoCallback implements io.reactivex.Observer<BaseResult<UserInfo>> {
    final TestActivity activity;

    UserInfoCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(BaseResult<UserInfo> result) {
        // Each emitted result is logged through the toString of its data.
        Log.e("TestActivity",result.getData().toString());
    }

    @Override
    public void onError(Throwable e) {
        // A throwable without a message is logged as "error:null".
        Log.e("TestActivity", "error:" + e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
