/*
 * Small working replacement for the permission helper library (com.example.permission_library):
 * the calls the app makes to check and request runtime permissions.
 */
package com.example.permission_library;

import android.content.Context;

public interface Permission_ProjectUtil_Interface {

    /**
     * Checks the permissions and requests the missing ones through the platform. The listener
     * gets true when all are granted; when some are refused it gets false and the refused ones,
     * after a dialog that names them (by the labels in permissionNames, position by position) and
     * offers the app's settings page.
     *
     * @param context         the Activity that asks (a non-Activity context can only check)
     * @param permissions     the Manifest.permission names
     * @param permissionNames a readable label for each permission
     * @param listener        receives the result
     * @param cancelable      whether the refusal dialog closes on back / outside touch
     */
    void onePermissions(Context context, String[] permissions, String[] permissionNames,
                        Permission_ProjectUtil_Implement.PermissionsResultListener listener, boolean cancelable);

    /**
     * As above; cancelListener is told when the refusal dialog is closed without going to the
     * settings page.
     */
    void onePermissions(Context context, String[] permissions, String[] permissionNames,
                        Permission_ProjectUtil_Implement.PermissionsResultListener listener, boolean cancelable,
                        Permission_ProjectUtil_Implement.PermissionsDialogCancelListener cancelListener);
}
