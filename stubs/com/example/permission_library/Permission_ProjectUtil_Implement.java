/*
 * Small working replacement for the permission helper library (com.example.permission_library):
 * checks permissions with ContextCompat and requests the missing ones with the platform's
 * permission request. The answer is received by a small invisible fragment that the helper adds
 * to the asking Activity (so the Activity itself need not forward onRequestPermissionsResult).
 * A refusal shows a dialog that names the refused permissions and offers the settings page; the
 * listener gets the refusal when that dialog closes.
 */
package com.example.permission_library;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class Permission_ProjectUtil_Implement implements Permission_ProjectUtil_Interface {

    private static final String FRAGMENT_TAG = "com.example.permission_library.PermissionRequest";

    /** Receives the result of one permission check/request. */
    public interface PermissionsResultListener {
        /**
         * @param isSucc            true when every permission is granted
         * @param failPermissions   the permissions that are not granted (empty on success)
         */
        void onResult(boolean isSucc, List<String> failPermissions);
    }

    /** Told when the refusal dialog is closed without going to the settings page. */
    public interface PermissionsDialogCancelListener {
        void onCancel(DialogInterface dialog);
    }

    @Override
    public void onePermissions(Context context, String[] permissions, String[] permissionNames,
                               PermissionsResultListener listener, boolean cancelable) {
        onePermissions(context, permissions, permissionNames, listener, cancelable, null);
    }

    @Override
    public void onePermissions(final Context context, final String[] permissions, final String[] permissionNames,
                               final PermissionsResultListener listener, final boolean cancelable,
                               final PermissionsDialogCancelListener cancelListener) {
        List<String> missing = missingPermissions(context, permissions);
        if (missing.isEmpty()) {
            report(listener, true, missing);
            return;
        }
        final Activity activity = findActivity(context);
        if (activity == null || activity.isFinishing() || Build.VERSION.SDK_INT < 23) {
            // Nothing can ask the user: the missing permissions stay refused.
            report(listener, false, missing);
            return;
        }
        Request request = new Request() {
            @Override
            void onAnswer(Activity host) {
                List<String> refused = missingPermissions(host, permissions);
                if (refused.isEmpty()) {
                    report(listener, true, refused);
                } else {
                    showRefusedDialog(host, permissions, permissionNames, refused, listener, cancelable, cancelListener);
                }
            }
        };
        request.permissions = missing.toArray(new String[missing.size()]);
        if (activity instanceof FragmentActivity) {
            FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
            SupportRequestFragment fragment = (SupportRequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new SupportRequestFragment();
                try {
                    manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitNowAllowingStateLoss();
                } catch (IllegalStateException busy) {
                    // The manager is running transactions (called from a lifecycle callback):
                    // add later; the fragment asks once it is created.
                    manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                }
            }
            fragment.ask(request);
        } else {
            android.app.FragmentManager manager = activity.getFragmentManager();
            PlatformRequestFragment fragment = (PlatformRequestFragment) manager.findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {
                fragment = new PlatformRequestFragment();
                manager.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
                try {
                    manager.executePendingTransactions();
                } catch (IllegalStateException busy) {
                    // Added later; the fragment asks once it is created.
                }
            }
            fragment.ask(request);
        }
    }

    /** The permissions of the list that the app does not hold. */
    private static List<String> missingPermissions(Context context, String[] permissions) {
        List<String> missing = new ArrayList<>();
        if (permissions == null) {
            return missing;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    private static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    private static void report(PermissionsResultListener listener, boolean granted, List<String> refused) {
        if (listener != null) {
            listener.onResult(granted, refused);
        }
    }

    /**
     * Names the refused permissions and offers the app's settings page. The listener gets the
     * refusal when the dialog closes, whichever way.
     */
    private static void showRefusedDialog(final Activity activity, String[] permissions, String[] permissionNames,
                                          final List<String> refused, final PermissionsResultListener listener,
                                          boolean cancelable, final PermissionsDialogCancelListener cancelListener) {
        if (activity.isFinishing()) {
            report(listener, false, refused);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < permissions.length; i++) {
            if (!refused.contains(permissions[i])) {
                continue;
            }
            String name = permissionNames != null && i < permissionNames.length ? permissionNames[i] : permissions[i];
            if (names.length() > 0) {
                names.append("、");
            }
            names.append(name);
        }
        final boolean[] toSettings = {false};
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("缺少「" + names + "」权限，该功能无法正常使用。\n请点击「设置」-「权限」打开所需权限。")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        toSettings[0] = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        try {
                            activity.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .create();
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (cancelListener != null && !toSettings[0]) {
                    cancelListener.onCancel(dialog);
                }
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                report(listener, false, refused);
            }
        });
        dialog.show();
    }

    /** One pending request: the permissions asked and what to do with the answer. */
    abstract static class Request {
        String[] permissions;

        abstract void onAnswer(Activity host);
    }

    /** Invisible fragment that asks for permissions in a support-library Activity. */
    public static class SupportRequestFragment extends android.support.v4.app.Fragment {
        private final android.util.SparseArray<Request> pending = new android.util.SparseArray<>();
        private int nextCode = 1;

        public SupportRequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setRetainInstance(true);
            askWaiting();
        }

        private final List<Request> waiting = new ArrayList<>();
        private boolean created;

        void ask(Request request) {
            if (!created) {
                waiting.add(request);
                return;
            }
            int code = nextCode++ & 0xff;
            pending.put(code, request);
            requestPermissions(request.permissions, code);
        }

        private void askWaiting() {
            created = true;
            List<Request> queued = new ArrayList<>(waiting);
            waiting.clear();
            for (Request request : queued) {
                ask(request);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Request request = pending.get(requestCode);
            pending.remove(requestCode);
            if (request != null && getActivity() != null) {
                request.onAnswer(getActivity());
            }
        }
    }

    /** Invisible fragment that asks for permissions in a plain platform Activity. */
    public static class PlatformRequestFragment extends android.app.Fragment {
        private final android.util.SparseArray<Request> pending = new android.util.SparseArray<>();
        private int nextCode = 1;

        public PlatformRequestFragment() {
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            askWaiting();
        }

        private final List<Request> waiting = new ArrayList<>();
        private boolean created;

        void ask(Request request) {
            if (!created) {
                waiting.add(request);
                return;
            }
            int code = nextCode++ & 0xff;
            pending.put(code, request);
            requestPermissions(request.permissions, code);
        }

        private void askWaiting() {
            created = true;
            List<Request> queued = new ArrayList<>(waiting);
            waiting.clear();
            for (Request request : queued) {
                ask(request);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            Request request = pending.get(requestCode);
            pending.remove(requestCode);
            if (request != null && getActivity() != null) {
                request.onAnswer(getActivity());
            }
        }
    }
}
