/*
 * Robolectric tests that build MainActivity on the stubbed React host. They check splash timing,
 * module registration, event emission, the scan round trip, camera edge cases, the plate database
 * upgrade and a manifest permission. JUnit makes a new instance for each test, so every test gets
 * a fresh activity and module from the two fields.
 */
package cn.dortarix.yjmgrapp;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import com.facebook.react.bridge.ReactApplicationContext;
import com.fosung.libeasypr.view.EasyPRPreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    /**
     * The stub ReactActivity keys modules by getName(), so this lookup depends on the module
     * reporting exactly "MyMapIntentModule".
     */
    private final MyMapIntentModule module = (MyMapIntentModule) main.getNativeModule("MyMapIntentModule");

    @Test
    public void startShowsSplashUntilUpAndRegistersModules() {
        // setup() has already run onCreate, so the splash dialog is showing before the looper is
        // idled.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNotNull(module);
        assertTrue(main.getNativeModule("DeleteImageModule") instanceof DeleteImageModule);
    }

    @Test
    public void sendMsgEmitsNotifyWithPrefixedContent() {
        List<Object> events = new ArrayList<>();
        main.getCurrentReactContext().setJSEventEmitter((name, data) -> events.add(name + " " + data));
        module.sendMsg("沪A12345");
        // A null plate is expected to emit nothing, which is why the list below holds only one
        // event.
        module.sendMsg(null);
        // The expected text is the event name, a space, then WritableNativeMap's HashMap form of
        // the payload.
        assertEquals(List.of("notify {content=车牌结果：沪A12345}"), events);
    }

    @Test
    public void startActivityFromJSGetResultReturnsRecognizedPlate() throws Exception {
        assertEquals("京A12345", StartExample.scan(main, module, "沪A12345"));
    }

    @Test
    public void startActivityFromJSGetResultReportsErrorsOnlyWithCurrentActivity() {
        List<Object> got = new ArrayList<>();
        // With MainActivity current, an unknown class name must reach the error callback, carrying
        // the name as its argument.
        module.startActivityFromJSGetResult("NoSuchActivity", 1, got::add, args -> got.add("err " + args[0]));
        assertEquals(List.of("err NoSuchActivity"), got);
        // A fresh context never gets onHostResume, so it has no current activity. got staying at
        // size 1 shows that neither callback fired.
        new MyMapIntentModule(new ReactApplicationContext(main))
                .startActivityFromJSGetResult("NoSuchActivity", 1, got::add, got::add);
        assertEquals(1, got.size());
    }

    @Test
    public void cameraWithoutPlateToastsAndSavesNothing() {
        // With no plate in front, the stub recognizer reports "0".
        EasyPRPreView.showPlate(null);
        CameraActivity camera = StartExample.openCamera(null);
        camera.findViewById(R.id.btnShutter).performClick();
        camera.findViewById(R.id.btnSave).performClick();
        assertEquals("换个姿势试试!", ShadowToast.getTextOfLatestToast());
        // A save without a plate must leave the camera open rather than finish with a result.
        assertFalse(camera.isFinishing());
    }

    @Test
    public void cameraBackReturnsPrompt() {
        CameraActivity camera = StartExample.openCamera(null);
        camera.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("扫描车牌号", shadowOf(camera).getResultIntent().getStringExtra("three_result"));
    }

    @Test
    public void plateNumDbUpgradeAddsPhoneToPerson() {
        Context context = RuntimeEnvironment.getApplication();
        PlateNumDB v1 = new PlateNumDB(context, "plate.db", null, 1);
        v1.getWritableDatabase().execSQL("CREATE TABLE person (name TEXT)");
        v1.close();
        // Reopening the same file at version 2 is expected to upgrade it. The query fails unless
        // person gained a phone column, and a count of 0 shows that no rows were added.
        PlateNumDB v2 = new PlateNumDB(context, "plate.db", null, 2);
        assertEquals(0, v2.getReadableDatabase().rawQuery("SELECT phone FROM person", null).getCount());
    }

    @Test
    public void manifestDeclaresJPushPermission() throws Exception {
        // getPermissionInfo throws NameNotFoundException when the permission is not declared.
        assertNotNull(main.getPackageManager().getPermissionInfo(Manifest.permission.JPUSH_MESSAGE, 0));
    }
}
