/*
 * Hands the external storage root to a ScanManager, then lets the user tick which found files to
 * keep. Clicks come into onViewClicked. The scan button stops a running scan, starts a new one, or
 * asks for read permission, and the grant handler starts the scan. The static helpers take the
 * activity and read scanner state to update the button, the status line and the checkable list,
 * whose rows share indices with scanner.getFiles().
 */
package com.web.ibook.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.web.ibook.base.BaseActivity;
import com.web.ibook.entity.LocalFile;

import app.ui.callback.ScanningCallback;
import app.ui.helper.ScanManager;
import app.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Scans the storage for .txt books and puts the chosen ones on the shelf.
 */
public class ScanningBookActivity extends BaseActivity {
    public TextView scanStatus;
    public TextView scanButton;
    public ListView listView;
    public ScanManager scanner = new ScanManager(new ScanningCallback(this));

    public static ScanManager getScanner(ScanningBookActivity activity) {
        return activity.scanner;
    }

    /**
     * Both labels follow isScanning at the time of the call; the found count appears only once
     * scanning is off.
     */
    public static void refreshUi(ScanningBookActivity activity) {
        boolean scanning = activity.scanner.isScanning();
        activity.scanButton.setText(scanning ? R.string.scan_stop : R.string.scan_start);
        activity.scanStatus.setText(scanning ? activity.getString(R.string.scan_running)
                : activity.getString(R.string.scan_found, activity.scanner.getFiles().size()));
    }

    /**
     * Row i is built from getFiles().get(i) in the same order, so the check loop and the click
     * listener can index both lists with one position. Each row's check mark is restored from that
     * file's select flag.
     */
    public static void onScanCompleted(ScanningBookActivity activity) {
        List<String> names = new ArrayList<>();
        for (LocalFile file : activity.scanner.getFiles()) {
            names.add(file.getFile().getName());
        }
        activity.listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < names.size(); i++) {
            activity.listView.setItemChecked(i, activity.scanner.getFiles().get(i).isSelect());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan_shelf;
    }

    @Override
    public void initListeners() {
        // Copies the row's new checked state into the matching file, so the file's select flag
        // follows the check mark.
        listView.setOnItemClickListener((parent, view, position, id) ->
                scanner.getFiles().get(position).setSelect(listView.isItemChecked(position)));
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.scan_back) {
            finish();
        } else if (id == R.id.scan_start) {
            if (scanner.isScanning()) {
                scanner.setScanning(false);
            } else if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                scanner.scan(Environment.getExternalStorageDirectory());
            } else {
                // Request code 1; the grant handler below does not compare it.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1);
            }
        } else if (id == R.id.scan_add) {
            ToastUtil.show(getString(R.string.scan_added, scanner.addToShelf()));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, as when the request is cancelled, starts no scan.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            scanner.scan(Environment.getExternalStorageDirectory());
        }
    }
}
