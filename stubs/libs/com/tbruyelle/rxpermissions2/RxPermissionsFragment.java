/*
 * Stand-in for RxPermissions 2 (its headless fragment): asks the Activity permission API for the missing
 * permissions and, on onRequestPermissionsResult, emits a Permission for every name of the request.
 */
package com.tbruyelle.rxpermissions2;

import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;

import io.reactivex.ObservableEmitter;

public class RxPermissionsFragment extends Fragment {

    private final SparseArray<PendingRequest> pending = new SparseArray<>();
    private int nextRequestCode = 1;

    private static class PendingRequest {
        final String[] permissions;
        final ObservableEmitter<Permission> emitter;

        PendingRequest(String[] permissions, ObservableEmitter<Permission> emitter) {
            this.permissions = permissions;
            this.emitter = emitter;
        }
    }

    void request(String[] permissions, String[] missing, ObservableEmitter<Permission> emitter) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, new PendingRequest(permissions, emitter));
        // Each call gets its own request code, starting at 1, while the library uses one fixed
        // code and keys its pending subjects by permission name.
        requestPermissions(missing, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        PendingRequest request = pending.get(requestCode);
        if (request == null) {
            return;
        }
        pending.remove(requestCode);
        for (String permission : request.permissions) {
            boolean granted = ContextCompat.checkSelfPermission(requireContext(), permission)
                    == PackageManager.PERMISSION_GRANTED;
            for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                if (permission.equals(permissions[i])) {
                    granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            request.emitter.onNext(new Permission(granted));
        }
        request.emitter.onComplete();
    }
}
