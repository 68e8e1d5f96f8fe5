/*
 * Lists the user's posted evaluations, one CommitBean per row, showing time, rating name, text and
 * a kind label, with edit and delete buttons. Button taps go back through the AdapterClickListener
 * with the clicked button and the row's bean, so the screen decides what edit or delete does. Rows
 * reuse a holder kept in the view tag.
 */
package com.example.cchuangjiang.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.bean.CommitBean;

import java.util.HashMap;
import java.util.List;

public class CommitListAdapter extends BaseListAdapter {
    /**
     * May be null; then no button handlers are set.
     */
    private AdapterClickListener listener;


    public CommitListAdapter(Context context, List items,AdapterClickListener listener) {
        super(context, items);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base call returns null; the row built below is what gets returned.
        super.getView(position, convertView, parent);
        CommitListAdapter.CommitViewHolder holder;

        if (convertView == null) {
            //获取界面布局控件
            convertView = LayoutInflater.from(context).inflate(R.layout.commit_manage_list_cell, parent, false);

            holder = new CommitViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CommitListAdapter.CommitViewHolder) convertView.getTag();
        }

        // The list must hold CommitBean items, or this cast fails.
        holder.refreshViewData((CommitBean) items.get(position));
        return convertView;

    }
    class CommitViewHolder{
        private TextView kindView ;
        private TextView ptimeView ;
        private TextView infoTitleView ;
        private TextView infoNameView ;
        private TextView evaluateLevelView ;
        private TextView evaluateInfoView;
        private Button evaluateEditButton ;
        private Button evaluateDeleteButton ;

        public CommitViewHolder(View view){
            kindView = view.findViewById(R.id.kind);
            ptimeView = view.findViewById(R.id.ptime);
            infoTitleView = view.findViewById(R.id.info_title);
            infoNameView = view.findViewById(R.id.info_name);
            evaluateLevelView = view.findViewById(R.id.evaluate_level);
            evaluateInfoView = view.findViewById(R.id.evaluate_info);
            evaluateEditButton = view.findViewById(R.id.evaluate_edit);
            evaluateDeleteButton = view.findViewById(R.id.evaluate_delete);

        }
        public void refreshViewData(final CommitBean bean){
            if (bean!=null) {
                ptimeView.setText(bean.getDatetime());
                evaluateLevelView.setText(bean.getPjname());
                evaluateInfoView.setText(bean.getPl());
            }
            // Kind names come from a static map on AppBaseFragmentActivity, keyed by the bean's
            // category code; with no entry, the kind text keeps whatever it showed last.
            HashMap<Integer, String> infoTypeNames = AppBaseFragmentActivity.infoTypeNames;
            if (infoTypeNames.get(bean.getLb())!=null){
                kindView.setText(infoTypeNames.get(bean.getLb()));
            }
            // Handlers are set on every bind, so a recycled row reports its current bean and not
            // the one it was first built for.
            if (listener!=null) {
                evaluateEditButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The clicked button is passed so the receiver can tell edit from delete.
                        if (listener!=null) listener.adapterOnclick(evaluateEditButton,bean);
                    }
                });
                evaluateDeleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener!=null)listener.adapterOnclick(evaluateDeleteButton,bean);
                    }
                });
            }

        }
    }
}
