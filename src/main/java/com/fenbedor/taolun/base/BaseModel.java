/*
 * Base for models; activity is filled in by BasePresenter.setVM.
 */
package com.fenbedor.taolun.base;

public abstract class BaseModel {
	public BaseActivity activity;
}
