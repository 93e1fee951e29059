/*
 * Single-method callback: the implementer receives onCallback, with no data, when the caller
 * signals it.
 */
package com.lormevo.sysatia.ui.login.view;

public interface CallbackView {
	
	void onCallback();

}
