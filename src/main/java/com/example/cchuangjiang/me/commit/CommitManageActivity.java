/*
 * Lists evaluations fetched with the user's token one page at a time, with a footer button that
 * loads the next page, and lets each row be edited or deleted. Row buttons reach this activity
 * through the adapter's click listener. Edit opens a prefilled EvaluationDialog, whose onDeal
 * callback posts the update. Delete first asks for confirmation in a MaterialDialog. A successful
 * update and a successful delete both reset pageNo to 1, clear commits and reload, so the list
 * restarts from the first page after any change. pageNo and commits are shared state that every
 * request callback reads or changes.
 */
package com.example.cchuangjiang.me.commit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialog;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.base.AdapterClickListener;
import com.example.cchuangjiang.base.CommitListAdapter;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.CommitBean;
import com.example.cchuangjiang.config.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CommitManageActivity extends AppBaseFragmentActivity implements AdapterView.OnItemClickListener, EvaluationDialog.EvaluationListener{

    private TextView emptyNotice;
    private ListView listView;
    private CommitListAdapter commitAdapter;
    private Button loadMoreButton;
    private EvaluationDialog evaluationDialog;

    private List<CommitBean> commits = new ArrayList<>();
    /**
     * Set by showEditDialog and read by submitEvaluation for "commentid", so an update always
     * targets the row whose edit button was last tapped.
     */
    private CommitBean selectedCommit;
    /**
     * A 1-based page index sent as "pageno". It is raised before each load-more request and
     * lowered again if that request fails on the network.
     */
    private int pageNo = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commit_manage_activity);

        listView = (ListView) findViewById(R.id.main_list);
        emptyNotice = (TextView) findViewById(R.id.nodate_notice);

        // Inflated with listView as parent but not attached, so it gets the right layout params.
        // addFooterView then adds it as the list's last row.
        View footerView = LayoutInflater.from(this).inflate(R.layout.list_footer_loadmore, listView, false);
        loadMoreButton = (Button) footerView.findViewById(R.id.loadMoreBtn);
        loadMoreButton.setEnabled(true);
        listView.addFooterView(footerView);

        loadMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disabling the button and changing its text blocks repeated taps from raising
                // pageNo again while a page loads. Both loadComments callbacks restore the button.
                loadMoreButton.setEnabled(false);
                loadMoreButton.setText("\u52a0\u8f7d\u4e2d...\u7a0d\u540e");
                pageNo++;
                loadComments();
            }
        });

        commits = new ArrayList<>();
        commitAdapter = new CommitListAdapter(this, commits,new AdapterClickListener() {
            @Override
            public boolean adapterOnclick(View v, Object data) {
                // Dispatches on the id of the tapped row view. The instanceof checks ignore taps
                // whose data is not a CommitBean.
                if (v.getId() == R.id.evaluate_edit){
                    if(data instanceof CommitBean) {
                        showEditDialog((CommitBean) data);
                    }
                }else if (v.getId() == R.id.evaluate_delete){
                    if (data instanceof CommitBean){
                        del_commit(((CommitBean) data).getId()+"");
                    }
                }
                return false;
            }
        });
        listView.setAdapter(commitAdapter);
        listView.setOnItemClickListener(this);

        // The first page is loaded at creation. Later loads come from the footer button or from
        // the reset after an edit or delete.
        loadComments();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDeal(String pjname, String pl) {
        submitEvaluation(pjname,pl);
    }

    @Override
    public void onItemClick(AdapterView <?> parent, View v, int position, long id){
        // The footer row sits at position commits.size(), so taps on the load-more footer are
        // ignored here.
        if (position >= commits.size()) return;
        CommitBean info = commits.get(position);
        // Opens the detail screen for the evaluated item, using its category and item id.
        super.startInfoActivity(info.getLb(),info.getLbid());
    }

    // submit the edited evaluation
    private void submitEvaluation(final String pjname, final String pl){
        Map<String, String> params = new HashMap<>();

        params.put("token", user.userToken());
        if(pjname != null) {
            params.put("pjname", pjname);
        }
        // Relies on showEditDialog having set selectedCommit. onDeal only arrives from the dialog
        // it opens.
        params.put("commentid", selectedCommit.getId()+"");
        params.put("comment", pl);

        HttpUtils.POSTContext(CommitManageActivity.this, params, ApiEndpoints.evaluateUpdateUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    // Compared case-insensitively, unlike the other activity's submit check.
                    if (jobj.getString("message").equalsIgnoreCase("ok")) {
                        evaluationDialog.dismiss();
                        Toast.makeText(CommitManageActivity.this,"\u8bc4\u8bba\u63d0\u4ea4\u6210\u529f",Toast.LENGTH_SHORT).show();
                        // loadComments appends to commits, so the list is cleared and the page
                        // reset first. Without this the reloaded rows would be added after the old
                        // ones.
                        pageNo = 1;
                        commits.clear();
                        commitAdapter.notifyDataSetChanged();
                        loadComments();
                    } else {
                        // On failure the server's "info" text is shown as it is.
                        Toast.makeText(CommitManageActivity.this, jobj.getString("info"), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    // delete a comment, then reload from the first page
    private  void deleteComment(String commentid){
        Map<String,String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("commentid",commentid);

        HttpUtils.POSTContext(CommitManageActivity.this, params, ApiEndpoints.evaluateDeleteUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // A null response is ignored without a toast. A non-"ok" message shows its code
                // after a fixed text.
                if (response != null){
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // Reloads through the same reset-and-load path as a successful edit.
                        if (jsonObject.getString("message").equals("ok")){
                            pageNo = 1;
                            commits.clear();
                            commitAdapter.notifyDataSetChanged();
                            loadComments();
                        }else{
                            Toast.makeText(CommitManageActivity.this,"\u6682\u65e0\u8bc4\u4ef7\u6570\u636e"+jsonObject.getString("message"),Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(CommitManageActivity.this,"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\u8bf7\u7a0d\u540e\u518d\u8bd5",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    // load one page of evaluations
    private void loadComments(){
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("pageno", String.valueOf(pageNo));

        // Both callbacks restore the footer button first, so it is usable again whatever the
        // outcome.
        HttpUtils.POSTContext(CommitManageActivity.this, params, ApiEndpoints.evaluateOtherListUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("\u52a0\u8f7d\u66f4\u591a");
                // The page increment is undone so the next tap asks for the same page again, and
                // page 1 never drops below 1. Example: a failed request for page 3 sets pageNo
                // back to 2, and the next tap requests 3 again.
                if (pageNo > 1) {
                    pageNo--;
                }
                Toast.makeText(CommitManageActivity.this,"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\u8bf7\u7a0d\u540e\u518d\u8bd5",Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(String response, int id) {
                loadMoreButton.setEnabled(true);
                loadMoreButton.setText("\u52a0\u8f7d\u66f4\u591a");
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        String message = jsonObject.getString("message");
                        if (message != null && message.equalsIgnoreCase("ok")) {
                            // fastjson maps each element of "list" to a CommitBean.
                            List<CommitBean> tempList = JSON.parseArray(jsonObject.getJSONArray("list").toString(),
                                    CommitBean.class);
                            // A non-empty page is appended and keeps the button visible. An empty
                            // page hides the button, and shows the empty notice only on page 1, so
                            // rows already loaded stay on screen.
                            if (tempList != null && tempList.size() > 0) {
                                commits.addAll(tempList);
                                commitAdapter.notifyDataSetChanged();
                                loadMoreButton.setVisibility(View.VISIBLE);
                                emptyNotice.setVisibility(View.GONE);
                            } else {
                                loadMoreButton.setVisibility(View.GONE);
                                if(pageNo == 1) {
                                    emptyNotice.setVisibility(View.VISIBLE);
                                }
                                Toast.makeText(CommitManageActivity.this, "\u6ca1\u6709\u66f4\u591a\u4e86", Toast.LENGTH_LONG).show();
                            }
                        } else if(message != null && message.equalsIgnoreCase("w001")){
                            loadMoreButton.setVisibility(View.GONE);
                            if(pageNo == 1){
                                emptyNotice.setVisibility(View.VISIBLE);
                            }
                            Toast.makeText(CommitManageActivity.this, "\u6ca1\u6709\u66f4\u591a\u4e86", Toast.LENGTH_LONG).show();
                        }else{
                            // Any other message is shown as it is, and the button stays visible.
                            loadMoreButton.setVisibility(View.VISIBLE);
                            Toast.makeText(CommitManageActivity.this, jsonObject.getString("message"), Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        loadMoreButton.setVisibility(View.VISIBLE);
                        Toast.makeText(CommitManageActivity.this,"\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\u8bf7\u7a0d\u540e\u518d\u8bd5",Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Unlike the other activity, a new dialog is built on every edit, so it is always filled from
     * the tapped row.
     */
    private void showEditDialog(CommitBean commitBean){
        selectedCommit = commitBean;
        evaluationDialog = new EvaluationDialog();

        Bundle bundle = new Bundle();
        // "pjid" is the row's datetime and id joined by "-".
        bundle.putString("pjid",commitBean.getDatetime()+"-"+commitBean.getId());
        bundle.putString("pjname",commitBean.getPjname());
        bundle.putString("pl",commitBean.getPl());
        evaluationDialog.setArguments(bundle);
        evaluationDialog.setEvaluationListener(this);
        // The tag is the row's category as text.
        evaluationDialog.show(getSupportFragmentManager(), String.valueOf(commitBean.getLb()));
    }

    /**
     * Only shows a confirmation dialog; deleteComment runs only when the positive button is
     * pressed. The return value is always false, whatever the user chooses.
     */
    public boolean del_commit(final String commentId) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
           builder.title("\u6e29\u99a8\u63d0\u793a")
                    .content("\u786e\u8ba4\u5220\u9664\u5417\uff1f")
                    .positiveText("\u786e\u8ba4")
                    .negativeText("\u53d6\u6d88")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            deleteComment(commentId);
                        }
                    });
            builder.show();
        return false;
    }
}
