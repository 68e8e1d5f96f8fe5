/*
 * Shows the details of one news item: title, source, hit count, publish time, an optional header
 * picture and an HTML body rendered in a WebView. onCreate reads the item id and list type from
 * the launching Intent's newsid and qiehuan extras, which NewsListFragment puts there. It then
 * sets the header title, prepares the WebView and calls loadNewsDetail. That method posts the
 * token and id to the detail URL chosen by the type and fills the views from the details object in
 * the reply. The header's right button opens a share dialog that carries the title currently
 * shown.
 */
package com.example.cchuangjiang.home.news;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.dialog.WechatShareDialog;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONObject;

//新闻内容页
public class NewsInfoActivity extends AppBaseFragmentActivity {

    String logTag = "news";
    //新闻主要内容
    HeadView headView;
    TextView  title;
    TextView  source;
    TextView  clickNum;
    TextView  time;
    ImageView picture;
    WebView   webView;
    private   WechatShareDialog shareDialog;
    //webview 事件
    class NewsWebViewClient extends WebViewClient {
        public void onPageFinished(WebView view, String url) {
            Log.i(logTag, "完成：" + url);
            // Measuring with UNSPECIFIED specs after each page finishes lets the WebView work out
            // its full content size without a width or height limit.
            int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            webView.measure(w, h);
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Log.i(logTag, "载入：" + url);
        }

        /**
         * Loading the URL in the same view and returning true makes tapped links open here instead
         * of being handed to another app.
         */
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    }

    //设置webview
    @SuppressLint("SetJavaScriptEnabled")
    private void setWebStyle() {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);

        // Removes these three named JavaScript interfaces so page scripts cannot call them, since
        // JavaScript is switched on above.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");

        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        webView.requestFocus();
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new NewsWebViewClient());
    }

    //请求详情
    private void loadNewsDetail() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("token", user.userToken());
        params.put("id", String.valueOf(newsId));

        // type 1 and any value other than 2 or 3 fall back to hsxwDetailsUrl. For example, a
        // missing qiehuan extra reads as 0 and still requests that URL.
        String url = ApiEndpoints.hsxwDetailsUrl;
        if (type == 1) {
            url = ApiEndpoints.hsxwDetailsUrl;
        } else if (type == 2) {
            url = ApiEndpoints.xwzxDetailsUrl;
        } else if (type == 3) {
            url = ApiEndpoints.flfgDetailsUrl;
        }

        HttpUtils.POST(this, this, params, url, true,new HttpCallback() {
            public void onError(Call call, Exception e, int i) {

            }

            public void onResponse(String s, int i) {
                if (null != s) {
                    try {
                        JSONObject obj = new JSONObject(s);
                        // Any message other than "ok", compared without regard to case, counts as
                        // no data: a toast is shown and the views stay unfilled.
                        if (! "ok".equalsIgnoreCase(obj.getString("message"))) {
                            Toast.makeText(NewsInfoActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // JSONObject.getString throws when a key is missing. A missing title, ly,
                        // hits, fbsj, pic or content therefore ends in the parse-failure toast
                        // below, possibly after the earlier views are already filled.
                        JSONObject data = obj.getJSONObject("details");
                        title.setText(data.getString("title"));
                        source.setText("来源："+data.getString("ly"));
                        clickNum.setText("点击量："+data.getString("hits"));
                        time.setText( data.getString("fbsj"));

                        String pic = data.getString("pic");
                        // The picture view is shown only for a non-empty pic URL. Glide loads the
                        // picture without disk caching, center-cropped, with placeholder and error
                        // images.
                        if (pic != null && pic.length() > 0) {
                            picture.setVisibility(View.VISIBLE);
                            Glide.with(getApplicationContext()).load(pic)
                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .centerCrop()
                                    .placeholder(R.drawable.image_default)
                                    .error(R.drawable.image_nothing)
                                    .into(picture);
                        }

                        // Wraps the returned HTML fragment in a page whose style forces every
                        // image to the full view width, then loads it as UTF-8 HTML with no base
                        // URL.
                        String content = "<html><body><style>img{ width:100% !important;}</style>" + data.getString("content") + "</body></html>";
                        webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null );

                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(NewsInfoActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(NewsInfoActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    int type = 1;
    int newsId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.news_infoactivity);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);

        headView = (HeadView) this.findViewById(R.id.head_view);
        title    = (TextView)this.findViewById(R.id.new_title);
        source   = (TextView)this.findViewById(R.id.new_source);
        clickNum = (TextView)this.findViewById(R.id.new_click_num);
        time     =(TextView)this.findViewById(R.id.new_time);
        picture  = (ImageView)this.findViewById(R.id.title_utl);
        webView  = (WebView)this.findViewById(R.id.new_content);
        setWebStyle();
        shareDialog = new WechatShareDialog(this);

        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View view) {
                // Opens the dialog only when it is not already showing, passing the title text as
                // it is at tap time.
                if (null != shareDialog && !shareDialog.isShowing()) {

                    shareDialog.setShareParam(NewsInfoActivity.this,"海事新闻",
                            title.getText().toString());
                    shareDialog.show();
                }
            }
        });

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // newsid and qiehuan are the extras set by NewsListFragment.onItemClick; Bundle.getInt
        // reads a missing key as 0.
        this.newsId   = extras.getInt("newsid");

        int qiehuan = extras.getInt("qiehuan");
        type = qiehuan;
        // qiehuan also becomes type for loadNewsDetail, so the header title and the detail URL
        // always come from the same value.
        if (qiehuan == 2) {
            headView.setTitle("水运资讯");
        } else if (qiehuan == 3){
            headView.setTitle("法律法规");
        } else {
            headView.setTitle("航行信息");
        }

        this.loadNewsDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == event.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
