/*
 * Static wrappers around the default greenrobot EventBus: an int code, with an optional payload,
 * is packed into an EventMessage and posted to subscribers.
 */
package com.alvatra.remind.drinkwater.event;

import org.greenrobot.eventbus.EventBus;

public class EventBusHelper {

    /**
     * The payload stays null.
     */
    public static void postEvent(int code){
        final EventMessage message = new EventMessage();
        message.setCode(code);
        postEvent(message);
    }

    public static void postEvent(int code, Object message){
        final EventMessage eventMessage = new EventMessage();
        eventMessage.setCode(code);
        eventMessage.setMessage(message);
        postEvent(eventMessage);
    }

    public static void postEvent(final EventMessage message){
        EventBus.getDefault().post(message);
    }

    public static void register(final Object subscriber){
        // The check lets register be called repeatedly, since EventBus throws when a subscriber is
        // registered twice.
        if(!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(final Object subscriber){
        if(EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

}
