/*
 * A form anchored to the bottom of the screen for rating an item with one of three grades and a
 * free-text comment. Fragment arguments read in onAttach supply a user id, a list type, a list of
 * item details, an existing number, a grade and a comment, so they must be set before the fragment
 * attaches. onCreateView binds the views and refreshData fills them, with the list type choosing
 * which fill method sets the four label/value rows. Commit hands the grade and comment to an
 * EvaluationListener once the comment has at least five characters; only cancel dismisses the
 * dialog itself.
 */
package com.example.cchuangjiang.a3thParty.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.example.cchuangjiang.R;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class EvaluationDialog extends DialogFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener {
    protected int userId;
    protected int listType;
    private View rootView;
    private TextView orderNoView;
    private TextView evaluatedView;
    private View commitInfoLayout;
    private TextView label1View, label2View, label3View, label4View;
    private TextView info1View, info2View, info3View, info4View;
    /**
     * Set true in onCreateView and onResume, false in onPause.
     */
    protected boolean resumed = false;

    private RadioGroup gradeGroup;
    private EditText evaluationInput;

    /**
     * Starts as the first of the three grades; replaced by the "pjname" argument when that is
     * non-empty, and by onCheckedChanged when a radio button is picked.
     */
    private String grade = "良好";

    /**
     * Null hides the details block in refreshData; otherwise the fill methods read indexes 0 to 4,
     * so the list needs at least five entries (four for the trade type).
     */
    private List<String> infos = null;
    private String pjId;
    private String evaluationText;

    /**
     * Called with the current grade and comment text when commit passes the length check; the
     * dialog stays open, so the listener decides whether to dismiss it.
     */
    public interface EvaluationListener {
        void onDeal(String grade, String contentInInput);
    }

    private EvaluationListener evaluationListener = null;

    /**
     * Index 0 names the evaluated item, and indexes 1 to 4 fill the four value rows under fixed
     * labels.
     */
    private void fillShipLabels() {
        label1View.setText("船名：");
        label2View.setText("类型：");
        label3View.setText("船籍：");
        label4View.setText("建造时间：");

        evaluatedView.setText(infos.get(0));
        info1View.setText(infos.get(1));
        info2View.setText(infos.get(2));
        info3View.setText(infos.get(3));
        info4View.setText(infos.get(4));
    }

    private void fillLineLabels() {
        label1View.setText("船名：");
        label2View.setText("MMIS：");
        label3View.setText("船型：");
        label4View.setText("长期航线：");

        evaluatedView.setText(infos.get(0));
        info1View.setText(infos.get(1));
        info2View.setText(infos.get(2));
        info3View.setText(infos.get(3));
        info4View.setText(infos.get(4));
    }

    /**
     * List types 5, 9 and 17 each route to an empty method like this one, leaving labels and
     * values as the inflated layout defines them.
     */
    private void fillEmptyType5(){

    }

    private void fillCargoLabels() {
        label1View.setText("种类：");
        label2View.setText("吨位：");
        label3View.setText("发货港：");
        label4View.setText("卸载地：");

        evaluatedView.setText(infos.get(0));
        info1View.setText(infos.get(1));
        // The ton unit is appended to the value at index 2.
        info2View.setText(infos.get(2) + "吨");
        info3View.setText(infos.get(3));
        info4View.setText(infos.get(4));
    }

    private void fillGoodsLabels() {
        label1View.setText("货种：");
        label2View.setText("重量：");
        label3View.setText("发货港：");
        label4View.setText("到达港：");
        evaluatedView.setText(infos.get(0));
        info1View.setText(infos.get(1));
        info2View.setText(infos.get(2) + "吨");
        info3View.setText(infos.get(3));
        info4View.setText(infos.get(4));
    }

    private void fillEmptyType9(){

    }

    /**
     * Only three rows carry data; the fourth label and value are blanked and index 4 is never
     * read.
     */
    private void fillTradeLabels() {
        label1View.setText("标题：");
        label2View.setText("交易类型：");
        label3View.setText("发布时间：");
        label4View.setText("");
        evaluatedView.setText(infos.get(0));
        info1View.setText(infos.get(1));
        info2View.setText(infos.get(2));
        info3View.setText(infos.get(3));
        info4View.setText("");
    }

    private void fillEmptyType17(){

    }

    /**
     * Must run before refreshData, which writes into every view looked up here; the radio group
     * listener keeps grade in step with the user's choice.
     */
    private void initView() {
        orderNoView = rootView.findViewById(R.id.jubaobianhao);
        evaluatedView = rootView.findViewById(R.id.evaluated);
        commitInfoLayout = rootView.findViewById(R.id.commit_info_layout);
        label1View = rootView.findViewById(R.id.label1);
        label2View = rootView.findViewById(R.id.label2);
        label3View = rootView.findViewById(R.id.label3);
        label4View = rootView.findViewById(R.id.label4);
        info1View = rootView.findViewById(R.id.info1);
        info2View = rootView.findViewById(R.id.info2);
        info3View = rootView.findViewById(R.id.info3);
        info4View = rootView.findViewById(R.id.info4);

        gradeGroup = rootView.findViewById(R.id.rgtab);
        gradeGroup.setOnCheckedChangeListener(this);

        evaluationInput = rootView.findViewById(R.id.evaluation);

        rootView.findViewById(R.id.commit).setOnClickListener(this);
        rootView.findViewById(R.id.cancel).setOnClickListener(this);
    }

    private void refreshData() {
        // Today's date is used only when infos is present, to build a generated number together
        // with the user id.
        Calendar c = Calendar.getInstance(Locale.CHINA);
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);

        // This number is overwritten below whenever infos is non-null.
        if (this.pjId != null){
            orderNoView.setText("编号:" + pjId);
        }

        if (this.evaluationText != null) {
            evaluationInput.setText(this.evaluationText);
        }

        // A grade matching none of the three strings leaves no button checked.
        if ("良好".equals(grade)) {
            gradeGroup.check(R.id.pingjiadji1);
        } else if ("一般".equals(grade)) {
            gradeGroup.check(R.id.pingjiadji2);
        } else if ("较差".equals(grade)) {
            gradeGroup.check(R.id.pingjiadji3);
        }

        if (infos == null) {
            commitInfoLayout.setVisibility(View.GONE);
        } else {
            // Parts are joined without padding and Calendar.MONTH is zero-based, so month index 2,
            // day 5 and user 7 give the year followed by "35-7".
            orderNoView.setText("编号:" + year + (month + 1) + day + "-" + userId);
            // Any list type not tested here leaves the detail rows as the layout defines them.
            if (listType == 1) {
                fillGoodsLabels();
            } else if (listType == 2) {
                fillCargoLabels();
            } else if (listType == 3) {
                fillShipLabels();
            } else if (listType == 4) {
                fillTradeLabels();
            } else if (listType == 5) {
                fillEmptyType5();
            } else if (listType == 9) {
                fillEmptyType9();
            } else if (listType == 10) {
                fillLineLabels();
            } else if (listType == 17) {
                fillEmptyType17();
            }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // All values come from the fragment arguments; a missing int key reads as 0, and a missing
        // string or list reads as null.
        userId = getArguments().getInt("userid");
        listType = getArguments().getInt("lb");
        infos = getArguments().getStringArrayList("infos");
        pjId = getArguments().getString("pjid");

        grade = getArguments().getString("pjname");
        // A null or empty "pjname" falls back to the first grade.
        if (grade == null || grade.length() == 0) {
            grade = "良好";
        }

        evaluationText = getArguments().getString("pl");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        switch (id) {
            case R.id.pingjiadji1:
                grade = "良好";
                break;
            case R.id.pingjiadji2:
                grade = "一般";
                break;
            case R.id.pingjiadji3:
                grade = "较差";
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.commit:
                // Counts the characters of the editable text, so a four-character comment shows a
                // toast and nothing is sent.
                if (evaluationInput.getText().length() >= 5) {
                    if (evaluationListener != null) {
                        evaluationListener.onDeal(grade, evaluationInput.getText().toString());
                    }
                } else {
                    Toast.makeText(getContext(), "提交内容不得少于5个字", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.cancel:
                this.dismiss();
                break;
            default:
        }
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
        // Inflated against the container but not attached, because DialogFragment adds the view
        // itself.
        rootView = inflater.inflate(R.layout.commit_post_dialog, container, false);
        initView();
        refreshData();
        return rootView;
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
        // Full screen width, height wrapped to content, pinned to the bottom edge.
        getDialog().getWindow().setLayout(getResources().getDisplayMetrics().widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
    }

    public void setEvaluationListener(EvaluationListener evaluationListener) {
        this.evaluationListener = evaluationListener;
    }
}
