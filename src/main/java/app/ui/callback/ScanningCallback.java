/*
 * Scan listener for ScanningBookActivity. Every state change redraws the UI. When the scan
 * finishes, the scanner is marked as stopped before the redraw so the UI shows the idle state, and
 * then the activity's completion step runs.
 */
package app.ui.callback;

import com.web.ibook.ui.activity.ScanningBookActivity;

import app.ui.helper.ScanManager;

public class ScanningCallback implements ScanManager.Callback {
    public final ScanningBookActivity activity;

    public ScanningCallback(ScanningBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScanStateChanged(boolean isScanning) {
        ScanningBookActivity.refreshUi(activity);
    }

    @Override
    public void onScanFinished() {
        ScanningBookActivity.getScanner(activity).setScanning(false);
        ScanningBookActivity.refreshUi(activity);
        ScanningBookActivity.onScanCompleted(activity);
    }
}
