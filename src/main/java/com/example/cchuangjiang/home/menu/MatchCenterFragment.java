/*
 * Shows the logged-in user's own goods, boat, boat-trade and trade listings with their match
 * counts, and lets the user open, republish, edit, view the history of, or pay to pin each one.
 * loadMatches posts the token, parses four response sections on a worker thread into the four
 * bean-list fields, then hands them to showMatches on the UI thread, which inflates one row per
 * item and delegates to the bind methods. The bean lists outlive a recreated view, so onCreateView
 * redraws from them unless a first creation or HomeActivity.matchesNeedReload forces a fresh
 * request. Pinning is a chain of two requests in both variants: a fee query, a confirmation dialog
 * showing the returned fee text, then the pin request that marks the row's button as pinned.
 */
package com.example.cchuangjiang.home.menu;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cjj.MaterialRefreshLayout;
import com.cjj.MaterialRefreshListener;
import com.example.cchuangjiang.CHTApplication;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragment;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.HomeActivity;
import com.example.cchuangjiang.home.boat.BoatInfoActivity;
import com.example.cchuangjiang.home.boat.BoatListActivity;
import com.example.cchuangjiang.home.boat.BoatManageActivity;
import com.example.cchuangjiang.home.boat.BoatPubishActivity;
import com.example.cchuangjiang.home.business.BoatBusinessInfoActivity;
import com.example.cchuangjiang.home.business.BoatBusinessManageActivity;
import com.example.cchuangjiang.home.business.BoatBusinessPublishBuyActivity;
import com.example.cchuangjiang.home.business.BoatBusinessPublishSaleActivity;
import com.example.cchuangjiang.home.good.GoodInfoActivity;
import com.example.cchuangjiang.home.good.GoodListActivity;
import com.example.cchuangjiang.home.good.GoodManageActivity;
import com.example.cchuangjiang.home.good.GoodPublishActivity;
import com.example.cchuangjiang.home.record.BoatRecordManageActivity;
import com.example.cchuangjiang.home.trade.TradeInfoActivity;
import com.example.cchuangjiang.home.trade.TradeManageActivity;
import com.example.cchuangjiang.home.trade.TradePublishActivity;
import com.example.cchuangjiang.match.MatchBoatBusinessActivity;
import com.example.cchuangjiang.match.Parcelable.MatchCenterBoatBean;
import com.example.cchuangjiang.match.Parcelable.MatchCenterBusinessBean;
import com.example.cchuangjiang.match.Parcelable.MatchCenterGoodBean;
import com.example.cchuangjiang.match.Parcelable.MatchCenterTradeBean;
import com.example.cchuangjiang.me.history.HistoryActivity;
import com.example.cchuangjiang.me.login.LoginActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;

/**
 * Handles clicks for its own empty prompt and section headers, while per-row actions get anonymous
 * listeners built in the bind methods. Login state, the token and contexts come from the members
 * user and app, which are not declared in this class.
 */
public class MatchCenterFragment extends AppBaseFragment implements View.OnClickListener {

    private HeadView headView;
    /**
     * Kept across onCreateView calls; it stays null until the first logged-in creation and is
     * returned unchanged while the user is logged out.
     */
    private View rootView;
    /**
     * Built from the hosting activity in onCreateView before loadMatches is called on that path,
     * and reused by showMatches for every row it inflates.
     */
    private LayoutInflater inflater;

    /**
     * Prompt shown when there is nothing to list; tapping it makes HomeActivity switch to tab 3.
     */
    private TextView emptyInfoView;

    /**
     * Assigned in initViews; both the error and the response callback of loadMatches call
     * finishRefresh on it, and autoRefresh drives it directly.
     */
    private MaterialRefreshLayout refreshLayout;

    /**
     * Cached results of the last load, one list per section; null means the section had no "ok"
     * result or no load has finished yet. They are written on the loadMatches worker thread and
     * read on the UI thread by showMatches and onCreateView.
     */
    private List<MatchCenterGoodBean> goodBeans = null;
    private List<MatchCenterBoatBean> boatBeans = null;
    private List<MatchCenterBusinessBean> businessBeans = null;
    private List<MatchCenterTradeBean> tradeBeans = null;

    /**
     * Each section pairs a header, hidden when its list is null or empty, with a container that
     * receives one inflated row per item.
     */
    private LinearLayout goodsLabel;
    private LinearLayout goodsSourceList;
    private LinearLayout boatsLabel;
    private LinearLayout boatsSourceList;
    private LinearLayout businessLabel;
    private LinearLayout businessList;
    private LinearLayout tradeLabel;
    private LinearLayout tradeList;

    /**
     * Shared by the five shortcut views lan1 to lan5, each of which opens its manage screen; lan4
     * is the only route in this class to BoatRecordManageActivity.
     */
    private View.OnClickListener manageClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // A fresh Intent is built per click; an id outside the five cases starts nothing.
            Intent intent = new Intent();
            switch (v.getId()) {
                case R.id.lan1:
                    intent.setClass(getActivity(), GoodManageActivity.class);
                    startActivity(intent);
                    break;

                case R.id.lan2:
                    intent.setClass(getActivity(), BoatManageActivity.class);
                    startActivity(intent);
                    break;

                case R.id.lan3:
                    intent.setClass(getActivity(), BoatBusinessManageActivity.class);
                    startActivity(intent);
                    break;

                case R.id.lan4:
                    intent.setClass(getActivity(), BoatRecordManageActivity.class);
                    startActivity(intent);
                    break;

                case R.id.lan5:
                    intent.setClass(getActivity(), TradeManageActivity.class);
                    startActivity(intent);
                    break;

            }

        }
    };

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            // The empty prompt changes the host's tab instead of starting an activity, so the cast
            // requires the host to be a HomeActivity.
            case R.id.tv_emptyinfo:
                ((HomeActivity) getActivity()).setCurrentTab(3);
                break;
            // Section headers open the same manage screens as lan1, lan2, lan3 and lan5; the boat
            // record screen has no header here.
            case R.id.mygoods_label:
                intent.setClass(getActivity(), GoodManageActivity.class);
                startActivity(intent);
                break;
            case R.id.myboats_label:
                intent.setClass(getActivity(), BoatManageActivity.class);
                startActivity(intent);
                break;
            case R.id.boattransaction_label:
                intent.setClass(getActivity(), BoatBusinessManageActivity.class);
                startActivity(intent);
                break;
            case R.id.trade_label:
                intent.setClass(getActivity(), TradeManageActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built only for a logged-in user; otherwise whatever rootView holds is
        // returned, which is null on a first call.
        super.onCreateView(inflater, container, savedInstanceState);
        if (user.isLogin()) {
            this.inflater = LayoutInflater.from(getActivity());

            // A first creation, or a reload request flagged by HomeActivity, clears all four
            // caches and starts a network load with the dialog. Clearing the flag afterwards means
            // the next recreation reuses the cache instead of reloading.
            if (rootView == null || HomeActivity.matchesNeedReload) {
                goodBeans = null;
                boatBeans = null;
                businessBeans = null;
                tradeBeans = null;

                // The request is asynchronous: the layout is inflated below first, and the
                // response later redraws it through showMatches.
                loadMatches(true);
                HomeActivity.matchesNeedReload = false;
            }
            // Re-inflated on every logged-in call, so initViews replaces every view field with the
            // new layout's views each time.
            rootView = this.inflater.inflate(R.layout.tab_match_fragment, container, false);
            initViews(rootView);

            // All four lists null means nothing is cached, as right after the reset above, so the
            // prompt stays visible until a response arrives; otherwise the cached lists are drawn
            // at once without waiting for the network.
            if (goodBeans == null && boatBeans == null && businessBeans == null && tradeBeans == null) {
                emptyInfoView.setVisibility(View.VISIBLE);
            } else {
                emptyInfoView.setVisibility(View.GONE);
                showMatches(goodBeans, boatBeans, businessBeans, tradeBeans);
            }

            // Detaches rootView from a parent, if it has one, before the container receives it.
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }

        return rootView;
    }

    /**
     * Fills one goods row and wires its match, republish and history buttons. The count is a
     * string whose length and parsed value decide both the red badge and the state of the match
     * button.
     */
    private void bindGoodItem(View goodsItemView, final MatchCenterGoodBean item) {
        ((TextView) goodsItemView.findViewById(R.id.good_name)).setText(item.getTitle());
        ((TextView) goodsItemView.findViewById(R.id.good_dw)).setText(item.getHwzl());
        ((TextView) goodsItemView.findViewById(R.id.good_szd)).setText(item.getSzd());

        // Counts of three or more characters show "99+". Examples: "150" shows "99+", "7" shows
        // "7", while "0", "-1", "-2" and the empty string hide the badge.
        if (item.getCount().length() > 2)
            ((TextView) goodsItemView.findViewById(R.id.red_count)).setText("99+");
        else {
            if (item.getCount().length() > 0) {
                if (Integer.parseInt(item.getCount()) > 0)
                    ((TextView) goodsItemView.findViewById(R.id.red_count)).setText(item.getCount());
                else
                    goodsItemView.findViewById(R.id.red_count).setVisibility(View.INVISIBLE);
            } else
                goodsItemView.findViewById(R.id.red_count).setVisibility(View.INVISIBLE);
        }

        // Keeps only the text before the first space, so a date followed by a time shows just its
        // date part; text without a space is shown whole.
        String fbsj = item.getTime();
        if (item.getTime().contains(" "))
            fbsj = item.getTime().substring(0, item.getTime().indexOf(" "));
        ((TextView) goodsItemView.findViewById(R.id.good_pushdate)).setText(fbsj);

        // A count of -1 gives the expired label and the light-blue background, and the button gets
        // an empty listener, so taps do nothing.
        if (item.getCount().length() > 0 && Integer.parseInt(item.getCount()) == -1) {
            ((TextView) goodsItemView.findViewById(R.id.match_boatgoods)).setText("匹配船源(已过期)");

            goodsItemView.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
            goodsItemView.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if (item.getCount().length() > 0 && (Integer.parseInt(item.getCount()) == 0 || Integer.parseInt(item.getCount()) == -2)) {
            ((TextView) goodsItemView.findViewById(R.id.match_boatgoods)).setText("匹配船源(无匹配)");
            // Counts of 0 and -2 both give the no-match label, with the same styling and an inert
            // button as the expired case.
            goodsItemView.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);

            goodsItemView.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            // Any other count, whether positive or empty, opens the boat list filtered by the
            // item's getCfcity value under the key szd.
            goodsItemView.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent searchResultIntent = new Intent();
                    searchResultIntent.setClass(MatchCenterFragment.this.getActivity(), BoatListActivity.class);
                    searchResultIntent.putExtra("szd", item.getCfcity());
                    startActivity(searchResultIntent);
                }
            });
        }

        // Republish reopens the goods publish form for this item's id in repush mode.
        goodsItemView.findViewById(R.id.repush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MatchCenterFragment.this.getActivity(), GoodPublishActivity.class);
                intent.putExtra("hwid", item.getId());
                intent.putExtra("pushType", "repush");
                startActivity(intent);
            }
        });

        // The history screen is titled with a goods prefix plus the item title and keyed by the
        // item id.
        goodsItemView.findViewById(R.id.history).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("infoName", "货源:" + item.getTitle());
                intent.putExtra("infoId", item.getId());
                intent.setClass(MatchCenterFragment.this.getActivity(), HistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Boat rows follow the same badge, date and count rules as goods rows, but the match button
     * targets the goods list and the history title joins getSzg and getMdg with an arrow.
     */
    private void bindBoatItem(final View boatCardItemView, final MatchCenterBoatBean item) {
        ((TextView) boatCardItemView.findViewById(R.id.boat_szg)).setText(item.getSzg());
        ((TextView) boatCardItemView.findViewById(R.id.boat_ddg)).setText(item.getMdg());
        ((TextView) boatCardItemView.findViewById(R.id.boat_dw)).setText(item.getCpdw());
        // Same badge rule as goods rows: more than two characters shows "99+", a positive number
        // shows itself, and anything else hides the badge.
        if (item.getCount().length() > 2)
            ((TextView) boatCardItemView.findViewById(R.id.red_count)).setText("99+");
        else {
            if (item.getCount().length() > 0) {
                if (Integer.parseInt(item.getCount()) > 0)
                    ((TextView) boatCardItemView.findViewById(R.id.red_count)).setText(item.getCount());
                else
                    boatCardItemView.findViewById(R.id.red_count).setVisibility(View.INVISIBLE);
            } else
                boatCardItemView.findViewById(R.id.red_count).setVisibility(View.INVISIBLE);
        }
        String fbsj = item.getTime();
        if (item.getTime().contains(" "))
            fbsj = item.getTime().substring(0, item.getTime().indexOf(" "));
        ((TextView) boatCardItemView.findViewById(R.id.boat_pushdate)).setText(fbsj);

        // -1 gives the expired label; 0 or -2 below gives the no-match label. Both leave the
        // button inert.
        if (item.getCount().length() > 0 && Integer.parseInt(item.getCount()) == -1) {
            ((TextView) boatCardItemView.findViewById(R.id.match_boatgoods)).setText("匹配货源(已过期)");
            boatCardItemView.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
            boatCardItemView.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else if (item.getCount().length() > 0 && (Integer.parseInt(item.getCount()) == 0 || Integer.parseInt(item.getCount()) == -2)) {
            ((TextView) boatCardItemView.findViewById(R.id.match_boatgoods)).setText("匹配货源(无匹配)");
            boatCardItemView.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
            boatCardItemView.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            // Opens GoodListActivity with the item's getCity value under szd.
            boatCardItemView.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent searchResultIntent = new Intent();
                    searchResultIntent.setClass(MatchCenterFragment.this.getActivity(), GoodListActivity.class);
                    searchResultIntent.putExtra("szd", item.getCity());
                    startActivity(searchResultIntent);
                }
            });
        }
        // Republish passes the id as cyId to BoatPubishActivity in repush mode.
        boatCardItemView.findViewById(R.id.repush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("cyId", item.getId());
                intent.putExtra("pushType", "repush");
                intent.setClass(MatchCenterFragment.this.getActivity(), BoatPubishActivity.class);
                startActivity(intent);
            }
        });

        // The history button is looked up by the id histroy as it is named in the boat row layout.
        boatCardItemView.findViewById(R.id.histroy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("infoName", "船源:" + item.getSzg() + "->" + item.getMdg());
                intent.putExtra("infoId", item.getId());
                intent.setClass(MatchCenterFragment.this.getActivity(), HistoryActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Fills a boat-trade row. Its state depends on the listing type as well as the count, and it
     * carries modify and pin buttons instead of republish and history.
     */
    private void bindBusinessItem(final View boatBusinessItemView, final MatchCenterBusinessBean item) {
        ((TextView) boatBusinessItemView.findViewById(R.id.business_type)).setText(item.getType());
        ((TextView) boatBusinessItemView.findViewById(R.id.business_dw)).setText(item.getLoad1());

        // Same badge rule as the other rows: more than two characters shows "99+", a positive
        // number shows itself, otherwise the badge is hidden.
        if (item.getCount().length() > 2)
            ((TextView) boatBusinessItemView.findViewById(R.id.red_count)).setText("99+");
        else {
            if (item.getCount().length() > 0) {
                if (Integer.parseInt(item.getCount()) > 0)
                    ((TextView) boatBusinessItemView.findViewById(R.id.red_count)).setText(item.getCount());
                else
                    boatBusinessItemView.findViewById(R.id.red_count).setVisibility(View.INVISIBLE);
            } else
                boatBusinessItemView.findViewById(R.id.red_count).setVisibility(View.INVISIBLE);
        }

        // The publish time is cut at its first space as in the goods and boat rows, here taken
        // from getDateandtime.
        String fbsj = item.getDateandtime();
        if (item.getDateandtime().contains(" "))
            fbsj = item.getDateandtime().substring(0, item.getDateandtime().indexOf(" "));
        ((TextView) boatBusinessItemView.findViewById(R.id.business_pushdate)).setText(fbsj);

        // The two type strings mark a buyer-side listing, which matches against sellers and is
        // edited in the buy form; any other type counts as a seller.
        final Boolean isBuyer = item.getType().equals("求购") || item.getType().equals("求租");

        // Only -1 means no match here. Counts of 0 and -2 still get an active button, unlike goods
        // and boat rows.
        if (item.getCount().length() > 0 && Integer.parseInt(item.getCount()) == -1) {
            if (isBuyer)
                ((TextView) boatBusinessItemView.findViewById(R.id.match_boatgoods)).setText("匹配卖家(无匹配)");
            else
                ((TextView) boatBusinessItemView.findViewById(R.id.match_boatgoods)).setText("匹配买家(无匹配)");

            boatBusinessItemView.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
            boatBusinessItemView.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        } else {
            // Buyers get their label rewritten, while sellers keep the label text from the row
            // layout.
            if (isBuyer)
                ((TextView) boatBusinessItemView.findViewById(R.id.match_boatgoods)).setText("匹配卖家");

            // Opens MatchBoatBusinessActivity with the listing id as cbjyid.
            boatBusinessItemView.findViewById(R.id.match_boatgoods).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setClass(MatchCenterFragment.this.getActivity(), MatchBoatBusinessActivity.class);
                    intent.putExtra("cbjyid", item.getId());
                    startActivity(intent);
                }
            });
        }

        // Modify opens the buy or the sale publish form according to isBuyer and passes the id as
        // infoid.
        boatBusinessItemView.findViewById(R.id.tv_modify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("infoid", item.getId());
                if (isBuyer) {
                    intent.setClass(MatchCenterFragment.this.getActivity(), BoatBusinessPublishBuyActivity.class);
                } else {
                    intent.setClass(MatchCenterFragment.this.getActivity(), BoatBusinessPublishSaleActivity.class);
                }
                startActivity(intent);
            }
        });

        // The pin view is passed down the request chain so that a final success can relabel and
        // disable it.
        final TextView settopView = (TextView) boatBusinessItemView.findViewById(R.id.tv_settop);
        settopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBusinessTop(item.getId(), settopView);
            }
        });
    }

    /**
     * Trade rows show title, kind and publish time, with the time displayed unmodified rather than
     * cut at its first space, and have no badge or match button.
     */
    private void bindTradeItem(View tradeItem, final MatchCenterTradeBean item) {
        ((TextView) tradeItem.findViewById(R.id.trade_title)).setText(item.getXxbt());
        ((TextView) tradeItem.findViewById(R.id.trade_kind)).setText(item.getSmlx());
        ((TextView) tradeItem.findViewById(R.id.trade_pushdate)).setText(item.getFbsj());

        // Appending an empty string turns smid into the String form that the extras and
        // trade_top_expreses take.
        tradeItem.findViewById(R.id.repush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(MatchCenterFragment.this.getActivity(), TradePublishActivity.class);
                intent.putExtra("trade_id", item.getSmid() + "");
                startActivity(intent);
            }
        });

        tradeItem.findViewById(R.id.histroy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("infoName", "商贸:" + item.getXxbt());
                intent.putExtra("infoId", item.getSmid() + "");
                intent.setClass(MatchCenterFragment.this.getActivity(), HistoryActivity.class);
                startActivity(intent);
            }
        });

        // Starts the trade pin chain: the fee query in trade_top_expreses, confirmation in
        // top_alert, then trade_top.
        final TextView settopView = (TextView) tradeItem.findViewById(R.id.settop);
        settopView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trade_top_expreses(item.getSmid() + "", settopView);
            }
        });
    }

    /**
     * Each of the four open methods sends a logged-out user to LoginActivity instead of the detail
     * screen; goods details take the id under hwid.
     */
    private void openGoodInfo(String id) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), GoodInfoActivity.class);
            intent.putExtra("hwid", id);
            startActivity(intent);
        }
    }

    /**
     * Boat details take the id under the key kcid.
     */
    private void openBoatInfo(String kcid) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), BoatInfoActivity.class);
            intent.putExtra("kcid", kcid);
            startActivity(intent);
        }
    }

    /**
     * Boat-trade details take the id under infoid, the same key the modify button uses for the
     * publish forms.
     */
    private void openBusinessInfo(String id) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), BoatBusinessInfoActivity.class);
            intent.putExtra("infoid", id);
            startActivity(intent);
        }
    }

    /**
     * Trade details take the id under trade_id, the key the republish button also uses.
     */
    private void openTradeInfo(String id) {
        if (!user.isLogin()) {
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this.getActivity(), TradeInfoActivity.class);
            intent.putExtra("trade_id", id);
            startActivity(intent);
        }
    }

    /**
     * Rebuilds all four sections from the given lists; passing nulls, as loadMatches does for the
     * empty state, clears every section and hides all headers. It touches views, so it must run on
     * the UI thread.
     */
    private void showMatches(final List<MatchCenterGoodBean> goodSours,
                             final List<MatchCenterBoatBean> boatSours,
                             final List<MatchCenterBusinessBean> businessSours,
                             final List<MatchCenterTradeBean> tradSours) {
        // Clearing first makes repeated calls replace rows rather than append them, and the header
        // stays hidden unless the list has at least one item.
        goodsSourceList.removeAllViews();
        goodsLabel.setVisibility(View.GONE);
        if (goodSours != null && goodSours.size() > 0) {
            goodsLabel.setVisibility(View.VISIBLE);
            int i = 0;
            for (final MatchCenterGoodBean item : goodSours) {

                // Inflated with the container as parent for its layout params but not attached,
                // then added explicitly on the next line.
                View goodsItemView = inflater.inflate(
                        R.layout.match_home_goods_listcell, goodsSourceList, false);
                goodsSourceList.addView(goodsItemView);
                bindGoodItem(goodsItemView, item);
                // The whole row opens the detail screen, while the inner buttons keep the
                // listeners set by bindGoodItem.
                goodsItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openGoodInfo(item.getId());
                    }
                });

                // The counter equals the list size only on the last item, whose divider is hidden;
                // with three items only the third row loses bottom_line.
                i++;
                if (i == goodSours.size()) {
                    goodsItemView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
                }

            }
        }

        // Boat, boat-trade and trade sections repeat the same steps: clear, show header, inflate,
        // bind, row click and last divider.
        boatsSourceList.removeAllViews();
        boatsLabel.setVisibility(View.GONE);
        if (boatSours != null && boatSours.size() > 0) {
            boatsLabel.setVisibility(View.VISIBLE);
            int i = 0;
            for (final MatchCenterBoatBean item : boatSours) {

                View boatCardItemView = inflater.inflate(
                        R.layout.match_home_boat_listcell,
                        boatsSourceList, false);
                boatsSourceList.addView(boatCardItemView);
                bindBoatItem(boatCardItemView, item);
                boatCardItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBoatInfo(item.getId());
                    }
                });

                i++;
                if (i == boatSours.size()) {
                    boatCardItemView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
                }
            }
        }

        businessList.removeAllViews();
        businessLabel.setVisibility(View.GONE);
        if (businessSours != null && businessSours.size() > 0) {
            businessLabel.setVisibility(View.VISIBLE);
            int i = 0;
            for (final MatchCenterBusinessBean item : businessSours) {

                View boatBussinessItemView = inflater.inflate(
                        R.layout.match_home_business_listcell,
                        businessList, false);
                businessList.addView(boatBussinessItemView);
                bindBusinessItem(boatBussinessItemView, item);
                boatBussinessItemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        openBusinessInfo(item.getId());
                    }
                });

                i++;
                if (i == businessSours.size()) {
                    boatBussinessItemView.findViewById(R.id.bottom_line).setVisibility(View.GONE);
                }
            }
        }

        tradeList.removeAllViews();
        tradeLabel.setVisibility(View.GONE);
        if (tradSours != null && tradSours.size() > 0) {
            tradeLabel.setVisibility(View.VISIBLE);
            int i = 0;
            for (final MatchCenterTradeBean item : tradSours) {

                View tradeItem = inflater.inflate(
                        R.layout.match_home_trade_listcell,
                        tradeList, false);
                tradeList.addView(tradeItem);
                bindTradeItem(tradeItem, item);
                tradeItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The row click converts smid to a String the same way bindTradeItem does.
                        openTradeInfo(item.getSmid() + "");
                    }
                });

                i++;
                if (i == tradSours.size()) {
                    tradeItem.findViewById(R.id.bottom_line).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Looks up and wires every view of a freshly inflated root. It must run before showMatches or
     * autoRefresh, which use the fields it assigns.
     */
    private void initViews(View v) {
        headView = (HeadView) v.findViewById(R.id.head_view);
        // The left header action sends HomeActivity back to tab 0.
        headView.setOnLeftClickListener(new HeadView.OnLeftClickListener() {
            @Override
            public void onLeftClickListener(View v) {
                ((HomeActivity) MatchCenterFragment.this.getActivity())
                        .setCurrentTab(0);             //跳转
            }
        });

        // The right header action reloads with the progress dialog, like a first load.
        headView.setOnRightClickListener(new HeadView.OnRightClickListener() {
            @Override
            public void onRightClickListener(View v) {
                loadMatches(true);
            }
        });

        // All five shortcuts share one listener that dispatches on the view id.
        v.findViewById(R.id.lan1).setOnClickListener(manageClickListener);
        v.findViewById(R.id.lan2).setOnClickListener(manageClickListener);
        v.findViewById(R.id.lan3).setOnClickListener(manageClickListener);
        v.findViewById(R.id.lan4).setOnClickListener(manageClickListener);
        v.findViewById(R.id.lan5).setOnClickListener(manageClickListener);

        // The fragment itself handles the empty prompt and the four section headers through its
        // onClick.
        emptyInfoView = (TextView) v.findViewById(R.id.tv_emptyinfo);
        emptyInfoView.setOnClickListener(this);

        goodsLabel = (LinearLayout) v.findViewById(R.id.mygoods_label);
        goodsLabel.setOnClickListener(this);
        goodsSourceList = (LinearLayout) v.findViewById(R.id.goodssource_list);

        boatsLabel = (LinearLayout) v.findViewById(R.id.myboats_label);
        boatsLabel.setOnClickListener(this);
        boatsSourceList = (LinearLayout) v.findViewById(R.id.boatsource_list);

        businessLabel = (LinearLayout) v.findViewById(R.id.boattransaction_label);
        businessLabel.setOnClickListener(this);
        businessList = (LinearLayout) v.findViewById(R.id.boattransaction_list);

        // The trade list is looked up before its header, unlike the other sections; the order has
        // no effect.
        tradeList = (LinearLayout) v.findViewById(R.id.trade_list);
        tradeLabel = (LinearLayout) v.findViewById(R.id.trade_label);
        tradeLabel.setOnClickListener(this);

        refreshLayout = (MaterialRefreshLayout) v.findViewById(R.id.refresh_layout);
        refreshLayout.setWaveColor(0xf90fffff);
        refreshLayout.setIsOverLay(false);
        refreshLayout.setWaveShow(false);
        // A pull gesture reloads with isShowDialog false, relying on the refresh indicator instead
        // of the dialog.
        refreshLayout.setMaterialRefreshListener(new MaterialRefreshListener() {
            @Override
            public void onRefresh(MaterialRefreshLayout refreshLayout) {
                loadMatches(false);
            }
        });
    }

    private void loadMatches(boolean isShowDialog) {
        // Only the token is sent; the server decides which listings belong to the user.
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());

        // isShowDialog is handed on to HttpUtils as its progress-dialog flag.
        HttpUtils.POSTContext(getActivity(), params, ApiEndpoints.myMatchCenterUrl, isShowDialog, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // An error only stops the refresh indicator; the cached lists and the rows on
                // screen stay as they were.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(final String response, int id) {
                // The indicator is stopped before parsing, so it ends whatever the outcome.
                refreshLayout.finishRefresh();

                if (response != null) {
                    // Parsing runs on a new thread; results are written to the bean fields there,
                    // and every view update is posted back to the UI thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                JSONObject jsonObject = JSON.parseObject(response);
                                // A top-level "ok" means each of the four sections carries its own
                                // message. fastjson returns null for a missing key, so a missing
                                // section or message ends in the catch below with the
                                // parse-failure toast.
                                if (jsonObject.getString("message").equals("ok")) {
                                    JSONObject myhyObject = jsonObject.getJSONObject("myhy");

                                    // A section whose message is not "ok" leaves its list null,
                                    // which showMatches treats as empty.
                                    if (myhyObject.getString("message").equals("ok"))
                                        goodBeans = JSON.parseArray(myhyObject
                                                .getJSONArray("list")
                                                .toJSONString(), MatchCenterGoodBean.class);
                                    else
                                        goodBeans = null;

                                    // Boat, boat-trade and trade sections are read the same way
                                    // from the keys mycy, mycbjy and ds.
                                    JSONObject mcyObject = jsonObject.getJSONObject("mycy");
                                    if (mcyObject.getString("message").equals("ok"))
                                        boatBeans = JSON.parseArray(mcyObject
                                                .getJSONArray("list")
                                                .toJSONString(), MatchCenterBoatBean.class);
                                    else
                                        boatBeans = null;

                                    JSONObject businessObject = jsonObject.getJSONObject("mycbjy");
                                    if (businessObject.getString("message").equals("ok"))
                                        businessBeans = JSON.parseArray(businessObject
                                                .getJSONArray("list")
                                                .toJSONString(), MatchCenterBusinessBean.class);
                                    else
                                        businessBeans = null;

                                    JSONObject tradeObject = jsonObject.getJSONObject("ds");
                                    if (tradeObject.getString("message").equals("ok"))
                                        tradeBeans = JSON.parseArray(tradeObject
                                                .getJSONArray("list")
                                                .toJSONString(), MatchCenterTradeBean.class);
                                    else
                                        tradeBeans = null;

                                    // Only when all four sections report W001 is the empty prompt
                                    // shown; if just some do, the rest are drawn and the prompt is
                                    // hidden. Example: goods W001, boats ok with two items and the
                                    // others W001 leaves one visible boat section with two rows.
                                    if (myhyObject.getString("message").equals("W001") &&
                                            mcyObject.getString("message").equals("W001") &&
                                            businessObject.getString("message").equals("W001") &&
                                            tradeObject.getString("message").equals("W001")) {
                                        // Empty state: the prompt is shown and every section is
                                        // cleared by passing null lists.
                                        MatchCenterFragment.this.getActivity()
                                                .runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        emptyInfoView.setVisibility(View.VISIBLE);
                                                        showMatches(null, null, null, null);
                                                    }
                                                });
                                    } else {
                                        // Draws from the fields just assigned on this worker
                                        // thread.
                                        MatchCenterFragment.this.getActivity()
                                                .runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        emptyInfoView.setVisibility(View.GONE);
                                                        showMatches(goodBeans, boatBeans, businessBeans, tradeBeans);
                                                    }
                                                });
                                    }
                                } else if (jsonObject.getString("message")
                                        .equals("W001")) {
                                    // A top-level W001 gets the same empty-state display as four
                                    // empty sections.
                                    MatchCenterFragment.this.getActivity()
                                            .runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    emptyInfoView
                                                            .setVisibility(View.VISIBLE);
                                                    showMatches(null, null, null, null);
                                                }
                                            });
                                } else {
                                    // toasts must be shown from the main thread
                                    final String message = jsonObject.getString("message");
                                    // Any other top-level message is shown in a short toast inside
                                    // the request-failure text.
                                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                                        @Override
                                        public void run() {
                                            Toast.makeText(app.getApplicationContext(),
                                                    "请求失败("
                                                            + message
                                                            + ")", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Catches every exception raised while parsing or looking up
                                // sections, logs it, then posts the long parse-failure toast to
                                // the main looper.
                                e.printStackTrace();
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(CHTApplication.getAppContext(),
                                                "请求失败请重试(解析失敗)", Toast.LENGTH_LONG)
                                                .show();
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    // A null body gives a long toast directly from the callback, without starting
                    // the worker thread.
                    Toast.makeText(
                            CHTApplication.getAppContext(),
                            "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * First step of boat-trade pinning: asks for the pin fee with only the token, while infoId and
     * settopView are carried on to the confirmation dialog.
     */
    private void requestBusinessTop(final String infoId, final TextView settopView) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());

        HttpUtils.POSTContext(getContext(), params, ApiEndpoints.findBoatTradeTopExpensesUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // "ok", matched ignoring case, puts the fee text from result into the
                        // confirmation dialog.
                        if (jsonObject.getString("message").equalsIgnoreCase("ok")) {
                            AppBaseFragmentActivity appBaseFragmentActivity = (AppBaseFragmentActivity) getActivity();
                            showTopConfirmDialog(infoId, jsonObject.getString("result"), settopView);
                        } else if (jsonObject.getString("message").equalsIgnoreCase("E_LACK_MONEY")) {
                            // E_LACK_MONEY opens the host's payment dialog with the result text,
                            // which requires the host to be an AppBaseFragmentActivity.
                            AppBaseFragmentActivity appBaseFragmentActivity = (AppBaseFragmentActivity) getActivity();
                            appBaseFragmentActivity.openpayDialog(appBaseFragmentActivity, jsonObject.getString("result"), true);
                        } else if (jsonObject.getString("message").equalsIgnoreCase("E_BoatTrade_Exceed_Top_Count")) {
                            // Exceeding the pin limit shows the server's info text in a dialog on
                            // the host activity.
                            AppBaseFragmentActivity appBaseFragmentActivity = (AppBaseFragmentActivity) getActivity();
                            appBaseFragmentActivity.openDialog(jsonObject.getString("info"));
                        } else if (jsonObject.getString("message").equalsIgnoreCase("E_BoatTrade_1") || jsonObject.getString("message").equalsIgnoreCase("E_Tips_Not_NULL") || jsonObject.getString("message").equalsIgnoreCase("E_Tips_No_Record")) {
                            // The three listed codes show info in a toast; any other message
                            // leaves no visible response.
                            Toast.makeText(app.getAppContext(), jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any exception from parsing or a missing key gives the long parse-failure
                        // toast, on the callback's own thread.
                        Toast.makeText(app.getAppContext(), "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(app.getAppContext(), "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Shows the fee text with pin and cancel buttons; only the positive button continues to
     * applyBusinessTop, and cancel just dismisses.
     */
    protected void showTopConfirmDialog(final String infoId, String info, final TextView settopView) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                getActivity());
        builder.title("温馨提示").content(info).positiveText("置顶")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        applyBusinessTop(infoId, settopView);
                    }
                });
        builder.show();
    }

    /**
     * Second step of boat-trade pinning: posts the token and the listing id as infoid to the stick
     * endpoint.
     */
    private void applyBusinessTop(String infoId, final TextView settopView) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("infoid", infoId);

        HttpUtils.POSTContext(getActivity(), params, ApiEndpoints.stickBoatTradeUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = JSON.parseObject(response);
                        // "ok" is matched exactly here, while the error codes below ignore case.
                        // On success the pin button shows the pinned label, is disabled against a
                        // second request, and the OkInfo text is toasted.
                        if (jsonObject.getString("message").equals("ok")) {
                            settopView.setText("已置顶");
                            settopView.setEnabled(false);
                            Toast.makeText(app.getAppContext(), jsonObject.getString("OkInfo"), Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.getString("message").equalsIgnoreCase("E_BoatTrade_1") || jsonObject.getString("message").equalsIgnoreCase("E_Tips_Not_NULL") || jsonObject.getString("message").equalsIgnoreCase("E_Tips_No_Record")) {
                            Toast.makeText(app.getAppContext(), jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                        } else if (jsonObject.getString("message").equalsIgnoreCase("E_LACK_MONEY")) {
                            // E_LACK_MONEY opens the payment dialog as in the fee step; any
                            // unlisted code leaves no visible response.
                            AppBaseFragmentActivity appBaseFragmentActivity = (AppBaseFragmentActivity) getActivity();
                            appBaseFragmentActivity.openpayDialog(appBaseFragmentActivity, jsonObject.getString("result"), true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(app.getAppContext(), "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(app.getAppContext(), "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Triggers the refresh layout programmatically, which depends on initViews having assigned
     * refreshLayout.
     */
    public void autoRefresh() {
        refreshLayout.autoRefresh();
    }

    /**
     * Trade-pin confirmation showing the fee text, whose positive button calls trade_top. It
     * returns false on every call, whatever the user picks, because the dialog answers later
     * through its callback.
     */
    public boolean top_alert(String fee, final String tradeId, final TextView textView) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(
                getActivity());
        builder.title("温馨提示").content(fee).positiveText("确认")
                .negativeText("取消")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MatchCenterFragment.this.trade_top(tradeId, textView);
                    }
                });
        builder.show();
        return false;
    }

    /**
     * Pins a trade listing by posting the token and the id as sid. It uses org.json, whose
     * getString throws JSONException on a missing key, so a missing message or info ends in the
     * data-error toast.
     */
    public void trade_top(final String tradsid, final TextView textView) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());
        params.put("sid", tradsid);

        HttpUtils.POSTContext(getActivity(), params, ApiEndpoints.topBusinessUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                        // "ok" relabels and disables the pin button and toasts success; any other
                        // message toasts the server's info text.
                        if ("ok".equals(jsonObject.getString("message"))) {
                            textView.setText("已置顶");
                            textView.setEnabled(false);
                            Toast.makeText(getActivity(), "置顶成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * First step of trade pinning: a fee query with only the token, then routing by message code.
     */
    public void trade_top_expreses(final String tradeId, final TextView settopView) {
        Map<String, String> params = new HashMap<>();
        params.put("token", user.userToken());

        HttpUtils.POSTContext(getActivity(), params, ApiEndpoints.businessTopExpensesUrl, true, new HttpCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        org.json.JSONObject jsonObject = new org.json.JSONObject(response);
                        // "ok" passes the fee text on to top_alert together with the id and the
                        // button.
                        if ("ok".equals(jsonObject.getString("message"))) {
                            top_alert(jsonObject.getString("result"), tradeId, settopView);
                        } else if ("E_Sm_Exceed_Top_Count".equalsIgnoreCase(jsonObject.getString("message"))) {
                            // The limit case uses the openDialog reachable from this fragment,
                            // while the boat-trade path calls it on the host activity.
                            openDialog(jsonObject.getString("info"));
                        } else if ("E_LACK_MONEY".equalsIgnoreCase(jsonObject.getString("message"))) {
                            AppBaseFragmentActivity appBaseFragmentActivity =
                                    (AppBaseFragmentActivity) getActivity();
                            // E_LACK_MONEY opens the host's payment dialog with the result text,
                            // so the host must be an AppBaseFragmentActivity.
                            appBaseFragmentActivity.openpayDialog(getActivity(), jsonObject.getString("result"), true);
                        } else {
                            // Any unlisted code toasts the info text; requestBusinessTop, by
                            // contrast, shows nothing for unknown codes.
                            Toast.makeText(getActivity(), jsonObject.getString("info"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        Toast.makeText(getActivity(), "数据解析异常", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getActivity(), "请求失败请重试", Toast.LENGTH_LONG).show();
                }
            }
        });
    }
}
