// Stand-in for EasyPR's camera preview and native plate recognizer, which no registry serves.
// showPlate is the device's camera input; while the preview runs, recognize() hands the listener
// that plate, or "0" when it sees none.
package com.fosung.libeasypr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EasyPRPreView extends View {
    private static String plateInFront;
    private boolean previewing;
    private EasyPRPreSurfaceView.OnRecognizedListener listener;

    public EasyPRPreView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void showPlate(String plate) {
        plateInFront = plate;
    }

    public void setRecognizedListener(EasyPRPreSurfaceView.OnRecognizedListener listener) {
        this.listener = listener;
    }

    /**
     * The library's preview drives the camera; this stub only marks it running for recognize() to
     * check.
     */
    public void onStart() {
        previewing = true;
    }

    public void onStop() {
        previewing = false;
    }

    public void onDestroy() {
        previewing = false;
    }

    public void recognize() {
        listener.onRecognized(previewing && plateInFront != null ? plateInFront : "0");
    }
}
