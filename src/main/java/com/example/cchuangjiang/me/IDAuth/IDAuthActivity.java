package com.example.cchuangjiang.me.IDAuth;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.a3thParty.security.Base64Codec;
import com.example.cchuangjiang.a3thParty.security.CommonUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.binding.IdauthActivityBinding;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.utils.StringUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 实名认证：身份证正反面，企业另传营业执照，船东另传船舶证书
 */
public class IDAuthActivity extends AppBaseFragmentActivity {

    private static final int PIC_SFZ = 1;
    private static final int PIC_SFZ2 = 2;
    private static final int PIC_QY = 3;
    private static final int PIC_CBZZ = 4;

    IdauthActivityBinding binding;
    private boolean isCompany;
    private boolean isBoatOwner;
    /** 已上传的证件图片地址 */
    private Map<Integer, String> picUrls = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = IdauthActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.headView.setTitle("实名认证");

        // 按身份显示需要上传的证件
        String company = user.toString("bei9");
        isCompany = company != null && company.endsWith("公司");
        isBoatOwner = user.idType() != null && user.idType().contains("船东");
        binding.compnayLayout.setVisibility(isCompany ? View.VISIBLE : View.GONE);
        binding.boatUserLayout.setVisibility(isBoatOwner ? View.VISIBLE : View.GONE);
        binding.idPhone.setText(user.mobilePhone());
        binding.authTimeLayout.setVisibility(View.GONE);

        setPicPicker(binding.sfzPic, PIC_SFZ);
        setPicPicker(binding.sfzPic2, PIC_SFZ2);
        setPicPicker(binding.qyPic, PIC_QY);
        setPicPicker(binding.cbzzPic, PIC_CBZZ);

        binding.authCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitAuth();
            }
        });
        loadAuthStatus();
    }

    private void setPicPicker(ImageView imageView, final int requestCode) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PictureSelector.create(IDAuthActivity.this).openGallery(PictureMimeType.ofImage())
                        .imageSpanCount(4).selectionMode(1).previewImage(true).isCamera(false)
                        .compress(true).forResult(requestCode);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || requestCode < PIC_SFZ || requestCode > PIC_CBZZ) {
            return;
        }
        List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
        if (list.size() > 0) {
            LocalMedia media = list.get(0);
            String path = media.getPath();
            if (media.isCut()) {
                path = media.getCutPath();
            }
            if (media.isCompressed()) {
                path = media.getCompressPath();
            }
            File file = new File(path);
            if (file.exists()) {
                uploadPic(requestCode, file);
            }
        }
    }

    private ImageView picView(int picType) {
        switch (picType) {
            case PIC_SFZ:
                return binding.sfzPic;
            case PIC_SFZ2:
                return binding.sfzPic2;
            case PIC_QY:
                return binding.qyPic;
            default:
                return binding.cbzzPic;
        }
    }

    private void uploadPic(final int picType, final File file) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("pictype", String.valueOf(picType));
        HttpUtils.uploadImageContext(this, params, "file1", file, ApiEndpoints.idAuthUploadUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(IDAuthActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    if ("ok".equalsIgnoreCase(json.getString("message"))) {
                        picUrls.put(picType, json.getString("url"));
                        Glide.with(IDAuthActivity.this).load(file).into(picView(picType));
                    } else {
                        Toast.makeText(IDAuthActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(IDAuthActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 读取认证状态
     */
    private void loadAuthStatus() {
        String userId = user.userId();
        if (StringUtils.isEmpty(userId)) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("aid", Base64Codec.encode(("" + (100 + Integer.parseInt(userId))).getBytes()));
        HttpUtils.POSTContext(this, params, ApiEndpoints.getBasicUrl, false, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject json = JSON.parseObject(response);
                    if (!"ok".equals(json.getString("message"))) {
                        return;
                    }
                    JSONArray list = json.getJSONObject("bcyhxx").getJSONArray("list");
                    if (list != null && list.size() > 0) {
                        JSONObject info = list.getJSONObject(0);
                        String certstatus = info.getString("certstatus");
                        if ("已认证".equals(certstatus)) {
                            binding.authStatus.setText("已实名认证");
                            binding.authCommit.setVisibility(View.GONE);
                            String certtime = info.getString("certtime");
                            if (StringUtils.isNotEmpty(certtime)) {
                                binding.authTimeLayout.setVisibility(View.VISIBLE);
                                binding.authTime.setText(certtime);
                            }
                        } else {
                            binding.authStatus.setText(StringUtils.isEmpty(certstatus) ? "未实名认证" : certstatus);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void commitAuth() {
        String name = binding.idName.getText().toString().trim();
        String cardId = binding.edCardId.getText().toString().trim();
        String phone = binding.idPhone.getText().toString().trim();
        if (name.length() == 0) {
            Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
            return;
        }
        if (cardId.length() != 15 && cardId.length() != 18) {
            Toast.makeText(this, "身份证号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CommonUtils.isMobileNum(phone)) {
            Toast.makeText(this, "手机号码格式不正确", Toast.LENGTH_SHORT).show();
            return;
        }
        if (picUrls.get(PIC_SFZ) == null || picUrls.get(PIC_SFZ2) == null) {
            Toast.makeText(this, "请上传身份证正反面照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isCompany && picUrls.get(PIC_QY) == null) {
            Toast.makeText(this, "请上传营业执照照片", Toast.LENGTH_SHORT).show();
            return;
        }
        if (isBoatOwner && picUrls.get(PIC_CBZZ) == null) {
            Toast.makeText(this, "请上传船舶证书照片", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("name", name);
        params.put("idcard", cardId);
        params.put("mobile", phone);
        params.put("sfzpic", picUrls.get(PIC_SFZ));
        params.put("sfzpic2", picUrls.get(PIC_SFZ2));
        if (isCompany) {
            params.put("qypic", picUrls.get(PIC_QY));
        }
        if (isBoatOwner) {
            params.put("cbzzpic", picUrls.get(PIC_CBZZ));
        }
        binding.authCommit.setEnabled(false);
        HttpUtils.POSTContext(this, params, ApiEndpoints.idAuthUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                binding.authCommit.setEnabled(true);
            }

            @Override
            public void onResponse(String response, int id) {
                binding.authCommit.setEnabled(true);
                try {
                    JSONObject json = JSON.parseObject(response);
                    if ("ok".equalsIgnoreCase(json.getString("message"))) {
                        Toast.makeText(IDAuthActivity.this, "提交成功，请等待审核", Toast.LENGTH_LONG).show();
                        binding.authStatus.setText("审核中");
                        binding.authCommit.setVisibility(View.GONE);
                    } else {
                        String info = json.getString("info");
                        Toast.makeText(IDAuthActivity.this, StringUtils.isEmpty(info) ? "提交失败请重试" : info, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(IDAuthActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
