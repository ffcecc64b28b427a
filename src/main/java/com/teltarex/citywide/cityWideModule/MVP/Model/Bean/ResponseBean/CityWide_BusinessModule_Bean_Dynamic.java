/*
 * Declares an empty response type with no fields or methods.
 */
package com.teltarex.citywide.cityWideModule.MVP.Model.Bean.ResponseBean;

public class CityWide_BusinessModule_Bean_Dynamic {
}
