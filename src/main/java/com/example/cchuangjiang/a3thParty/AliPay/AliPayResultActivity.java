package com.example.cchuangjiang.a3thParty.AliPay;

import android.os.Bundle;
import android.view.View;

import com.example.cchuangjiang.a3thParty.Advert.AdvertManager;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.PayResultActivityBinding;

/**
 * 支付结果
 */
public class AliPayResultActivity extends AppBaseFragmentActivity {

    PayResultActivityBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = PayResultActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headView.setTitle("支付结果");

        String result = getIntent().getStringExtra("result");
        if ("success".equals(result)) {
            binding.payResult.setText("支付成功");
            binding.helpInfo.setText("感谢您的支持，如有疑问请联系客服");
        } else {
            binding.payResult.setText("支付失败");
            binding.helpInfo.setText("支付未完成，如需帮助请联系客服");
        }

        final String servicePhone = AdvertManager.getInstance().servicePhone;
        binding.helpPhone.setText(servicePhone);
        binding.helpPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (servicePhone != null && servicePhone.length() > 0) {
                    callDialog(servicePhone);
                }
            }
        });

        binding.goBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
