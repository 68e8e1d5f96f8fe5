/*
 * Lists the user's notification messages. onCreate fills messages through user.getTyisong. It
 * shows an empty-state layout when there are none, and otherwise adds one inflated row per message
 * with title, read state, type and time. Tapping a row marks it read and calls ts, which opens a
 * dialog with delete, an optional detail button and close. The active flag is set in onStart and
 * on detail navigation, and cleared on exit or destroy.
 */
package com.example.cchuangjiang.basic.empty;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.ArrayList;

public class TipMessageActivity extends AppBaseFragmentActivity {

	Button confirmButton;
	Button backButton;
	private LayoutInflater inflater;
	private RelativeLayout emptyLayout;
	private RelativeLayout maskLayout;
	private LinearLayout listLayout;
	boolean active = false;

	/**
	 * Each inner list is one message read by position: 1 title, 2 text, 3 type code, 4 object id,
	 * 5 publisher id, 6 time, 7 read flag, 8 item id. Each row therefore needs at least nine
	 * entries, or get(8) throws.
	 */
	ArrayList<ArrayList<String>> messages = new ArrayList<ArrayList<String>>();
	
	private View.OnClickListener clickListener = new View.OnClickListener(){

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.sfjongzhangwei1:
				active = false;
				finish();
				break;
				
			case R.id.backBtn:
				active = false;
				finish();
				break;
				
			default:
				break;
			}
		}
		
	};
	
	@SuppressLint("InflateParams")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tipmessage_activity);
		
		confirmButton = (Button)findViewById(R.id.sfjongzhangwei1);
		confirmButton.setOnClickListener(clickListener);
		
		// Emptied before being passed to getTyisong, because its size afterwards decides between
		// the empty state and the row list.
		messages.clear();
		user.getTyisong(messages);
		
		emptyLayout = (RelativeLayout) findViewById(R.id.wushujidf);
		maskLayout = (RelativeLayout) findViewById(R.id.zzhaoid);
		// Drawable alpha runs from 0 to 255, so 100 leaves the mask background partly transparent.
		// The mask starts hidden and onStart hides it again.
		maskLayout.getBackground().setAlpha(100);
		maskLayout.setVisibility(View.INVISIBLE);

		inflater = getLayoutInflater();
		listLayout = (LinearLayout) findViewById(R.id.main_list);

		if (messages.size() < 1) {
			emptyLayout.setVisibility(View.VISIBLE);
		} else {
			emptyLayout.setVisibility(View.INVISIBLE);
			
			for (int i = 0 ; i < messages.size(); i ++) {
				// Inflated without a parent; the row is attached later with listLayout.addView.
				final View  item = inflater.inflate(R.layout.kuang_main33, null);
				final TextView title = (TextView) item.findViewById(R.id.dw1);
				final TextView state = (TextView) item.findViewById(R.id.dw2);
				final TextView type = (TextView) item.findViewById(R.id.dw3);
				final TextView time = (TextView) item.findViewById(R.id.dw4);
				final TextPaint tp1 = title.getPaint();
				final TextPaint tp2 = state.getPaint();
				final TextPaint tp3 = type.getPaint();
				final TextPaint tp4 = time.getPaint();
				tp1.setFakeBoldText(true);
		
				ArrayList<String> message = messages.get(i);
				final String itemId = message.get(8);
				final String explain = message.get(2);
				final String attribute = message.get(3);
				final String objectId = message.get(4);
				final String publishId = message.get(5);
				
				title.setText(message.get(1));
				// A flag of "0" means unread: red label and bold text in all four views. Any other
				// value is shown as read in grey, regular weight.
				if(message.get(7).equals("0")){
					state.setText("未读");
					state.setTextColor(Color.rgb(255,0,0));
					tp1.setFakeBoldText(true);
					tp2.setFakeBoldText(true);
					tp3.setFakeBoldText(true);
					tp4.setFakeBoldText(true);
				}else{
					state.setText("已读");
					state.setTextColor(Color.rgb(139, 134, 134));
					tp1.setFakeBoldText(false);
					tp2.setFakeBoldText(false);
					tp3.setFakeBoldText(false);
					tp4.setFakeBoldText(false);
				}
				// Type codes "4", "3" and "2" get the labels message, cargo source and boat
				// source. Any other code, including an empty one, is shown as text.
				if(message.get(3).equals("4")){
					type.setText("信息");
				}else if(message.get(3).equals("3")){
					type.setText("货源");
				}else if(message.get(3).equals("2")){
					type.setText("船源");
				}else{
					type.setText("文本");
				}
				time.setText(message.get(6));
				
				// The row turns to read on screen and through user.updateV before the dialog
				// opens, so it stays marked read even if the dialog is only closed.
				item.setOnClickListener(new View.OnClickListener(){

					@Override
					public void onClick(View arg0) {
						state.setText("已读");
						state.setTextColor(Color.rgb(139, 134, 134));
						tp1.setFakeBoldText(false);
						tp2.setFakeBoldText(false);
						tp3.setFakeBoldText(false);
						tp4.setFakeBoldText(false);
						user.updateV(itemId);
						ts(item, explain, attribute, itemId, objectId, publishId);
					}
				});
				
				listLayout.addView(item);
			}
		}

		backButton = (Button) findViewById(R.id.backBtn);
		backButton.setOnClickListener(clickListener);
	}

	@Override
	public void onDestroy() {
		active = false;
		finish();
		super.onDestroy();
	}
	
	@Override
	protected void onStart(){
		super.onStart();
		active = true;
		// maskLayout is assigned in onCreate, which runs before onStart, so it is not null here.
		maskLayout.setVisibility(View.INVISIBLE);
	}
	/**
	 * view is the row to hide on delete. The ids and attribute come from the row's message, and
	 * the method always returns false.
	 */
	public boolean ts(final View view ,final String explain,final String attribute,final String itemId,final String objectId,final String publishId) {
		AlertDialog.Builder builder = new AlertDialog.Builder(TipMessageActivity.this);
		builder.setMessage(explain);
		builder.setTitle("船货通信息");

		builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// GONE removes the row from layout space, but the view stays a child of
				// listLayout.
				view.setVisibility(View.GONE);
				dialog.dismiss();
				user.updateVa(itemId);
			}

		});
		// The detail button is added only for codes "2", "3" and "4". Its label starts as boat
		// source and is replaced for 3 and 4; for example, "3" gives a cargo-source button that
		// opens goods details for objectId.
		if (attribute.equals("2") || attribute.equals("3") || attribute.equals("4")) {
			String detalText = "船源";
			if(attribute.equals("3")){
				detalText = "货源";
			}
			if(attribute.equals("4")){
				detalText = "详细";
			}
			builder.setNegativeButton(detalText, new DialogInterface.OnClickListener() {

				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					
					// Without a login, the user is sent to LoginActivity instead of a detail
					// screen.
					if (!user.isLogin()) {
						Intent intent = new Intent();
						intent.setClass(TipMessageActivity.this,LoginActivity.class);
						startActivity(intent);
					} else {

						active = true;

						// Only codes "2" and "3" start a detail activity. Code "4" sets active but
						// has no branch here.
						if (attribute.equals("2")) {
							startActivityWithBoatInfo(objectId);
						}
						if (attribute.equals("3")) {
							startActivityWithGoodInfo(objectId);
						}
					}
				}
			});
		}
		builder.setNeutralButton("关闭", new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}

		});
		builder.create().show();
		return false;
	}
}
