/*
 * Holds its view between attachView and detachView. When a subclass enables it, the presenter is
 * also registered on the event bus for that same period. getView returns null after detach, so
 * callers can check isViewAttached first.
 */
package com.alvatra.remind.drinkwater.base;

import com.alvatra.remind.drinkwater.event.EventBusHelper;
import com.alvatra.remind.drinkwater.event.EventMessage;
import com.alvatra.remind.drinkwater.event.EventTag;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base presenter holding a reference to its attached view
 */
public class BasePresenter<V extends ActivityProvider> implements EventTag {

    private V view;


    public void detachView() {
        this.view = null;
        if (isEventBusEnabled()) {
            EventBusHelper.unregister(this);
        }
    }

    public void attachView(V view) {
        this.view = view;
        if (isEventBusEnabled()) {
            EventBusHelper.register(this);
        }
    }

    public V getView() {
        return view;
    }

    /**
     * Read in both attachView and detachView, so it must not change in between, or register and
     * unregister will not match.
     */
    protected boolean isEventBusEnabled() {
        return false;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotify(EventMessage event) {

    }

}
