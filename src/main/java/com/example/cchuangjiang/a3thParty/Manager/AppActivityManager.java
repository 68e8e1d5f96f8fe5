/*
 * Keeps one static, process-wide list of registered activities, newest last, and finishes or looks
 * up entries in it as groups. Each loop runs from the tail back to the head, so the newest
 * activities are handled first. A HomeActivity is matched by exact class comparison, so a subclass
 * would not count as home. Entries that have been finished stay in the list until the next
 * addActivity call prunes them.
 */
package com.example.cchuangjiang.a3thParty.Manager;

import android.app.Activity;

import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;

import java.util.LinkedList;
import java.util.List;

/**
 * 应用中activitiy管理器
 *
 */
public class AppActivityManager {
	
	private static List<Activity> activities = new LinkedList<Activity>();
	
	/**
	 * 添加activity
	 * @param activity
	 */
	public static void addActivity(Activity activity){
		// Removing by index while walking backwards leaves the indices still to be visited
		// unchanged.
		for(int i= activities.size()-1;i>=0;i--){
			Activity a = activities.get(i);
			if(a!=null && a.isFinishing()){
				activities.remove(i);
			}
		}
		activities.add(activity);
	}
	
	/**
	 * 回到首页：设置首页标签，并关闭其余所有窗口
	 */
	public static void backHomeActivity(){
		for(int i= activities.size()-1;i>=0;i--){
			Activity a = activities.get(i);
			// The home activity is kept and set to tab 3, and member info is flagged for reload;
			// every other entry is finished.
			if(a!=null && a.getClass()== HomeActivity.class){
				/** 回到首页 */
				((HomeActivity)a).currentTab = 3;
				ApiEndpoints.memberInfoNeedsReload = true;
			}else{
				//关闭窗口
				a.finish();
			}
		}
	}
	
	/**
	 * 遍历所有Activity并finish
	 */
	public static void exit(){
		for(int i= activities.size()-1;i>=0;i--){
			if(activities.get(i)!=null){
				activities.get(i).finish();
			}
		}
		System.exit(0);
	}
	
	public static void finishActivity() {
		Activity activity=null;
		// Only the last-registered entry is finished, even if it is already finishing, and it
		// stays in the list.
		if(activities.size()>0)activity = activities.get(activities.size()-1);
		if(activity != null) activity.finish();
	}

	/**结束首页以前的所有窗口*/
	public static void finishBeforeHomeActivity(){
		// Entries are finished from newest back to the nearest HomeActivity; if there is none, all
		// of them are finished.
		for(int i= activities.size()-1;i>=0;i--){
			Activity a = activities.get(i);
			if(a!=null && a.getClass()== HomeActivity.class){
				/** 首页以前结束 */
				break;
			}else{
				a.finish();
			}
		}
	}
	public static HomeActivity getHomeActivity() {
		for(int i= activities.size()-1;i>=0;i--){
			Activity a = activities.get(i);
			// Returns the newest HomeActivity that is not finishing, or null.
			if(a!=null && !a.isFinishing() && a.getClass()== HomeActivity.class){
				return (HomeActivity)a;
			}
		}
		return null;
	}
	public static Boolean isHaveHomeActivity(){
		for(int i= activities.size()-1;i>=0;i--){
			Activity a = activities.get(i);
			if(a!=null && !a.isFinishing() && a.getClass()== HomeActivity.class){
				return true;
			}
		}
		return false;
	}


}
