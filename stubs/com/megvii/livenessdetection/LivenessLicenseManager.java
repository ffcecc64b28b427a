/*
 * Stand-in for the Megvii face-liveness SDK (com.megvii.livenessdetection), a licence service that cannot be reached here: the liveness
 * licence. None can be fetched, so no licence is ever held and checkCachedLicense() answers 0.
 */
package com.megvii.livenessdetection;

import android.content.Context;

import com.megvii.licensemanager.ILicenseManager;

public class LivenessLicenseManager implements ILicenseManager {
    private final Context context;
    private long expiry;

    public LivenessLicenseManager(Context context) {
        this.context = context;
    }

    @Override
    public String getContext(String uuid) {
        return uuid;
    }

    /** Licences can only come from the unreachable server; anything else is refused. */
    @Override
    public long setLicense(String license) {
        return expiry;
    }

    @Override
    public long checkCachedLicense() {
        return expiry;
    }
}
