/*
 * Lists strings as text rows and marks the chosen row with the checked text color plus a check
 * icon drawn at the right edge of the label. getView recycles rows through a ViewHolder stored in
 * the view tag and passes each to bindView, which compares the row position with selectedIndex.
 * setCheckItem updates that index and triggers a redraw of the rows.
 */
package com.dalbenix.library;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

public class DrawableCheckAdapter extends BaseAdapter
{
    private Context context;
    private List<String> items;

    private int selectedIndex = 0;

    public DrawableCheckAdapter(Context context, List<String> items)
    {
        this.context = context;
        this.items = items;
    }

    static class ViewHolder
    {
        TextView label;

        ViewHolder(View view)
        {
            label = (TextView) view.findViewById(R.id.label);
        }
    }

    private void bindView(int position, ViewHolder holder)
    {
        holder.label.setText(items.get(position));

        // -1 leaves the item's styling untouched
        if (selectedIndex != -1)
        {
            if (selectedIndex == position)
            {
                holder.label.setTextColor(context.getResources().getColor(R.color.text_checked));

                // The third argument is the right-hand slot; the left, top and bottom slots stay
                // empty.
                holder.label.setCompoundDrawablesWithIntrinsicBounds(null,null,context.getResources().getDrawable(R.mipmap.ic_checked),null);
            }
            else
            {
                holder.label.setTextColor(context.getResources().getColor(R.color.text_normal));

                // Clearing all four slots also removes any compound drawable the layout itself
                // set, so normal rows show no icon.
                holder.label.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

            }
        }
    }

    @Override public int getCount()
    {
        return items.size();
    }

    @Override public String getItem(int position)
    {
        return items.get(position);
    }

    @Override public long getItemId(int position)
    {
        // The id is just the position, so it only identifies an item while the list order stays
        // the same.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent)
    {
        ViewHolder holder;
        if (convertView != null)
        {
            holder = (ViewHolder) convertView.getTag();
        }
        else
        {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_drawable_check, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindView(position, holder);

        return convertView;
    }

    public void setCheckItem(int index)
    {
        selectedIndex = index;
        notifyDataSetChanged();
    }
}
