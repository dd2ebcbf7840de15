// Stand-in for the runtime-permission helper library (com.leo.result.helper): asks Android for the
// permissions through a headless androidx Fragment and answers the listener with whether all were granted.
package com.leo.result.helper;

import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class ResultHelper {

    public static final String FRAGMENT_TAG = "ResultHelperFragment";
    public static final int REQUEST_CODE = 0x4C;

    public interface PermissionListener {
        void onResult(boolean isGrant);
    }

    private final FragmentActivity activity;

    private ResultHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static ResultHelper with(FragmentActivity activity) {
        return new ResultHelper(activity);
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        boolean allHeld = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allHeld = false;
                break;
            }
        }
        if (allHeld) {
            listener.onResult(true);
            return;
        }

        FragmentManager fm = activity.getSupportFragmentManager();
        PermissionFragment fragment = (PermissionFragment) fm.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new PermissionFragment();
            fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitNow();
        }
        fragment.request(permissions, listener);
    }

    // 无界面的 Fragment, 只用来接收权限请求结果
    public static class PermissionFragment extends Fragment {

        private PermissionListener listener;

        void request(String[] permissions, PermissionListener listener) {
            this.listener = listener;
            requestPermissions(permissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || listener == null) {
                return;
            }
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
            PermissionListener l = listener;
            listener = null;
            l.onResult(granted);
        }
    }
}
