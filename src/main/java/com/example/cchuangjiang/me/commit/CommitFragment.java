/*
 * Shows a paged list of evaluation entries from the server, adding one inflated row per entry to a
 * container. The arguments read in onAttach (category, an optional item name and a user id) become
 * request parameters. onCreateView inflates the layout once, wires the load-more button and starts
 * the first fetch through loadData, which fetches only when needLoad and userVisible are both
 * true. Later pages are requested by the button. pageNo advances only after a page that has rows,
 * so a failed or empty page is requested again on the next press.
 */
package com.example.cchuangjiang.me.commit;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.DB.User;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.utils.GlideCircleTransform;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommitFragment extends AppBaseFragment implements View.OnClickListener {

    private int listType = -1; // 点评类别
    private String evaluationName; // 点评事项
    private int userId = -1; // 用户ID

    /**
     * Next page number to request. It starts at 1 and rises by one after each page that returned
     * at least one row.
     */
    protected int pageNo = 1;
    /**
     * Set to 1 before each button-started load and after each non-empty page; the no-more-data
     * toasts only show when it is above 1.
     */
    protected int loadedPages;
    private View rootView;
    private LinearLayout listContainer;
    private LayoutInflater layoutInflater;
    private Button loadMoreButton;
    /**
     * Set only when the root view is first built; loadData clears it, so this path fetches the
     * first page at most once.
     */
    private boolean needLoad = false;

    /**
     * Posts userid, token, pageno and lb, plus pjname only when an item name was given, then
     * appends one row per returned item. Every outcome, including a network error and a JSON
     * failure, re-enables the button with its normal label so the user can retry.
     */
    private void loadData2() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("userid", userId + "");
        params.put("token", user.userToken());
        params.put("pageno", pageNo + "");
        params.put("lb", listType + "");
        if (this.evaluationName != null) {
            params.put("pjname", evaluationName);
        }

        HttpUtils.POSTContext(getActivity(), params, ApiEndpoints.myEvaluateListUrl, true, new HttpCallback() {

            @Override
            public void onError(Call paramCall, Exception paramException, int paramInt) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("加载更多");
                Toast.makeText(app.getAppContext(), "加载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String result, int paramInt) {
                try {
                    JSONObject jSONObject = new JSONObject(result.toString());
                    String message = jSONObject.getString("message");
                    // Only the message "ok" counts as success; any other message is handled like
                    // an empty result.
                    if (message.equals("ok")) {
                        int count = jSONObject.getInt("count");
                        if (count > 0) {
                            JSONArray arrayList1 = jSONObject.getJSONArray("list");
                            if (arrayList1.length() > 0) {
                                for (int i = 0; i < arrayList1.length(); i++) {
                                    // getString throws JSONException if a field is missing. That
                                    // skips the rest of the page into the catch: rows already
                                    // added stay, and pageNo is not advanced.
                                    JSONObject item = (JSONObject) arrayList1.opt(i);
                                    // Inflated with attachToRoot false so the container supplies
                                    // the layout params, while the addView call below does the
                                    // attaching.
                                    View rowView = layoutInflater.inflate(R.layout.commit_listcell,
                                                                          listContainer, false);

                                    TextView namephone = rowView.findViewById(R.id.namephone);
                                    namephone.setText(item.getString("name") + "(" + item.getString("mobile") + ")");

                                    TextView time = rowView.findViewById(R.id.ptime);
                                    time.setText(item.getString("datetime"));

                                    TextView infoTitle = rowView.findViewById(R.id.evaluate);
                                    infoTitle.setText(item.getString("pjname"));

                                    TextView evaluate_info = rowView.findViewById(R.id.evaluate_info);
                                    evaluate_info.setText(item.getString("pl"));

                                    ImageView headphoto = rowView.findViewById(R.id.headphoto);
                                    String qyid = item.getString("qyid");

                                    // 添加至列表
                                    listContainer.addView(rowView);
                                    // 设置背景色
                                    if (i % 2 == 1) {
                                        // Odd indexes get style1 and even ones get style2, so rows
                                        // alternate starting with style2 at index 0; the index
                                        // restarts at 0 on every page.
                                        rowView.setBackgroundResource(R.drawable.selector_item_list_style1);
                                    } else {
                                        rowView.setBackgroundResource(R.drawable.selector_item_list_style2);
                                    }

                                    // The avatar is chosen by the row's qyid, sized to 38dp square
                                    // and cropped to a circle. Disk and memory caches are both
                                    // skipped, so each row fetches its image again and shows the
                                    // placeholder until it arrives.
                                    Glide.with(headphoto.getContext().getApplicationContext()) //
                                            .load(User.headerUrlById(qyid)) //
                                            .diskCacheStrategy(DiskCacheStrategy.NONE) //
                                            .skipMemoryCache(true) //
                                            .override(ViewUtils.dp2px(38.0F), ViewUtils.dp2px(38.0F))
                                            .centerCrop()
                                            .placeholder(R.drawable.touxiang)
                                            .transform(new GlideCircleTransform(headphoto.getContext()))
                                            .into(headphoto);
                                }

                                // Advanced only here, after a non-empty page, so the next press
                                // asks for the following page.
                                pageNo = pageNo + 1;
                                loadedPages = 1;
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("加载更多");

                            } else {
                                loadMoreButton.setEnabled(true);
                                loadMoreButton.setText("加载更多");
                                if (loadedPages > 1) {
                                    Toast.makeText(app.getAppContext(), "没有更多数据了", Toast.LENGTH_LONG)
                                            .show();
                                }
                            }
                        } else {
                            loadMoreButton.setEnabled(true);
                            loadMoreButton.setText("加载更多");
                            if (loadedPages > 1) {
                                Toast.makeText(app.getAppContext(), "没有数据了", Toast.LENGTH_LONG)
                                        .show();
                            }
                        }
                    } else {
                        loadMoreButton.setEnabled(true);
                        loadMoreButton.setText("加载更多");
                        if (loadedPages > 1) {
                            Toast.makeText(app.getAppContext(), "没有数据了", Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                } catch (JSONException e) {
                    loadMoreButton.setEnabled(true);
                    loadMoreButton.setText("加载更多");

                }
            }
        });
    }

    /**
     * Caches the inflater and views. The button starts disabled, and only loadData2's callbacks
     * enable it again once a request finishes.
     */
    private void initView() {
        layoutInflater = getActivity().getLayoutInflater();
        listContainer = rootView.findViewById(R.id.main_list);
        loadMoreButton = rootView.findViewById(R.id.loadMoreBtn);
        loadMoreButton.setEnabled(false);
        loadMoreButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View paramView) {
                // Disables the button and changes its label before requesting, so a second press
                // cannot start a parallel request for the same page.
                loadedPages = 1;
                loadMoreButton.setEnabled(false);
                loadMoreButton.setText("加载中...稍后");
                loadData2();
            }
        });
    }

    @Override
    protected void loadData() {
        // If the fragment is not visible when its view is built, needLoad stays true, so a later
        // call of loadData can still fetch the first page.
        if (needLoad && userVisible) {
            needLoad = false;
            loadData2();
        }
    }

    @Override
    public void onClick(View paramView) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Arguments must be set before attach. Missing int keys read as 0, and a missing pjname
        // reads as null, which leaves pjname out of the request.
        listType = getArguments().getInt("lb");
        evaluationName = getArguments().getString("pjname");
        userId = getArguments().getInt("userid");

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept when the view is recreated, so inflation, setup and the first fetch run
        // once per fragment instance.
        if (this.rootView == null) {
            rootView = inflater.inflate(R.layout.commit_fragment, container, false);
            initView();
            needLoad = true;
            loadData();
        }
        // A reused rootView may still hang on its previous container. Adding a view that already
        // has a parent throws, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        return rootView;
    }
}
