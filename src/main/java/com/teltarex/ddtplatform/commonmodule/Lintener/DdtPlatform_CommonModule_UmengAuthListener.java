/*
 * Subclass that only forwards its Context to the shared Umeng auth listener and adds no behavior.
 */
package com.teltarex.ddtplatform.commonmodule.Lintener;

import android.content.Context;

import com.teltarex.publicproject.commonmodule.Lintener.PublicProject_CommonModule_UmengAuthListener;

public class DdtPlatform_CommonModule_UmengAuthListener extends PublicProject_CommonModule_UmengAuthListener {

	/**
	 * The Context goes unchanged to the superclass constructor, which is the only work done here.
	 */
	public DdtPlatform_CommonModule_UmengAuthListener(Context context) {
		super(context);
	}
}
