/*
 * Lists history entries of two kinds in one cell layout, choosing the kind by whether the
 * HistoryBean has content. Entries without content show a name, a phone number in the time slot,
 * and a button that reports the bean through the AdapterClickListener. Entries with content show
 * their type, time and content text, and hide the button.
 */
package com.example.cchuangjiang.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.bean.HistoryBean;

import java.util.List;

public class HistoryListAdapter extends BaseListAdapter {
    private AdapterClickListener listener;


    /**
     * The listener may be null; then tapping the button does nothing.
     */
    public HistoryListAdapter(Context context, List items,AdapterClickListener tadapterListener) {
        super(context, items);
        listener = tadapterListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        super.getView(position, convertView, parent);
        HistoryViewHolder holder;

        if (convertView == null) {
            //获取界面布局控件
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.history_list_cell, parent, false);

            holder = new HistoryViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HistoryViewHolder) convertView.getTag();
        }

        // Items must be HistoryBean instances for this cast.
        holder.refreshViewData((HistoryBean) items.get(position));

        return convertView;

    }

    class HistoryViewHolder {

        private TextView typeView;
        private TextView type1View;
        private TextView ptimeView;
        private TextView nameView;
        private TextView infoView;

        private Button evaluateInfoButton;



        public HistoryViewHolder(View view) {

            typeView = view.findViewById(R.id.type);
            type1View = view.findViewById(R.id.type1);
            ptimeView = view.findViewById(R.id.ptime);
            nameView  = view.findViewById(R.id.name);
            infoView = view.findViewById(R.id.info);

            evaluateInfoButton = view.findViewById(R.id.evaluate_info);


        }
        public void refreshViewData(final HistoryBean bean){
            if (bean!=null) {
                // Both type labels get the same text, and only one of them is visible in each
                // form.
                typeView.setText(bean.getType());
                type1View.setText(bean.getType());
                // Both branches set visibility both ways, because a recycled cell may have been
                // shown in the other form.
                if (bean.getContent() ==null ) {

                    typeView.setVisibility(View.GONE);

                    nameView.setText(bean.getName());
                    nameView.setVisibility(View.VISIBLE);
                    // In this form the time slot holds the mobile number instead of a time.
                    ptimeView.setText(bean.getMobile());
                    type1View.setVisibility(View.VISIBLE);
                    //配置跳转按钮
                    evaluateInfoButton.setVisibility(View.VISIBLE);
                    // The handler captures this row's bean and is replaced each time a row is
                    // bound in this form.
                    evaluateInfoButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener!=null)
                                listener.adapterOnclick(evaluateInfoButton,bean);
                        }
                    });

                } else {
                    // The content form hides the button, so its older handler can't be tapped.
                    typeView.setVisibility(View.VISIBLE);

                    nameView.setVisibility(View.GONE);

                    ptimeView.setText(bean.getDtime());
                    type1View.setVisibility(View.GONE);
                    infoView.setText(bean.getContent());

                    evaluateInfoButton.setVisibility(View.GONE);

                }
            }




        }
    }
}
