/*
 * Empty interface that gives city-wide views their own base type.
 */
package com.teltarex.citywide.commonmodule.Base;

import com.teltarex.publicproject.commonmodule.Base.PublicProject_CommonModule_BaseView;

public interface CityWide_CommonModule_BaseView extends PublicProject_CommonModule_BaseView{
}
