package com.example.cchuangjiang.config.debug;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;

/**
 * Debug screen that shows the user's stored scroll data and can send it off for upload.
 */
public class DebugActivity extends Activity {
	Context appContext;
	Button backButton;
	Button showButton;
	Button uploadButton;
	User user;
	TextView dataView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.debug_activity);
		appContext = getApplicationContext();
		user = new User(appContext);

		backButton = findViewById(R.id.backBtn);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {finish();}
		});

		showButton = findViewById(R.id.zhucnqk1);
		showButton.setOnClickListener(clickListener);

		uploadButton = findViewById(R.id.zhucnqk2);
		uploadButton.setOnClickListener(clickListener);

		dataView = findViewById(R.id.zhucnqk3);
	}

	/**
	 * Every handled case re-enables the upload button and restores its label, undoing the disabled
	 * state set when an upload starts. what 1 carries the response in obj; what 2 signals failure
	 * with no body.
	 */
	private Handler uploadHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					try {
						// Spaces, carriage returns and newlines are removed first, so a response
						// padded with line breaks still matches.
						String data = msg.obj.toString()
								.replace(" ", "")
								.replace("\r", "")
								.replace("\n", "");
						Toast.makeText(DebugActivity.this, data, Toast.LENGTH_LONG).show();

						// Only an exact match of the stripped text counts as success. Other
						// non-empty text shows failure 3, and empty text shows failure 4.
						if (data != null && !data.equals("")) {
							if (data.equals("www.debug-host.example===1")) {
								uploadButton.setEnabled(true);
								uploadButton.setText("显示并上传");
								Toast.makeText(DebugActivity.this, "上传成功", Toast.LENGTH_LONG).show();
							} else {
								uploadButton.setEnabled(true);
								uploadButton.setText("显示并上传");
								Toast.makeText(DebugActivity.this, "上传数据记录失败3", Toast.LENGTH_LONG).show();
							}
						} else {
							uploadButton.setEnabled(true);
							uploadButton.setText("显示并上传");
							Toast.makeText(DebugActivity.this, "上传数据记录失败4", Toast.LENGTH_LONG).show();
						}
					} catch (Exception e) {
						uploadButton.setEnabled(true);
						uploadButton.setText("显示并上传");
						Toast.makeText(DebugActivity.this, "上传数据记录失败2", Toast.LENGTH_LONG).show();
					}
					break;
				case 2:
					uploadButton.setEnabled(true);
					uploadButton.setText("显示并上传");
					Toast.makeText(DebugActivity.this, "上传数据记录失败1", Toast.LENGTH_LONG).show();
					break;
				default:
					break;
			}
		}
	};


	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.zhucnqk1:
					String data1 = user.getScrollData();
					dataView.setText(data1);
					break;
				case R.id.zhucnqk2:
					String data2 = user.getScrollData();
					dataView.setText(data2);

					// The button is disabled here, and only uploadHandler turns it back on.
					uploadButton.setEnabled(false);
					uploadButton.setText("记录上传中...");
					uploadData(data2);
					break;
				default:
					break;
			}
		}
	};


	private void uploadData(final String shujujuString) {
	}
}
