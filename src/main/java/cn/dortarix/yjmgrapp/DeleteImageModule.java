/*
 * Registers a React Native native module named "DeleteImageModule" that, as shown, exposes no
 * @ReactMethod calls to JavaScript.
 */
package cn.dortarix.yjmgrapp;

import android.net.Uri;

import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;

public class DeleteImageModule extends ReactContextBaseJavaModule {
    private Uri fileUri;
    private String fileName;
    public DeleteImageModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }
    @Override
    public String getName() {
        return "DeleteImageModule";
    }

}
