/*
 * Binds the boatbusiness_infoactivity layout to 38 typed child views plus its root. inflate builds
 * the tree, adds it to a parent only when asked, and passes the root to bind. bind looks the
 * children up by id in a fixed order inside one labeled block. It either returns a fully populated
 * instance or throws a NullPointerException naming the first id it could not find. The constructor
 * is private and only bind calls it, so every public field of an instance refers to a view that
 * was present in the tree at bind time.
 */
package com.example.cchuangjiang.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelImpeachBarView;
import com.example.cchuangjiang.a3thParty.SYWidget.SYLabelRemarkBarView;

/**
 * Holds references only: each field is assigned once in the constructor and never changed. If the
 * layout is inflated again, the old binding still points at the old views, so a new binding is
 * needed.
 */
public final class BoatBusinessInfoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Kept private behind getRoot. Because bind casts the passed root to LinearLayout, this type
     * also fixes what the layout's top element must be.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    
    /**
     * The sixteen bB fields, like seven further fields, are typed SYLabelBarView. bind reads each
     * one from the id whose snake_case spelling matches the field, such as
     * b_b_boat_nationality_label_bar for this one.
     */
    @androidx.annotation.NonNull
    public final SYLabelBarView bBBoatNationalityLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBBoatTypeLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBCityLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBClearLoadLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBCreatePlaceLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBCreateTimeLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBLengthLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBLoadLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBMontorNumLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBMontorPowerLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBNameLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBOilLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBPriceLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBPrivousLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBTotalLoadLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView bBTypeLabelBar;
    
    /**
     * The three cbjyPic fields are plain LinearLayout containers. bind requires all three, so a
     * layout that omits any of them fails binding even if the screen never uses it.
     */
    @androidx.annotation.NonNull
    public final LinearLayout cbjyPic1Layout;
    
    @androidx.annotation.NonNull
    public final LinearLayout cbjyPic2Layout;
    
    @androidx.annotation.NonNull
    public final LinearLayout cbjyPic3Layout;
    
    /**
     * createTimeLabelBar is distinct from bBCreateTimeLabelBar: they come from the ids
     * create_time_label_bar and b_b_create_time_label_bar, and both must exist.
     */
    @androidx.annotation.NonNull
    public final SYLabelBarView createTimeLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView dealTypeLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView driverLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView durationLabelBar;
    
    /**
     * Four fields here are Buttons: fabBusinessBuy, fabBusinessSale, orderadd and userLevelUp. The
     * view at each of their ids must be a Button or a subclass, or the assignment in bind throws
     * ClassCastException.
     */
    @androidx.annotation.NonNull
    public final Button fabBusinessBuy;
    
    @androidx.annotation.NonNull
    public final Button fabBusinessSale;
    
    @androidx.annotation.NonNull
    public final HeadView headView;
    
    @androidx.annotation.NonNull
    public final SYLabelImpeachBarView impeachLabelBar;
    
    @androidx.annotation.NonNull
    public final Button orderadd;
    
    @androidx.annotation.NonNull
    public final SYLabelRemarkBarView remarkTextLabelRemarkBar;
    
    /**
     * scroll and scrollLayout are looked up separately. bind checks only that each id exists
     * somewhere in the tree, not that one sits inside the other.
     */
    @androidx.annotation.NonNull
    public final ScrollView scroll;
    
    @androidx.annotation.NonNull
    public final LinearLayout scrollLayout;
    
    /**
     * suitPlaceLabelBar, titleLabelBar and tvClickCountLabelBar bring the SYLabelBarView fields to
     * 23 of the 38 children.
     */
    @androidx.annotation.NonNull
    public final SYLabelBarView suitPlaceLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView titleLabelBar;
    
    @androidx.annotation.NonNull
    public final SYLabelBarView tvClickCountLabelBar;
    
    /**
     * Typed ImageView despite the txt prefix. bind assigns the views at txtHP23, txtHP24 and
     * txtHP25 to this type, so the layout must place images there.
     */
    @androidx.annotation.NonNull
    public final ImageView txtHP23;
    
    @androidx.annotation.NonNull
    public final ImageView txtHP24;
    
    @androidx.annotation.NonNull
    public final ImageView txtHP25;
    
    @androidx.annotation.NonNull
    public final Button userLevelUp;
    
    /**
     * Private so that only bind can build an instance. Arguments are stored as given, in the same
     * order bind resolves them, with no checks of its own.
     */
    private BoatBusinessInfoBinding(@androidx.annotation.NonNull LinearLayout rootView,
    @androidx.annotation.NonNull SYLabelBarView bBBoatNationalityLabelBar, @androidx.annotation.NonNull SYLabelBarView bBBoatTypeLabelBar, @androidx.annotation.NonNull SYLabelBarView bBCityLabelBar, @androidx.annotation.NonNull SYLabelBarView bBClearLoadLabelBar, @androidx.annotation.NonNull SYLabelBarView bBCreatePlaceLabelBar, @androidx.annotation.NonNull SYLabelBarView bBCreateTimeLabelBar, @androidx.annotation.NonNull SYLabelBarView bBLengthLabelBar, @androidx.annotation.NonNull SYLabelBarView bBLoadLabelBar, @androidx.annotation.NonNull SYLabelBarView bBMontorNumLabelBar, @androidx.annotation.NonNull SYLabelBarView bBMontorPowerLabelBar, @androidx.annotation.NonNull SYLabelBarView bBNameLabelBar, @androidx.annotation.NonNull SYLabelBarView bBOilLabelBar, @androidx.annotation.NonNull SYLabelBarView bBPriceLabelBar, @androidx.annotation.NonNull SYLabelBarView bBPrivousLabelBar, @androidx.annotation.NonNull SYLabelBarView bBTotalLoadLabelBar, @androidx.annotation.NonNull SYLabelBarView bBTypeLabelBar, @androidx.annotation.NonNull LinearLayout cbjyPic1Layout, @androidx.annotation.NonNull LinearLayout cbjyPic2Layout, @androidx.annotation.NonNull LinearLayout cbjyPic3Layout, @androidx.annotation.NonNull SYLabelBarView createTimeLabelBar, @androidx.annotation.NonNull SYLabelBarView dealTypeLabelBar, @androidx.annotation.NonNull SYLabelBarView driverLabelBar, @androidx.annotation.NonNull SYLabelBarView durationLabelBar, @androidx.annotation.NonNull Button fabBusinessBuy, @androidx.annotation.NonNull Button fabBusinessSale, @androidx.annotation.NonNull HeadView headView, @androidx.annotation.NonNull SYLabelImpeachBarView impeachLabelBar, @androidx.annotation.NonNull Button orderadd, @androidx.annotation.NonNull SYLabelRemarkBarView remarkTextLabelRemarkBar, @androidx.annotation.NonNull ScrollView scroll, @androidx.annotation.NonNull LinearLayout scrollLayout, @androidx.annotation.NonNull SYLabelBarView suitPlaceLabelBar, @androidx.annotation.NonNull SYLabelBarView titleLabelBar, @androidx.annotation.NonNull SYLabelBarView tvClickCountLabelBar, @androidx.annotation.NonNull ImageView txtHP23, @androidx.annotation.NonNull ImageView txtHP24, @androidx.annotation.NonNull ImageView txtHP25, @androidx.annotation.NonNull Button userLevelUp) {
        // No field is null-checked here; the NonNull annotations rely on bind having tested each
        // lookup before calling.
        this.rootView = rootView;
        this.bBBoatNationalityLabelBar = bBBoatNationalityLabelBar;
        this.bBBoatTypeLabelBar = bBBoatTypeLabelBar;
        this.bBCityLabelBar = bBCityLabelBar;
        this.bBClearLoadLabelBar = bBClearLoadLabelBar;
        this.bBCreatePlaceLabelBar = bBCreatePlaceLabelBar;
        this.bBCreateTimeLabelBar = bBCreateTimeLabelBar;
        this.bBLengthLabelBar = bBLengthLabelBar;
        this.bBLoadLabelBar = bBLoadLabelBar;
        this.bBMontorNumLabelBar = bBMontorNumLabelBar;
        this.bBMontorPowerLabelBar = bBMontorPowerLabelBar;
        this.bBNameLabelBar = bBNameLabelBar;
        this.bBOilLabelBar = bBOilLabelBar;
        this.bBPriceLabelBar = bBPriceLabelBar;
        this.bBPrivousLabelBar = bBPrivousLabelBar;
        this.bBTotalLoadLabelBar = bBTotalLoadLabelBar;
        this.bBTypeLabelBar = bBTypeLabelBar;
        this.cbjyPic1Layout = cbjyPic1Layout;
        this.cbjyPic2Layout = cbjyPic2Layout;
        this.cbjyPic3Layout = cbjyPic3Layout;
        this.createTimeLabelBar = createTimeLabelBar;
        this.dealTypeLabelBar = dealTypeLabelBar;
        this.driverLabelBar = driverLabelBar;
        this.durationLabelBar = durationLabelBar;
        this.fabBusinessBuy = fabBusinessBuy;
        this.fabBusinessSale = fabBusinessSale;
        this.headView = headView;
        this.impeachLabelBar = impeachLabelBar;
        this.orderadd = orderadd;
        this.remarkTextLabelRemarkBar = remarkTextLabelRemarkBar;
        this.scroll = scroll;
        this.scrollLayout = scrollLayout;
        this.suitPlaceLabelBar = suitPlaceLabelBar;
        this.titleLabelBar = titleLabelBar;
        this.tvClickCountLabelBar = tvClickCountLabelBar;
        this.txtHP23 = txtHP23;
        this.txtHP24 = txtHP24;
        this.txtHP25 = txtHP25;
        this.userLevelUp = userLevelUp;
    }
    
    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        // Returns the LinearLayout that bind was given, which is the same tree every field points
        // into.
        return rootView;
    }
    
    @androidx.annotation.NonNull
    public static BoatBusinessInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_ attributes are not resolved against any
        // container and the tree is returned detached.
        return inflate(inflater, null, false);
    }
    
    @androidx.annotation.NonNull
    public static BoatBusinessInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
    @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Both inflate paths tell the inflater not to attach. The parent, when present, only
        // supplies layout params, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.boatbusiness_infoactivity, parent, false);
        // A true flag with a null parent calls addView on null and throws NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any addView, so if a child is missing, the inflated tree is still
        // attached to parent when the exception is thrown.
        return bind(root);
    }
    
    /**
     * Accepts any View, but only a LinearLayout containing all 38 ids yields a binding. A root
     * with children missing fails on the first absent one in the order the checks appear.
     */
    @androidx.annotation.NonNull
    public static BoatBusinessInfoBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup break straight past the return to the code
        // after it. id is declared outside the block so it still holds the failing id there.
        missingId: {
            id = R.id.b_b_boat_nationality_label_bar;
            // findViewById searches rootView and its descendants and returns the result as the
            // declared type. A view of another class at this id throws ClassCastException here
            // rather than taking the missing-view path.
            SYLabelBarView bBBoatNationalityLabelBar = rootView.findViewById(id);
            if (bBBoatNationalityLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_boat_type_label_bar;
            SYLabelBarView bBBoatTypeLabelBar = rootView.findViewById(id);
            if (bBBoatTypeLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_city_label_bar;
            SYLabelBarView bBCityLabelBar = rootView.findViewById(id);
            if (bBCityLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_clear_load_label_bar;
            SYLabelBarView bBClearLoadLabelBar = rootView.findViewById(id);
            if (bBClearLoadLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_create_place_label_bar;
            SYLabelBarView bBCreatePlaceLabelBar = rootView.findViewById(id);
            if (bBCreatePlaceLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_create_time_label_bar;
            SYLabelBarView bBCreateTimeLabelBar = rootView.findViewById(id);
            if (bBCreateTimeLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_length_label_bar;
            SYLabelBarView bBLengthLabelBar = rootView.findViewById(id);
            if (bBLengthLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_load_label_bar;
            SYLabelBarView bBLoadLabelBar = rootView.findViewById(id);
            if (bBLoadLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_montor_num_label_bar;
            SYLabelBarView bBMontorNumLabelBar = rootView.findViewById(id);
            if (bBMontorNumLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_montor_power_label_bar;
            SYLabelBarView bBMontorPowerLabelBar = rootView.findViewById(id);
            if (bBMontorPowerLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_name_label_bar;
            SYLabelBarView bBNameLabelBar = rootView.findViewById(id);
            if (bBNameLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_oil_label_bar;
            SYLabelBarView bBOilLabelBar = rootView.findViewById(id);
            if (bBOilLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_price_label_bar;
            SYLabelBarView bBPriceLabelBar = rootView.findViewById(id);
            if (bBPriceLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_privous_label_bar;
            SYLabelBarView bBPrivousLabelBar = rootView.findViewById(id);
            if (bBPrivousLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_total_load_label_bar;
            SYLabelBarView bBTotalLoadLabelBar = rootView.findViewById(id);
            if (bBTotalLoadLabelBar == null) {
                break missingId;
            }
            
            id = R.id.b_b_type_label_bar;
            SYLabelBarView bBTypeLabelBar = rootView.findViewById(id);
            if (bBTypeLabelBar == null) {
                break missingId;
            }
            
            id = R.id.cbjy_pic1_layout;
            LinearLayout cbjyPic1Layout = rootView.findViewById(id);
            if (cbjyPic1Layout == null) {
                break missingId;
            }
            
            id = R.id.cbjy_pic2_layout;
            LinearLayout cbjyPic2Layout = rootView.findViewById(id);
            if (cbjyPic2Layout == null) {
                break missingId;
            }
            
            id = R.id.cbjy_pic3_layout;
            LinearLayout cbjyPic3Layout = rootView.findViewById(id);
            if (cbjyPic3Layout == null) {
                break missingId;
            }
            
            // Lookup order follows the field list, not the on-screen order, and that order alone
            // decides which id a failure names.
            id = R.id.create_time_label_bar;
            SYLabelBarView createTimeLabelBar = rootView.findViewById(id);
            if (createTimeLabelBar == null) {
                break missingId;
            }
            
            id = R.id.deal_type_label_bar;
            SYLabelBarView dealTypeLabelBar = rootView.findViewById(id);
            if (dealTypeLabelBar == null) {
                break missingId;
            }
            
            id = R.id.driver_label_bar;
            SYLabelBarView driverLabelBar = rootView.findViewById(id);
            if (driverLabelBar == null) {
                break missingId;
            }
            
            id = R.id.duration_label_bar;
            SYLabelBarView durationLabelBar = rootView.findViewById(id);
            if (durationLabelBar == null) {
                break missingId;
            }
            
            id = R.id.fab_business_buy;
            Button fabBusinessBuy = rootView.findViewById(id);
            if (fabBusinessBuy == null) {
                break missingId;
            }
            
            id = R.id.fab_business_sale;
            Button fabBusinessSale = rootView.findViewById(id);
            if (fabBusinessSale == null) {
                break missingId;
            }
            
            // head_view is the only lookup typed HeadView. AboutUsBinding binds the same id too,
            // which works because each bind searches only its own tree.
            id = R.id.head_view;
            HeadView headView = rootView.findViewById(id);
            if (headView == null) {
                break missingId;
            }
            
            // impeachLabelBar and remarkTextLabelRemarkBar are the only fields of their two types.
            // The view at either id must be assignable to that declared type or the assignment
            // fails.
            id = R.id.impeach_label_bar;
            SYLabelImpeachBarView impeachLabelBar = rootView.findViewById(id);
            if (impeachLabelBar == null) {
                break missingId;
            }
            
            id = R.id.orderadd;
            Button orderadd = rootView.findViewById(id);
            if (orderadd == null) {
                break missingId;
            }
            
            // This id mixes cases as remarkText_label_remarkBar, and the field follows it as
            // remarkTextLabelRemarkBar; the lookup uses the spelling exactly as the id is
            // declared.
            id = R.id.remarkText_label_remarkBar;
            SYLabelRemarkBarView remarkTextLabelRemarkBar = rootView.findViewById(id);
            if (remarkTextLabelRemarkBar == null) {
                break missingId;
            }
            
            id = R.id.scroll;
            ScrollView scroll = rootView.findViewById(id);
            if (scroll == null) {
                break missingId;
            }
            
            id = R.id.scroll_layout;
            LinearLayout scrollLayout = rootView.findViewById(id);
            if (scrollLayout == null) {
                break missingId;
            }
            
            id = R.id.suit_place_label_bar;
            SYLabelBarView suitPlaceLabelBar = rootView.findViewById(id);
            if (suitPlaceLabelBar == null) {
                break missingId;
            }
            
            id = R.id.title_label_bar;
            SYLabelBarView titleLabelBar = rootView.findViewById(id);
            if (titleLabelBar == null) {
                break missingId;
            }
            
            id = R.id.tv_click_count_label_bar;
            SYLabelBarView tvClickCountLabelBar = rootView.findViewById(id);
            if (tvClickCountLabelBar == null) {
                break missingId;
            }
            
            // These ids keep their capitals, so the field names match them directly. The three
            // checks run 23, 24, 25, which decides which one is reported when several are missing.
            id = R.id.txtHP23;
            ImageView txtHP23 = rootView.findViewById(id);
            if (txtHP23 == null) {
                break missingId;
            }
            
            id = R.id.txtHP24;
            ImageView txtHP24 = rootView.findViewById(id);
            if (txtHP24 == null) {
                break missingId;
            }
            
            id = R.id.txtHP25;
            ImageView txtHP25 = rootView.findViewById(id);
            if (txtHP25 == null) {
                break missingId;
            }
            
            // Last of the 38 checks; getting past it means every child was found.
            id = R.id.user_level_up;
            Button userLevelUp = rootView.findViewById(id);
            if (userLevelUp == null) {
                break missingId;
            }
            
            // Arguments follow the constructor's parameter order. Since many share the type
            // SYLabelBarView, two swapped here would still compile but fill the wrong fields. The
            // cast throws ClassCastException if the root is not a LinearLayout, and runs only
            // after all 38 lookups pass.
            return new BoatBusinessInfoBinding((LinearLayout) rootView, bBBoatNationalityLabelBar, bBBoatTypeLabelBar, bBCityLabelBar, bBClearLoadLabelBar, bBCreatePlaceLabelBar, bBCreateTimeLabelBar, bBLengthLabelBar, bBLoadLabelBar, bBMontorNumLabelBar, bBMontorPowerLabelBar, bBNameLabelBar, bBOilLabelBar, bBPriceLabelBar, bBPrivousLabelBar, bBTotalLoadLabelBar, bBTypeLabelBar, cbjyPic1Layout, cbjyPic2Layout, cbjyPic3Layout, createTimeLabelBar, dealTypeLabelBar, driverLabelBar, durationLabelBar, fabBusinessBuy, fabBusinessSale, headView, impeachLabelBar, orderadd, remarkTextLabelRemarkBar, scroll, scrollLayout, suitPlaceLabelBar, titleLabelBar, tvClickCountLabelBar, txtHP23, txtHP24, txtHP25, userLevelUp);
        }
        // Example: if the tree holds every view except those at deal_type_label_bar and orderadd,
        // the checks stop at deal_type_label_bar because it comes first. The message then ends
        // with its name in package:id/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is thrown as NullPointerException, so callers catching binding failures must
        // catch that type; no partly filled binding is ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
