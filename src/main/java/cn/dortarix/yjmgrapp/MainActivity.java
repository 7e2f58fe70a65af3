/*
 * Hosts the React Native screen. On create it shows a splash screen for one second and registers
 * the MyMapIntentModule and DeleteImageModule native modules. Every activity result's
 * "three_result" string goes into the static mQueue, where another thread can wait for it.
 */
package cn.dortarix.yjmgrapp;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.react.ReactActivity;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class MainActivity extends ReactActivity {
    /**
     * Static, so all instances and threads share one queue. Results stay in arrival order, and
     * this class never clears them.
     */
    public static final BlockingQueue<String> mQueue = new LinkedBlockingQueue<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SplashScreen.show(this);
        // The hide is posted to the main looper with a 1000 ms delay. AppTest advances that looper
        // by exactly one second to see the splash close.
        new Handler(Looper.getMainLooper()).postDelayed(() -> SplashScreen.hide(this), 1000);
    }

    @Override
    protected List<ReactPackage> getPackages() {
        return Arrays.asList(reactContext -> Arrays.<NativeModule>asList(
                new MyMapIntentModule(reactContext), new DeleteImageModule(reactContext)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is queued, whatever its requestCode or resultCode; only the string extra
        // travels. For example, AppTest expects the camera's back button to yield "扫描车牌号".
        mQueue.add(data.getStringExtra("three_result"));
    }
}
