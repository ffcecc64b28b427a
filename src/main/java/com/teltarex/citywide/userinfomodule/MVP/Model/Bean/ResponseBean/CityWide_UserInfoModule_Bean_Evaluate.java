/*
 * Empty response type with no fields, so mapping data into it keeps nothing.
 */
package com.teltarex.citywide.userinfomodule.MVP.Model.Bean.ResponseBean;

public class CityWide_UserInfoModule_Bean_Evaluate {
}
