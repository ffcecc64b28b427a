/*
 * Adds no members; code in this module reads inherited host fields such as HTTP_HOST_PROJECT
 * through it.
 */
package com.teltarex.citywide.commonmodule.HttpRequest;

import com.teltarex.publicproject.commonmodule.HttpRequest.PublicProject_CommonModule_HostPath;

public class CityWide_CommonModule_HostPath  extends PublicProject_CommonModule_HostPath{
}
