/*
 * Shows a camera preview, runs plate recognition when the shutter button is pressed, and returns
 * the recognized text to the calling activity as the "three_result" extra. onCreate binds the
 * views, wires the listeners through initListener and opens a SQLite database through PlateNumDB.
 * The lifecycle callbacks forward start, stop and destroy to the preview view, and onDestroy also
 * closes the helper. The save button gets its listener only after a successful recognition, and
 * each new result replaces that listener, so saving returns the latest result.
 */
package cn.dortarix.yjmgrapp;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.react.bridge.ReactContext;
import com.fosung.libeasypr.view.EasyPRPreSurfaceView;
import com.fosung.libeasypr.view.EasyPRPreView;

public class CameraActivity extends AppCompatActivity {

    private EasyPRPreView easyPRPreView;
    private Button btnShutter;
    private Button btnSave;
    private TextView text;
    private MyMapIntentModule myMapIntentModule;
    private ReactContext reactContext;
    private PlateNumDB plateNumDB;
    private SQLiteDatabase dbWrite;
    private Context mcontext;
    private LocalBroadcastManager lbm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        easyPRPreView = findViewById(R.id.preSurfaceView);
        btnShutter = findViewById(R.id.btnShutter);
        btnSave = findViewById(R.id.btnSave);
        text = findViewById(R.id.text);
        // initListener must run after the findViewById calls, because it dereferences
        // easyPRPreView, btnShutter and btnSave.
        initListener();

        mcontext = this;
        // Opens version 1 of the database at an absolute file path. getWritableDatabase creates
        // the file if it is missing, which calls PlateNumDB.onCreate.
        plateNumDB = new PlateNumDB(mcontext, "/sdcard/android/data/cn.dortarix.yjmgrapp/cache/plate.db", null, 1);
        dbWrite = plateNumDB.getWritableDatabase();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (easyPRPreView != null) easyPRPreView.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (easyPRPreView != null) easyPRPreView.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (easyPRPreView != null) easyPRPreView.onDestroy();
        if (plateNumDB != null) plateNumDB.close();
    }

    private void initListener() {
        easyPRPreView.setRecognizedListener(new EasyPRPreSurfaceView.OnRecognizedListener() {

            @Override
            public void onRecognized(final String result) {
                // A result of "0" counts as a failed recognition and only shows a retry toast,
                // leaving any earlier save listener in place.
                if (result != null && !result.equals("0")) {
                    // Keeps everything after the first character and puts "京" in its place. For
                    // example, "鲁A12345" becomes "京A12345", which is both displayed and later
                    // returned.
                    final String result_alias = "京" + result.substring(1);
                    text.setText(result_alias);
                    btnSave.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (result != null && !result.equals("0")) {
                                Intent intent = new Intent();
                                intent.putExtra("three_result", result_alias);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                Toast.makeText(CameraActivity.this, "请确认识别结果!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    Toast.makeText(CameraActivity.this, "换个姿势试试!", Toast.LENGTH_SHORT).show();
                }
            }
        });
        btnShutter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Results do not come back from this call; they arrive through the onRecognized
                // listener registered above.
                easyPRPreView.recognize();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Leaving with back also reports RESULT_OK, so the caller can tell a cancel from a
        // recognition only by the extra's value.
        Intent intent = new Intent();
        intent.putExtra("three_result", "扫描车牌号");
        setResult(RESULT_OK, intent);
        finish();
    }

}
