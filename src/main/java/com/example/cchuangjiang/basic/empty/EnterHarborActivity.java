/*
 * Screen shown on entering a harbor. If the user is logged in, it greets them by name and names
 * the harbor read from the user store under key "gangkou"; otherwise it opens LoginActivity and
 * finishes. One shared click listener serves three buttons: exit finishes, publish opens
 * BoatPubishActivity and then finishes, and locate fills longitude, latitude and time from the
 * store keys "jing", "wei" and "bei15".
 */
package com.example.cchuangjiang.basic.empty;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.home.boat.BoatPubishActivity;
import com.example.cchuangjiang.me.login.LoginActivity;

public class EnterHarborActivity extends AppBaseFragmentActivity {
	Button exitButton;
	Button publishButton;
	TextView nameTip;
	TextView harborTip;
	TextView longitudeTip;
	TextView latitudeTip;
	TextView timeTip;
	Button locateButton;

	/**
	 * Dispatches by view id. The Intent is built on every click but only the publish branch uses
	 * it.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			switch (v.getId()) {
			case R.id.sfjongzhangwei1:
				finish();
				break;
			case R.id.sfjongzhangwei2:
				intent.setClass(EnterHarborActivity.this,
						BoatPubishActivity.class);
				startActivity(intent);
				finish();
				break;
			case R.id.jingfutis4:
				// Each coordinate is shown as a fixed label plus the stored text. The time value
				// below is shown without a label.
				String longitude = user.toString("jing");
				longitudeTip.setText("经度" + longitude);
				String latitude = user.toString("wei");
				latitudeTip.setText("纬度" + latitude);

				String time = user.toString("bei15");
				timeTip.setText(time);
				break;

			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.habor_enter_activity);

		nameTip = (TextView) findViewById(R.id.xingmingtis);
		harborTip = (TextView) findViewById(R.id.daodagangkoutis);
		longitudeTip = (TextView) findViewById(R.id.jingfutis1);
		latitudeTip = (TextView) findViewById(R.id.jingfutis2);
		timeTip = (TextView) findViewById(R.id.jingfutis3);
		locateButton = (Button) findViewById(R.id.jingfutis4);
		locateButton.setOnClickListener(clickListener);

		if (user.isLogin()) {
			nameTip.setText(user.userName() + " 您好!");
			String harbor = user.toString("gangkou");
			harborTip.setText("您现在已经进入" + harbor + "!");
		} else {
			Intent intent = new Intent();
			intent.setClass(this, LoginActivity.class);
			startActivity(intent);
			finish();
		}

		exitButton = (Button) findViewById(R.id.sfjongzhangwei1);
		exitButton.setOnClickListener(clickListener);

		publishButton = (Button) findViewById(R.id.sfjongzhangwei2);
		publishButton.setOnClickListener(clickListener);
	}

	@Override
	public void onDestroy() {
		finish();
		super.onDestroy();
	}
}
