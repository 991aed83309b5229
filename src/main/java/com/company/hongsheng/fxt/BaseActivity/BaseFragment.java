/*
 * Base v4 fragment holding one RxJava subscription, which is unsubscribed when the fragment's view
 * is destroyed if it is still active.
 */
package com.company.hongsheng.fxt.BaseActivity;

import android.support.v4.app.Fragment;

import rx.Subscription;

public abstract class BaseFragment extends Fragment { // extendv4包内的
	
	protected Subscription subscription;

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		cancelSubscription();
	}

	protected void cancelSubscription() {
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}



}
