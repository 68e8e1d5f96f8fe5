/*
 * Binds the goods list layout: a HeadView, a RadioGroup with four RadioButtons, and an included
 * content section. The included section is wrapped in its own GoodListAllContentBinding, so
 * callers reach it through goodListContent instead of searching again. inflate builds the layout
 * and passes the root to bind. bind looks up each child by ID in a fixed order and throws
 * NullPointerException naming the first missing one, which also stops the nested bind from
 * running.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;

/**
 * A ViewBinding implementation for good_listactivity.xml
 */
public final class GoodListActivityBinding implements ViewBinding {
    
    @NonNull
    private final LinearLayout rootView;
    
    @NonNull
    public final RadioButton boatMap;
    
    /**
     * Found under the ID boat_type_radio_group. The four RadioButton fields are found separately
     * by their own IDs, and nothing here ties them to this group.
     */
    @NonNull
    public final RadioGroup boatTypeRadioGroup;
    
    @NonNull
    public final RadioButton goodAll;
    
    @NonNull
    public final RadioButton goodFriend;
    
    @NonNull
    public final RadioButton goodHaiyun;
    
    /**
     * Created by GoodListAllContentBinding.bind from the view with ID good_list_content, which
     * serves as that binding's root.
     */
    @NonNull
    public final GoodListAllContentBinding goodListContent;
    
    @NonNull
    public final HeadView headView;
    
    private GoodListActivityBinding(@NonNull LinearLayout rootView,
            @NonNull RadioButton boatMap,
            @NonNull RadioGroup boatTypeRadioGroup,
            @NonNull RadioButton goodAll,
            @NonNull RadioButton goodFriend,
            @NonNull RadioButton goodHaiyun,
            @NonNull GoodListAllContentBinding goodListContent,
            @NonNull HeadView headView) {
        this.rootView = rootView;
        this.boatMap = boatMap;
        this.boatTypeRadioGroup = boatTypeRadioGroup;
        this.goodAll = goodAll;
        this.goodFriend = goodFriend;
        this.goodHaiyun = goodHaiyun;
        this.goodListContent = goodListContent;
        this.headView = headView;
    }
    
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
    
    @NonNull
    public static GoodListActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static GoodListActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches through the inflater. With a parent and attachToParent true,
        // addView attaches the root afterward, and parent must then be non-null.
        View root = inflater.inflate(R.layout.good_listactivity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    
    @NonNull
    public static GoodListActivityBinding bind(@NonNull View rootView) {
        int id;
        
        // Lookup order is boat_map, boat_type_radio_group, good_all, good_friend, good_haiyun,
        // good_list_content, head_view. For example, a layout without good_friend fails at that
        // step, before the nested content or head_view are checked.
        id = R.id.boat_map;
        RadioButton boatMap = rootView.findViewById(id);
        if (boatMap == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.boat_type_radio_group;
        RadioGroup boatTypeRadioGroup = rootView.findViewById(id);
        if (boatTypeRadioGroup == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.good_all;
        RadioButton goodAll = rootView.findViewById(id);
        if (goodAll == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.good_friend;
        RadioButton goodFriend = rootView.findViewById(id);
        if (goodFriend == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.good_haiyun;
        RadioButton goodHaiyun = rootView.findViewById(id);
        if (goodHaiyun == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        id = R.id.good_list_content;
        // Fetched as a plain View because it is only passed on to another binding's bind rather
        // than stored directly.
        View goodListContentView = rootView.findViewById(id);
        if (goodListContentView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Runs only after good_list_content is confirmed present. Any further checks inside
        // GoodListAllContentBinding.bind apply to that subtree, so a failure there also ends this
        // call.
        GoodListAllContentBinding goodListContent = GoodListAllContentBinding.bind(goodListContentView);
        
        id = R.id.head_view;
        HeadView headView = rootView.findViewById(id);
        if (headView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        
        // The three goodAll, goodFriend and goodHaiyun arguments share a type. Swapping any two
        // would still compile but bind the wrong buttons, so this order must match the
        // constructor's parameters.
        return new GoodListActivityBinding((LinearLayout) rootView, boatMap, boatTypeRadioGroup,
            goodAll, goodFriend, goodHaiyun, goodListContent, headView);
    }
}
