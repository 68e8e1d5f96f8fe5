/*
 * Shows a four-page pager of evaluation lists for one target, keeps a row of radio-button tabs in
 * step with it, puts per-category counts on those tabs and lets the user submit a new evaluation.
 * The intent extras read at the start of onCreate fill the fields that the page arguments, the
 * count request and the submit request all draw on, so they must be read before initFragments
 * runs. The pager and the radio group drive each other through onPageSelected and
 * onCheckedChanged, and currentTab is the shared state that stops them from re-triggering each
 * other. Counts reload on every onStart. A new evaluation goes through EvaluationDialog, whose
 * onDeal callback posts it; on success the activity returns the chosen category as the "type"
 * result and finishes.
 */
package com.example.cchuangjiang.me.commit;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.dialog.EvaluationDialog;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommitActivity extends AppBaseFragmentActivity implements
        RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener, View.OnClickListener, EvaluationDialog.EvaluationListener{
    private ViewPager viewPager;
    private RadioGroup tabGroup;
    private Button evaluateButton;
    private EvaluationDialog evaluationDialog;
	/**
	 * Page order in this list is the page index and the currentTab numbering: all, good, fine,
	 * bad. initFragments fills it once, before the adapter is set.
	 */
	private List<Fragment> fragments = new ArrayList<Fragment>();
	
	/**
	 * Starts from the "currentlab" extra, so the caller can open the screen on any of the four
	 * pages.
	 */
	private int currentTab = 0;// current tab: 0 all, 1 good, 2 fine, 3 bad
    /**
     * This field and the ids below default to -1 when the extra is missing; that -1 is then sent
     * as the text "-1" in request parameters.
     */
    private int labelType;
    private int labelId;
    private int userId;
    private int commentId;

    /**
     * Collected in this order into the dialog's "infos" list; a missing extra adds null.
     */
    private String info1,info2,info3,info4,info5;

    /**
     * onDeal overwrites this with the chosen category just before each submit, so the result sent
     * on success carries that category.
     */
    private String evaluationType = "normal";// returned to the caller as "type"


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // These extras are read first because initFragments, loadCounts and submitEvaluation all
        // read the fields they fill.
        labelType = getIntent().getIntExtra("lb",-1);
        userId = getIntent().getIntExtra("userid",-1);
        commentId = getIntent().getIntExtra("id",-1);
        labelId = getIntent().getIntExtra("lbid",-1);
        info1 = getIntent().getStringExtra("info1");
        info2 = getIntent().getStringExtra("info2");
        info3 = getIntent().getStringExtra("info3");
        info4 = getIntent().getStringExtra("info4");
        info5 = getIntent().getStringExtra("info5");

        currentTab = getIntent().getIntExtra("currentlab",0);
        setContentView(R.layout.commit_activity);

        // init viewpager
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Must run before setAdapter, because the adapter reports its page count from the size of
        // this list.
        initFragments();
        viewPager.setAdapter(new CommitPagerAdapter(getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);

        // init tabs
        tabGroup = (RadioGroup) findViewById(R.id.tabs);
        tabGroup.setOnCheckedChangeListener(this);

        evaluateButton = (Button) findViewById(R.id.evaluate);
        evaluateButton.setOnClickListener(this);
        // Runs last, after both listeners are attached, so opening on a later page goes through
        // onPageSelected, which checks the matching radio button.
        viewPager.setCurrentItem(currentTab);
    }

    @Override
    public void onClick(View v) {
        // Only the evaluate button registers this activity as its click listener.
        switch (v.getId()){
            case R.id.evaluate:
                showEvaluationDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {
        // Mirrors a swipe onto the tab row. Checking the button fires onCheckedChanged, which
        // finds currentTab already equal to the page and does nothing, so the two listeners do not
        // loop.
        switch (arg0) {
            case 0:
                currentTab = 0;
                tabGroup.check(R.id.all);
                break;
            case 1:
                currentTab = 1;
                tabGroup.check(R.id.good);
                break;
            case 2:
                currentTab = 2;
                tabGroup.check(R.id.fine);
                break;
            case 3:
                currentTab = 3;
                tabGroup.check(R.id.bad);
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Loading in onStart refreshes the tab counts each time the activity becomes visible
        // again, not only when it is first created.
        loadCounts();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Serves the prebuilt fragments by position. Its count and items both come from the shared
     * fragments list.
     */
    class CommitPagerAdapter extends FragmentPagerAdapter {

        public CommitPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (fragments != null) {
                return fragments.size();
            }
            return 0;
        }

        @Override
        public Fragment getItem(int arg0) {
            if (fragments!= null) {
                return fragments.get(arg0);
            }
            return null;
        }
    }

    // build one fragment per tab
    private void initFragments(){
        // All four pages are the same fragment type and differ only in their "pjname" argument:
        // null for the all page and a category label for each of the other three. loadCounts
        // matches the same three labels.
        Fragment commitAllFragment = new CommitFragment();
        Fragment commitGoodFragment = new CommitFragment();
        Fragment commitFineFragment = new CommitFragment();
        Fragment commitBadFragment = new CommitFragment();

        Bundle allbundle = new Bundle();
        allbundle.putInt("lb", labelType);
        allbundle.putString("pjname", null);
        allbundle.putInt("userid", userId);

        Bundle goodbundle = new Bundle();
        goodbundle.putInt("lb", labelType);
        goodbundle.putString("pjname", "\u826f\u597d");
        goodbundle.putInt("userid", userId);

        Bundle finebundle = new Bundle();
        finebundle.putInt("lb", labelType);
        finebundle.putString("pjname", "\u4e00\u822c");
        finebundle.putInt("userid", userId);

        Bundle badbundle = new Bundle();
        badbundle.putInt("lb", labelType);
        badbundle.putString("pjname", "\u8f83\u5dee");
        badbundle.putInt("userid", userId);

        commitAllFragment.setArguments(allbundle);
        commitGoodFragment.setArguments(goodbundle);
        commitFineFragment.setArguments(finebundle);
        commitBadFragment.setArguments(badbundle);

        fragments.add(commitAllFragment);
        fragments.add(commitGoodFragment);
        fragments.add(commitFineFragment);
        fragments.add(commitBadFragment);
    }
    // submit evaluation
    private void submitEvaluation(final String pjname, final String pl){
        Map<String, String> params = new HashMap<>();

        // Sent as decimal text, so a missing "userid" extra is sent as "-1".
        params.put("userid", userId + "");
        params.put("token", user.userToken());
        // When pjname is null the key is left out entirely rather than sent empty.
        if(pjname != null) {
            params.put("pjname", pjname);
        }
        params.put("qyid", user.userId());
        params.put("lb", labelType + "");
        params.put("lbid", labelId + "");
        params.put("pl", pl);

        HttpUtils.POSTContext(CommitActivity.this, params, ApiEndpoints.addEvaluateUrl, true, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jobj = new JSONObject(response);
                    // Success is the exact, case-sensitive message "OK".
                    if (jobj.getString("message").equals("OK")) {
                        // evaluationDialog is non-null here because a submit only starts from
                        // onDeal, which the dialog created in showEvaluationDialog calls.
                        evaluationDialog.dismiss();
                        Toast.makeText(CommitActivity.this,"\u8bc4\u8bba\u63d0\u4ea4\u6210\u529f",Toast.LENGTH_SHORT).show();
                        // The caller receives RESULT_OK with the submitted category under "type",
                        // and the activity then closes.
                        Intent result = new Intent();
                        result.putExtra("type", evaluationType);
                        setResult(RESULT_OK, result);
                        finish();
                    } else {
                        // Each known error code maps to its own fixed toast. Any other message is
                        // appended to a generic toast text.
                        if (jobj.getString("message").equals("E_Eva_ERR2")) {
                            Toast.makeText(CommitActivity.this,"\u4e0d\u5141\u8bb8\u4f60\u81ea\u5df1\u8bc4\u4ef7\u81ea\u5df1",Toast.LENGTH_SHORT).show();
                        } else if (jobj.getString("message").equals("E_Eva_ERR3")) {
                            Toast.makeText(CommitActivity.this,"\u4e0d\u5141\u8bb8\u5bf9\u67d0\u4e00\u4fe1\u606f\u8fdb\u884c\u91cd\u590d\u8bc4\u4ef7",Toast.LENGTH_SHORT).show();
                        }else if (jobj.getString("message").equals("E_Eva_ERR1")){
                            Toast.makeText(CommitActivity.this,"\u8bc4\u4ef7\u51fa\u9519",Toast.LENGTH_SHORT).show();
                        }else if (jobj.getString("message").equals("E_Eva_ERR4")){
                            Toast.makeText(CommitActivity.this,"\u8f93\u5165\u7684\u8bc4\u4ef7\u7ed3\u679c\u53ea\u80fd\u662f \u826f\u597d \u4e00\u822c \u6216\u8005\u8f83\u5dee",Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(CommitActivity.this, "\u53c2\u6570\u7f3a\u5c11" + jobj.getString("message"), Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Posts the token and userid, then relabels the tabs from the "list" items. Each item holds a
     * category name in "pjname" and a count in "sl". Example: items good sl=3 and bad sl=1 give
     * the good tab "(3)", the bad tab "(1)", leave the fine tab unchanged, and give the all tab
     * "(4)".
     */
    private void loadCounts(){
        Map<String, String> params = new HashMap<>();

        params.put("token", user.userToken());
        params.put("userid", userId + "");

        HttpUtils.POSTContext(CommitActivity.this, params, ApiEndpoints.evaluateCountUrl, false, new HttpCallback() {
            @Override
            public void onResponse(String response, int id) {
                if (response != null){
                    try {
                        JSONObject jobj = new JSONObject(response);
                        // Nothing is relabeled unless the message is lowercase "ok", "count" is
                        // above zero and the list is non-empty.
                        if (jobj.getString("message").equals("ok")){
                            if (jobj.getInt("count") > 0){
                                JSONArray temlist = jobj.getJSONArray("list");
                                if (temlist.length()> 0){
                                    int total = 0;
                                    for (int i = 0; i<temlist.length();i++){
                                        JSONObject ob = temlist.getJSONObject(i);
                                        if ("\u826f\u597d".equals(ob.getString("pjname"))){
                                            RadioButton good = tabGroup.findViewById(R.id.good);
                                            good.setText("\u826f\u597d("+ ob.getInt("sl")+")");
                                        }else if ("\u4e00\u822c".equals(ob.getString("pjname"))){
                                            RadioButton fine = tabGroup.findViewById(R.id.fine);
                                            fine.setText("\u4e00\u822c("+ ob.getInt("sl")+")");
                                        }else if ("\u8f83\u5dee".equals(ob.getString("pjname"))){
                                            RadioButton bad = tabGroup.findViewById(R.id.bad);
                                            bad.setText("\u8f83\u5dee("+ ob.getInt("sl")+")");
                                        }
                                        // Every item adds to the total, including one whose pjname
                                        // matches none of the three labels.
                                        total = total + ob.getInt("sl");
                                    }
                                    RadioButton all = tabGroup.findViewById(R.id.all);
                                    all.setText("\u5168\u90e8("+ total +")");
                                }
                            }
                        }
                    } catch (JSONException e) {

                    }
                }else{
                    // A null response shows a long retry toast. Parse errors and network errors
                    // leave the labels as they were.
                    Toast.makeText(CommitActivity.this,"\u8bf7\u6c42\u5931\u8d25\u8bf7\u91cd\u8bd5",Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * Builds the list of the five info strings in order. The list is only passed to the dialog
     * when the dialog is first created.
     */
    private void showEvaluationDialog(){
        ArrayList<String> list= new ArrayList<>();
        list.add(info1);
        list.add(info2);
        list.add(info3);
        list.add(info4);
        list.add(info5);

        // The dialog is created once and reused, so its arguments and listener come from the first
        // call. Later calls only show it again.
        if (evaluationDialog == null){
            evaluationDialog = new EvaluationDialog();
            Bundle bundle = new Bundle();
            bundle.putInt("userid",userId);
            bundle.putInt("lb",labelType);
            bundle.putStringArrayList("infos",list);
            evaluationDialog.setArguments(bundle);
            evaluationDialog.setEvaluationListener(this);
        }
        // The fragment tag is labelType as text.
        evaluationDialog.show(getSupportFragmentManager(), String.valueOf(labelType));
    }

    @Override
    public void onDeal(String pjname, String pl) {
        // The category is stored before the request is sent, so the success handler can return it.
        evaluationType = pjname;
        submitEvaluation(pjname,pl);
    }

    @Override
    public void onCheckedChanged(RadioGroup arg0, int arg1) {
        // A tab tap moves the pager without animation. The currentTab guard skips setCurrentItem
        // when the check came from onPageSelected, which has already set currentTab. Any other id
        // is ignored.
        switch (arg1) {
            case R.id.all:
                if (currentTab != 0) {
                    currentTab = 0;
                    viewPager.setCurrentItem(0, false);
                }
                break;
            case R.id.good:
                if (currentTab != 1){
                    currentTab = 1;
                    viewPager.setCurrentItem(1,false);
                }
                break;
            case R.id.fine:
                if (currentTab != 2) {
                    currentTab = 2;
                    viewPager.setCurrentItem(2, false);
                }
               break;
            case R.id.bad:
                if (currentTab != 3) {
                    currentTab = 3;
                    viewPager.setCurrentItem(3, false);
                }
                break;
            default:
            	break;
        }
    }
}
