/*
 * Shows a picture verification code in a frameless dialog and passes the code the user types to a
 * listener. refreshData builds the image URL with a timestamp and copies the cookies that
 * loadForRequest returns for that URL into a Cookie header. Glide then loads the image with both
 * its caches skipped. initView wires reload to refreshData, commit to the listener after an
 * empty-input check, and cancel to dismiss. onCreateView must inflate the binding before it calls
 * initView and refreshData, because both read it.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.binding.SmsDialogBinding;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.utils.StringUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class EvaluationDialogFragment extends DialogFragment {
    private SmsDialogBinding binding;
    private EvaluationListener evaluationListener;

    protected boolean resumed = false;

    /**
     * Joins cookies as name=value pairs separated by "; ", the form of an HTTP Cookie header. For
     * cookies a=1 and b=2 it returns "a=1; b=2", and for an empty list it returns an empty string.
     */
    private String buildCookieHeader(List<Cookie> cookies) {
        StringBuilder cookieValue = new StringBuilder();
        int i = 0;
        // size is read once, and i is advanced at the end of the body, so the loop visits each
        // index from 0 to size-1 exactly once.
        for (int size = cookies.size(); i < size; size = size) {
            if (i > 0) {
                cookieValue.append("; ");
            }

            Cookie cookie = cookies.get(i);
            cookieValue.append(cookie.name()).append('=').append(cookie.value());
            ++i;
        }

        return cookieValue.toString();
    }

    private void initView() {
        binding.reload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshData();
            }
        });

        binding.commit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Without a listener the click does nothing, not even the empty-input check.
                if (evaluationListener != null) {
                    String value2 = binding.inputTwo.getTextValue();
                    if (StringUtils.isEmpty(value2)) {
                        // The input's hint text is reused as the toast message, and the listener
                        // is not called.
                        Toast.makeText(getContext(), binding.inputTwo.getHint().toString(), Toast.LENGTH_LONG).show();
                    } else {
                        // The dialog stays open after the listener runs; closing it is left to the
                        // listener or to cancel.
                        evaluationListener.onDeal(value2);
                    }
                }
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_FRAME, R.style.noDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        resumed = true;
        binding = SmsDialogBinding.inflate(inflater, container, false);
        initView();
        refreshData();
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width is the screen width minus 80 raw pixels, not dp, so a 1080 px screen gives 1000
        // px; height wraps the content.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels - 80, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.CENTER);
    }

    public void refreshData() {
        // The timestamp query parameter gives each refresh a distinct URL.
        String checkCodeUrl = ApiEndpoints.PIC_VERIFY_CODE_URL + "?timestamp=" + HttpUtils.getTimeStame();
        HttpUrl httpUrl = HttpUrl.parse(checkCodeUrl);
        // The cookies stored for this exact URL are fetched here so the image request below can
        // carry them in a header.
        List<Cookie> cookies = OkHttpUtils.c.loadForRequest(httpUrl);
        String cookie = buildCookieHeader(cookies);


        LazyHeaders header = (new LazyHeaders.Builder()).addHeader("Cookie", cookie).build();
        GlideUrl glideUrl = new GlideUrl(checkCodeUrl, header);

        // Skipping both the disk and memory caches makes every reload show a freshly fetched
        // image. The placeholder shows while loading and image_fail shows on error.
        Glide.with(getContext()).load(glideUrl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).centerCrop()
                .placeholder(R.drawable.image_default).error(R.drawable.image_fail).into(binding.pic);

        // Clearing the input on every refresh keeps a code typed for the previous picture from
        // being submitted.
        binding.inputTwo.setTextValue("");
    }

    public void setEvaluationListener(EvaluationListener evaluationListener) {
        this.evaluationListener = evaluationListener;
    }

    /**
     * Called with the non-empty text of inputTwo when commit is tapped.
     */
    public interface EvaluationListener {
        void onDeal(String value2);
    }
}
