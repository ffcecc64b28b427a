/*
 * Stand-in for the Megvii face-liveness SDK (com.megvii.licensemanager), a licence service that cannot be reached here. Fetching a
 * licence over the network always fails, so nothing is stored and the registered licence managers
 * keep reporting no licence: the check is refused, never passed.
 */
package com.megvii.licensemanager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Manager {
    private final Context context;
    private final List<ILicenseManager> managers = new ArrayList<>();

    public Manager(Context context) {
        this.context = context;
    }

    public void registerLicenseManager(ILicenseManager manager) {
        if (manager != null && !managers.contains(manager)) {
            managers.add(manager);
        }
    }

    /**
     * Asks the licence server for each registered manager's licence. The server cannot be
     * reached: returns null and stores nothing.
     */
    public String takeLicenseFromNetwork(String uuid) {
        return null;
    }
}
