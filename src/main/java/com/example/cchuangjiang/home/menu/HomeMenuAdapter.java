/*
 * Binds each home menu BannerItem to one grid cell inflated from home_entity_menu_layout, using
 * the item's drawableId as the icon and its name as the title.
 */
package com.example.cchuangjiang.home.menu;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.home.bannerbean.BannerItem;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class HomeMenuAdapter extends BaseQuickAdapter<BannerItem, BaseViewHolder> {

    public HomeMenuAdapter(List<BannerItem> data) {
        super(R.layout.home_entity_menu_layout, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, BannerItem entity) {
        holder.setImageResource(R.id.menu_cell_icon, entity.drawableId);
        holder.setText(R.id.menu_cell_title, entity.name);
    }
}
