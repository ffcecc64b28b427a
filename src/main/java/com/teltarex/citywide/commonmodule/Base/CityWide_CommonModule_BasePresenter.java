/*
 * Adds nothing to the public base presenter; city-wide presenters extend it with their view type
 * T.
 */
package com.teltarex.citywide.commonmodule.Base;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BasePresenter;

public abstract class CityWide_CommonModule_BasePresenter<T> extends PublicProject_CommonModule_BasePresenter<T>{
}
