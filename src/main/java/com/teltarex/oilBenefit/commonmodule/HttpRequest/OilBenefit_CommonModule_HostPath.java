/*
 * Subclasses the shared host path class unchanged, adding no members.
 */
package com.teltarex.oilBenefit.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;

public class OilBenefit_CommonModule_HostPath extends PublicProject_CommonModule_HostPath {
}
