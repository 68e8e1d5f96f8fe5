/*
 * Base fragment that, in onCreate, casts the application context to CHTApplication, registers the
 * host activity with AppActivityManager and builds a User from the application. The dialog helpers
 * forward to the host only when it is an AppBaseFragmentActivity, and otherwise do nothing.
 * setUserVisibleHint keeps userVisible in step with the hint and calls onVisible or onInvisible,
 * so subclasses load data when the fragment is shown.
 */
package com.example.cchuangjiang.basic;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.Manager.AppActivityManager;

public class AppBaseFragment extends Fragment {
	/**
	 * Both fields are set in onCreate and are null before it runs.
	 */
	public CHTApplication app;
	public User user;
	protected boolean userVisible;//是否可见状态
	
	public boolean callDialog(String phoneno){
		FragmentActivity activity = getActivity();
    	if(activity instanceof AppBaseFragmentActivity){
    		((AppBaseFragmentActivity)activity).callDialog(phoneno);
    	}
		// Returns false whether or not the host handled the call, while openDialog and
		// openVipDialog return true.
		return false;
	}
	protected void onInvisible() {}
	protected void loadData() {}
	

	/**
	 * The default just calls loadData, so a subclass that overrides only loadData reloads each
	 * time the fragment becomes visible.
	 */
	protected void onVisible() {
    	loadData();
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast throws if the application object is not a CHTApplication.
		app = (CHTApplication)getActivity().getApplicationContext();
		AppActivityManager.addActivity(getActivity());
		user = new User(app);
	}
	
	public boolean openDialog(String mes){
		FragmentActivity activity = getActivity();
		if (activity instanceof AppBaseFragmentActivity) {
			((AppBaseFragmentActivity) activity).openDialog(mes);
		}
		return true;
	}
	
	public boolean openVipDialog(){
		FragmentActivity activity = getActivity();
		if (activity instanceof AppBaseFragmentActivity) {
			((AppBaseFragmentActivity) activity).openChargeDialog(activity);
		}
		return true;
	}
	
	@Override
	public void onStart() {
		super.onStart();
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);		
        // Reads the hint back after super has stored it, so the branch follows the stored value.
        if (getUserVisibleHint()) {
            userVisible = true;
        	onVisible();
        }  else  {
            userVisible= false;
        	onInvisible();
        }
	}
}
