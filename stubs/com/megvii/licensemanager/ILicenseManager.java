/*
 * Stand-in for the Megvii face-liveness SDK (com.megvii.licensemanager), a licence service that cannot be reached here: a licence the
 * manager fetches and stores.
 */
package com.megvii.licensemanager;

public interface ILicenseManager {
    /** The context string sent with a licence request. */
    String getContext(String uuid);

    /** Stores a licence from the server; returns its expiry time, 0 if refused. */
    long setLicense(String license);

    /** The expiry time of the stored licence, 0 when there is none. */
    long checkCachedLicense();
}
