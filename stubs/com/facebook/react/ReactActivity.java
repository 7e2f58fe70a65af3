// Stand-in for React Native's ReactActivity (its JavaScript engine and bridge can't run on this JVM):
// it creates the native modules of getPackages() and keeps them by name for the JavaScript side.
package com.facebook.react;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class ReactActivity extends Activity {
    private final Map<String, NativeModule> nativeModules = new HashMap<>();
    private ReactApplicationContext reactContext;

    protected abstract List<ReactPackage> getPackages();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike React Native, where a separate host builds the modules, this stub creates them in
        // onCreate and makes this activity current at once.
        reactContext = new ReactApplicationContext(this);
        reactContext.onHostResume(this);
        for (ReactPackage reactPackage : getPackages()) {
            for (NativeModule module : reactPackage.createNativeModules(reactContext)) {
                nativeModules.put(module.getName(), module);
            }
        }
    }

    public ReactApplicationContext getCurrentReactContext() {
        return reactContext;
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }
}
