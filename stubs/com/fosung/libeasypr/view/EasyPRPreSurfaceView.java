// Stand-in for EasyPR's preview surface: only its listener.
package com.fosung.libeasypr.view;

public class EasyPRPreSurfaceView {
    public interface OnRecognizedListener {
        void onRecognized(String result);
    }
}
