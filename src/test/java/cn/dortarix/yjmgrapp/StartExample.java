/*
 * Runnable example and test helper that plays the app's JavaScript side. It launches MainActivity,
 * prints emitted events, sends a plate, then scans it through CameraActivity. scan calls the
 * module on a background thread while this thread waits for the activity start. It then feeds the
 * camera stub a plate, clicks shutter and save, and hands the camera's result back to
 * MainActivity.
 */
package cn.dortarix.yjmgrapp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fosung.libeasypr.view.EasyPRPreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import java.io.File;

/** The start (README): Robolectric launches the app, and this plays its JavaScript side. */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    @Test
    public void run() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.getCurrentReactContext().setJSEventEmitter((name, data) -> System.out.println(name + ": " + data));
        MyMapIntentModule module = (MyMapIntentModule) main.getNativeModule("MyMapIntentModule");
        // Pass -Dplate=... to scan another plate.
        String plate = System.getProperty("plate", "沪A12345");
        module.sendMsg(plate);
        System.out.println("ok: " + scan(main, module, plate));
    }

    /** Scans the plate through CameraActivity, opened from JavaScript; returns what ok gets. */
    static Object scan(MainActivity main, MyMapIntentModule module, String plate) throws Exception {
        Object[] received = new Object[1];
        // Runs on its own thread because the call may not return until MainActivity receives the
        // result. Both callbacks write the one slot, with errors prefixed "err ".
        Thread js = new Thread(() -> module.startActivityFromJSGetResult(
                "cn.dortarix.yjmgrapp.CameraActivity", 7, args -> received[0] = args[0], args -> received[0] = "err " + args[0]));
        js.start();
        IntentForResult started = null;
        // Polls 500 times at 10 ms intervals, about five seconds in all, for the start request.
        for (int i = 0; i < 500 && started == null; i++, Thread.sleep(10)) {
            started = shadowOf(main).getNextStartedActivityForResult();
        }
        CameraActivity camera = openCamera(started.intent);
        // The stub reads this static on each recognize(), so it is set before the clicks.
        EasyPRPreView.showPlate(plate);
        camera.findViewById(R.id.btnShutter).performClick();
        camera.findViewById(R.id.btnSave).performClick();
        // Delivers the camera's result code and intent to MainActivity.onActivityResult, which
        // queues the extra.
        shadowOf(main).receiveResult(started.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        // Waits at most five seconds; if the thread has not finished by then, received[0] may
        // still be null.
        js.join(5000);
        return received[0];
    }

    static CameraActivity openCamera(Intent intent) {
        // plate.db's folder, as the device has it
        new File("/sdcard/android/data/cn.dortarix.yjmgrapp/cache").mkdirs();
        return Robolectric.buildActivity(CameraActivity.class, intent).setup().get();
    }
}
