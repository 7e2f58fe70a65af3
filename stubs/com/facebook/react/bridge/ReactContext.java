// Stand-in for React Native's ReactContext: getJSModule hands each emitted event to the JavaScript
// side, which the example or a test sets with setJSEventEmitter.
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

public class ReactContext extends ContextWrapper {
    private Activity currentActivity;
    private RCTDeviceEventEmitter jsEventEmitter;

    public ReactContext(Context base) {
        super(base);
    }

    public void onHostResume(Activity activity) {
        currentActivity = activity;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setJSEventEmitter(RCTDeviceEventEmitter emitter) {
        jsEventEmitter = emitter;
    }

    /**
     * Unlike React Native, this only casts the emitter set above, so it is null until one is set.
     */
    public <T> T getJSModule(Class<T> jsInterface) {
        return jsInterface.cast(jsEventEmitter);
    }
}
