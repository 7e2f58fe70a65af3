package cn.dortarix.yjmgrapp;

import android.app.Activity;
import android.app.Dialog;

/**
 * Simple class that abstracts showing and hiding the splash screen overlay.
 */
public class SplashScreen {
    /**
     * Only one dialog is tracked. Calling show twice replaces the reference, so hide dismisses
     * only the latest.
     */
    private static Dialog mSplashDialog;

    /**
     * Shows the splash screen over the full Activity
     */
    public static void show(final Activity activity) {
        mSplashDialog = new Dialog(activity, R.style.Dialog_Fullscreen);
        mSplashDialog.setContentView(R.layout.activity_launch);
        // Back cannot dismiss the dialog. It stays until hide is called.
        mSplashDialog.setCancelable(false);
        mSplashDialog.show();
    }

    /**
     * Hides the splash screen over the full Activity
     */
    public static void hide(Activity activity) {
        if (mSplashDialog != null && mSplashDialog.isShowing()) {
            mSplashDialog.dismiss();
            // The reference is cleared so that a later hide does nothing.
            mSplashDialog = null;
        }
    }
}
