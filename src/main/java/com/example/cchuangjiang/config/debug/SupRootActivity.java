package com.example.cchuangjiang.config.debug;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.SupRootBinding;

/**
 * Screen with a radio group of environments. The header's right button calls saveEnv.
 */
public class SupRootActivity extends AppBaseFragmentActivity {
	SupRootBinding binding;

	/**
	 * There is no FLAG_ACTIVITY_NEW_TASK, so the context passed in should be an Activity.
	 */
	public static void start(Context context) {
		Intent intent = new Intent(context, SupRootActivity.class);
		context.startActivity(intent);
	}

	public void initView() {
		binding.headView.setOnRightClickListener(new HeadView.OnRightClickListener() {

			@Override
			public void onRightClickListener(View view) {
				saveEnv();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The binding must be inflated and set as content before initView, which reads
		// binding.headView.
		binding = SupRootBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		initView();

	}

	public void saveEnv() {
		binding.radioGroup.getCheckedRadioButtonId();

		Toast.makeText(this, "保存成功，请手动重启app生效", Toast.LENGTH_LONG).show();
	}
}
