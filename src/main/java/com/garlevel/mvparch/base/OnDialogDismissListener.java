/*
 * Dismiss listener that holds its fragment weakly. When the dialog is dismissed, it calls
 * dismissAllowingStateLoss on the fragment if the fragment is still reachable.
 */
package com.garlevel.mvparch.base;

import android.content.DialogInterface;

import java.lang.ref.WeakReference;

public class OnDialogDismissListener implements DialogInterface.OnDismissListener {
	private final WeakReference<BaseDialogFragment<?,?>> mRef;

	public OnDialogDismissListener(BaseDialogFragment<?,?> fragment) {
		mRef = new WeakReference<>(fragment);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Null once the fragment has been collected; the dismiss is then ignored.
		BaseDialogFragment fragment = mRef.get();
		if (fragment != null) {
			fragment.dismissAllowingStateLoss();
		}
	}
}
