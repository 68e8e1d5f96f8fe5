/*
 * Shows the signed-in user's own boat trade listings as a paged list of inflated rows. Each row
 * can open details, matching, visit history, edit, delete, share, toggle its traded status, or
 * request paid pinning. onCreate binds the views and ends with checkLoginThenLoad, which either
 * sends the user to LoginActivity or calls loadTradeList for the first page. loadTradeList sends
 * the token and pageNo with a page size of 20, appends one row per returned entity to mainList,
 * and advances pageNo only when the page had rows. Pinning takes three steps: requestSetTop
 * fetches a fee text, showSetTopDialog asks the user to confirm it, and setInfoTop performs the
 * pin.
 */
package com.example.cchuangjiang.home.business;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.example.cchuangjiang.R;
import com.example.cchuangjiang.a3thParty.ComponentView.HeadView;
import com.example.cchuangjiang.a3thParty.dialog.WechatShareDialog;
import com.example.cchuangjiang.a3thParty.http.HttpCallback;
import com.example.cchuangjiang.a3thParty.http.HttpUtils;
import com.example.cchuangjiang.basic.AppBaseFragmentActivity;
import com.example.cchuangjiang.config.ApiEndpoints;
import com.example.cchuangjiang.home.business.entity.BoatTradeListEntity;
import com.example.cchuangjiang.match.MatchBoatBusinessActivity;
import com.example.cchuangjiang.me.history.HistoryActivity;
import com.example.cchuangjiang.me.login.LoginActivity;
import com.example.cchuangjiang.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class BoatBusinessManageActivity extends AppBaseFragmentActivity
{
	private LayoutInflater inflater;
	/**
	 * Container that every inflated row is appended to; a deleted row is only hidden with GONE,
	 * never removed.
	 */
	private static LinearLayout mainList;
	/**
	 * Serves as both the load-more button label and the status line: it shows "加载更多", "加载中...稍后"
	 * or the empty-list prompt.
	 */
	private TextView loadMoreText;
	private ImageView arrowIcon;
	private LinearLayout loadMoreLayout;
	HeadView headView;
	
	private WechatShareDialog shareDialog;

	// / <summary>
	// / 当前读取的页数
	// / </summary>
	int pageNo = 1;

	/**
	 * Stays 0 until the user first taps the load-more bar, then is 1 for good. A later empty or
	 * failed reply reads it to choose between "no listings at all" (publish prompt and arrow) and
	 * "no more pages" (toast and re-enabled bar).
	 */
	int loadMoreRequested = 0;

	// / <summary>
	// / 验证登陆和加载第一页数据
	// / </summary>
	private void checkLoginThenLoad()
	{
		// 首先判断是否登陆
		if (!user.isLogin())
		{
			// The activity finishes right after starting login, so the list is only ever loaded
			// for a user who is already signed in.
			Intent intent = new Intent();
			intent.setClass(BoatBusinessManageActivity.this, LoginActivity.class);
			startActivity(intent);
			finish();
		}
		else
		{
			// 载入第一页数据
			loadTradeList();
		}
	}

	// / <summary>
	// / 载入下一页数据
	// / </summary>
	private void loadTradeList()
	{
		// pageNo starts at 1, and each request asks for 20 rows of that page.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", user.userToken());
		params.put("pageno", String.valueOf(pageNo));
		params.put("count", "20");

		HttpUtils.POSTContext(this, params, ApiEndpoints.myBoatTradeListUrl, true, new HttpCallback()
		{
			@Override
			public void onError(Call call, Exception e, int id)
			{
				// A network error re-enables the bar so the user can retry; pageNo is unchanged,
				// so the retry asks for the same page.
				loadMoreLayout.setEnabled(true);
				loadMoreText.setText("加载更多");
			}

			@Override
			public void onResponse(String response, int id)
			{
				if (response != null)
				{
					try
					{
						JSONObject obj = JSON.parseObject(response);

						// "ok" is the only success message; any other message gets the same
						// empty-state handling as an empty list.
						if (obj.getString("message").equals("ok"))
						{
							// The "list" array is serialised back to text and then bound to
							// BoatTradeListEntity objects.
							List<BoatTradeListEntity> list = JSON.parseArray(obj.getJSONArray("list").toJSONString(), BoatTradeListEntity.class);

							if (list.size() > 0)
							{
								for (final BoatTradeListEntity entity : list)
								{
									// The row is inflated with no parent, so mainList.addView
									// gives it LinearLayout's default layout params.
									final View view = inflater.inflate(R.layout.boatbusiness_managelistcell, null);

									((TextView) view.findViewById(R.id.chuzhuqiuzhu)).setText(entity.getType());
									((TextView) view.findViewById(R.id.trade_list_title)).setText(entity.getShowname());
									((TextView) view.findViewById(R.id.trade_list_kind)).setText(entity.getHatch());
									((TextView) view.findViewById(R.id.trade_list_bz)).setText(entity.getLoad1());
									((TextView) view.findViewById(R.id.trade_list_createDate)).setText(entity.getDateandtime());

									String imgurl = entity.getPicture();
									ImageView img = (ImageView) view.findViewById(R.id.trade_list_icon);

									// An empty or null URL shows image_nothing directly. Otherwise
									// Glide loads an 85dp square, center-cropped image with both
									// disk and memory caches off, showing image_default while
									// loading and image_nothing on error.
									if (imgurl != null && !imgurl.equals(""))
									{
										Glide.with(BoatBusinessManageActivity.this.getApplicationContext()).load(imgurl).diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).override(ViewUtils.dp2px(85.0F), ViewUtils.dp2px(85.0F)).centerCrop().placeholder(R.drawable.image_default)
												.error(R.drawable.image_nothing).into(img);
									}
									else
									{
										img.setImageResource(R.drawable.image_nothing);
									}

									String num;
									num = entity.getSl();
									// A positive count is shown on the badge, capped at "99+":
									// "150" shows "99+" and "7" shows "7". Zero, negative or empty
									// counts hide the badge but keep its space. Non-numeric text
									// makes parseInt throw, and the outer catch handles that.
									if (num.length() > 0 && Integer.parseInt(num) > 0)
									{
										if (Integer.parseInt(num) > 99)
											((TextView) view.findViewById(R.id.tv_item_count)).setText("99+");
										else
											((TextView) view.findViewById(R.id.tv_item_count)).setText(num);
									}
									else
									{
										view.findViewById(R.id.tv_item_count).setVisibility(View.INVISIBLE);
									}

									// Copied into finals so the click listeners created below can
									// capture them.
									final String infoId = entity.getInfo_ID();
									final String chuzhu_qiuzhu = entity.getType();
									final String canbao = entity.getLoad1();
									final String host = entity.getHost();
									final String madeyear = entity.getMadeyear();

									// A count of -1 means no match: the button gets a "(无匹配)"
									// label, a light blue background and a click handler that does
									// nothing. For any other count, buyer types ("求购"/"求租") are
									// relabelled "匹配卖家" and seller types keep the layout's label;
									// a tap opens MatchBoatBusinessActivity with the id under
									// "cbjyid".
									if (num.length() > 0 && Integer.parseInt(num) == -1)
									{
										if (entity.getType().equals("求购") || entity.getType().equals("求租"))
										{
											// 买家（求购）则匹配卖家，卖家（出租，出售）
											((TextView) view.findViewById(R.id.match_boatgoods)).setText("匹配卖家(无匹配)");
										}
										else
										{
											// 卖家（出租/出售）则匹配买家，买家(求购)
											((TextView) view.findViewById(R.id.match_boatgoods)).setText("匹配买家(无匹配)");
										}
										view.findViewById(R.id.match_boatgoods).setBackgroundResource(R.drawable.shape_c_lightblue_4_radius);
										view.findViewById(R.id.match_boatgoods).setOnClickListener(new OnClickListener()
										{
											@Override
											public void onClick(View v)
											{

											}
										});
									}
									else
									{
										if (entity.getType().equals("求购") || entity.getType().equals("求租"))
										{
											// 买家（求购）则匹配卖家，卖家（出租，出售）
											((TextView) view.findViewById(R.id.match_boatgoods)).setText("匹配卖家");
										}

										view.findViewById(R.id.match_boatgoods).setOnClickListener(new OnClickListener()
										{
											@Override
											public void onClick(View v)
											{
												// 打开匹配买家查询 页面
												Intent intent = new Intent();
												intent.setClass(BoatBusinessManageActivity.this, MatchBoatBusinessActivity.class);
												intent.putExtra("cbjyid", infoId);
												BoatBusinessManageActivity.this.startActivity(intent);
											}
										});
									}

									// The history screen gets a display name of the form "船舶交易:" +
									// type + "|" + load; for example, type "出售" and load "500"
									// give "船舶交易:出售|500".
									view.findViewById(R.id.boatBusiness_visit).setOnClickListener(new OnClickListener()
									{
										@Override
										public void onClick(View v)
										{

											Intent intent = new Intent();// 创建Intent对象
											intent.setClass(BoatBusinessManageActivity.this, HistoryActivity.class);
											intent.putExtra("infoName", "船舶交易:" + chuzhu_qiuzhu + "|" + canbao);
											intent.putExtra("infoId", infoId);
											startActivity(intent);
										}
									});

									// Deletion goes through the del_alert confirmation, which
									// hides this row before it sends the request.
									view.findViewById(R.id.trade_delete).setOnClickListener(new OnClickListener()
									{
										@Override
										public void onClick(View v)
										{
											del_alert(view, infoId);
										}
									});

									// The type picks the edit form: "求购"/"求租" open the buy form
									// and every other type opens the sale form. A null type does
									// nothing.
									view.findViewById(R.id.trade_edit).setOnClickListener(new OnClickListener()
									{
										@Override
										public void onClick(View v)
										{
											if (chuzhu_qiuzhu != null)
											{
												Intent intent = new Intent();
												if (chuzhu_qiuzhu.equals("求购") || chuzhu_qiuzhu.equals("求租"))
												{
													intent.setClass(BoatBusinessManageActivity.this, BoatBusinessPublishBuyActivity.class);
												}
												else
												{
													intent.setClass(BoatBusinessManageActivity.this, BoatBusinessPublishSaleActivity.class);
												}

												intent.putExtra("infoid", infoId);
												startActivity(intent);
											}
										}
									});

									final TextView sendView = (TextView) view.findViewById(R.id.business_send);
									// The label shows "已交易" when isJiaoYi is "1", after trimming
									// and ignoring case; otherwise it keeps the layout's text.
									// toggleTradeStatus reads this label to choose the direction,
									// so the label holds the client-side state.
									if (entity.getIsJiaoYi() != null && entity.getIsJiaoYi().trim().equalsIgnoreCase("1"))
									{
										sendView.setText("已交易");
									}
									sendView.setOnClickListener(new OnClickListener()
									{
										@Override
										public void onClick(View view)
										{
											toggleTradeStatus(infoId, sendView);
										}
									});

									view.findViewById(R.id.share).setOnClickListener(new OnClickListener()
									{
										@Override
										public void onClick(View view)
										{
											// Sharing runs only when the dialog exists and is not
											// already showing. Request types share the load and
											// build year; other types also add the host engine.
											// Both texts include the user's mobile number.
											if (shareDialog != null && !shareDialog.isShowing())
											{
												String strContent = "";
												if (chuzhu_qiuzhu.equals("求购") || chuzhu_qiuzhu.equals("求租"))
												{
													strContent = chuzhu_qiuzhu + canbao + "吨船舶，建造时间" + madeyear
															+ "年。手机：" + user.mobilePhone()
															+ "详情查看船货通。";

												}
												else
												{
													strContent = chuzhu_qiuzhu + canbao + "吨船舶，" + host
															+ "主机，" + madeyear + "年建造。手机："
															+ user.mobilePhone() + "详情查看船货通。";

												}
												shareDialog.setShareParam(BoatBusinessManageActivity.this, "船舶交易信息", strContent);
												shareDialog.show();
											}
										}
									});

									// Already pinned takes precedence: the button is disabled as
									// "已置顶". Otherwise an expired entry is disabled as "置顶(已过期)".
									// In every other case the button stays active and starts the
									// fee query.
									final TextView setTopView = (TextView) view.findViewById(R.id.tv_settop);
									setTopView.setOnClickListener(new OnClickListener()
									{
										@Override
										public void onClick(View arg0)
										{
											requestSetTop(entity.getInfo_ID(), setTopView);
										}
									});
									if (entity.isST_TOP())
									{
										setTopView.setText("已置顶");
										setTopView.setEnabled(false);
									}
									else
									{
										if (entity.isOverDate())
										{
											setTopView.setText("置顶(已过期)");
											setTopView.setEnabled(false);
										}
									}
									// Tapping anywhere else on the row opens the detail screen for
									// this id.
									view.setOnClickListener(new OnClickListener()
									{

										@Override
										public void onClick(View arg0)
										{
											Intent intent = new Intent();
											intent.setClass(BoatBusinessManageActivity.this, BoatBusinessInfoActivity.class);
											intent.putExtra("infoid", infoId);
											startActivity(intent);
										}
									});

									mainList.addView(view);
								}

								// pageNo only advances here, so an empty, non-ok or failed reply
								// leaves the next tap asking for the same page.
								pageNo++;

								loadMoreLayout.setEnabled(true);
								loadMoreText.setText("加载更多");
							}
							else
							{
								// On the first load the bar stays disabled, as onCreate left it,
								// and shows the publish prompt with the arrow. After any tap, it
								// re-enables and a toast says there is no more data.
								if (loadMoreRequested > 0)
								{
									loadMoreLayout.setEnabled(true);
									loadMoreText.setText("加载更多");
									Toast.makeText(BoatBusinessManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
								}
								else
								{
									loadMoreText.setText("没有船舶交易信息，请发布");
									arrowIcon.setVisibility(View.VISIBLE);
								}
							}
						}
						else
						{
							if (loadMoreRequested > 0)
							{
								loadMoreLayout.setEnabled(true);
								loadMoreText.setText("加载更多");
								Toast.makeText(BoatBusinessManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
							}
							else
							{
								loadMoreText.setText("没有船舶交易信息，请发布");
								arrowIcon.setVisibility(View.VISIBLE);
							}
						}
					}
					catch (Exception ex)
					{
						// Any exception thrown while parsing or building rows ends up here; rows
						// appended before the exception stay in the list.
						ex.printStackTrace();

						if (loadMoreRequested > 0)
						{
							loadMoreLayout.setEnabled(true);
							loadMoreText.setText("加载更多");
							Toast.makeText(BoatBusinessManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
						}
						else
						{
							loadMoreText.setText("没有船舶交易信息，请发布");
							arrowIcon.setVisibility(View.VISIBLE);
						}
					}
				}
				else
				{
					// A null body gets the same two-way handling as an empty list.
					if (loadMoreRequested > 0)
					{
						loadMoreLayout.setEnabled(true);
						loadMoreText.setText("加载更多");
						Toast.makeText(BoatBusinessManageActivity.this, "没有更多数据了", Toast.LENGTH_LONG).show();
					}
					else
					{
						loadMoreText.setText("没有船舶交易信息，请发布");
						arrowIcon.setVisibility(View.VISIBLE);
					}
				}
			}
		});
	}

	// / <summary>
	// / 设置信息置顶
	// / </summary>
	private void setInfoTop(final String infoId, final TextView statusView)
	{
		// Called only after the user confirms the fee dialog. Success marks the label as pinned,
		// disables it and shows the server's OkInfo. "E_Info_Exceed_Top_Count" opens a dialog with
		// the server's info text, and any other message shows ErrorInfo.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", user.userToken());
		params.put("infoid", infoId);

		HttpUtils.POSTContext(this, params, ApiEndpoints.stickBoatTradeUrl, true, new HttpCallback()
		{
			@Override
			public void onResponse(String response, int id)
			{
				if (response != null)
				{
					try
					{
						JSONObject obj = JSON.parseObject(response);

						if (obj.getString("message").equals("ok"))
						{
							statusView.setText("已置顶");
							statusView.setEnabled(false);
							Toast.makeText(BoatBusinessManageActivity.this, obj.getString("OkInfo"), Toast.LENGTH_SHORT).show();
						}
						else
						{
							if (obj.getString("message").equalsIgnoreCase("E_Info_Exceed_Top_Count"))
							{
								openDialog(obj.getString("info"));
							}
							else
							{
								Toast.makeText(BoatBusinessManageActivity.this, obj.getString("ErrorInfo"), Toast.LENGTH_SHORT).show();
							}
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						Toast.makeText(BoatBusinessManageActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(BoatBusinessManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
				}
			}

			// A network error leaves the pin label as it was and shows nothing.
			@Override
			public void onError(Call call, Exception e, int id)
			{
			}
		});
	}

	// / <summary>
	// / 删除交易信息
	// / </summary>
	private void deleteTrade(String infoId)
	{
		// The row is already hidden when this runs. The outcome is only reported by toast, and
		// this method does not change the row.
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", user.userToken());
		params.put("infoid", infoId);

		HttpUtils.POSTContext(this, params, ApiEndpoints.deleteBoatTradeUrl, true, new HttpCallback()
		{
			@Override
			public void onResponse(String response, int id)
			{
				if (response != null)
				{
					try
					{
						JSONObject obj = JSON.parseObject(response);

						if (obj.getString("message").equals("ok"))
						{
							Toast.makeText(BoatBusinessManageActivity.this, obj.getString("OkInfo"), Toast.LENGTH_SHORT).show();
						}
						else
						{
							Toast.makeText(BoatBusinessManageActivity.this, obj.getString("ErrorInfo"), Toast.LENGTH_SHORT).show();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						Toast.makeText(BoatBusinessManageActivity.this, "数据解析失败", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(BoatBusinessManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Call call, Exception e, int id)
			{
				Toast.makeText(BoatBusinessManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
			}
		});
	}

	/**
	 * Sends tradeok 0 when the label currently reads "已交易" and 1 otherwise. On "ok" the label
	 * flips between "已交易" and "未交易"; other messages show the server's info text. Network errors
	 * leave the label unchanged.
	 */
	private void toggleTradeStatus(final String tradeid, final TextView statusView)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", user.userToken());
		params.put("cbjyid", tradeid);

		if (statusView.getText().toString().equalsIgnoreCase("已交易"))
		{
			params.put("tradeok", String.valueOf(0));
		}
		else
		{
			params.put("tradeok", String.valueOf(1));
		}
		HttpUtils.POSTContext(this, params, ApiEndpoints.boatTradeSetDealUrl, true, new HttpCallback()
		{
			@Override
			public void onResponse(String response, int id)
			{
				if (response != null)
				{
					try
					{
						JSONObject obj = JSON.parseObject(response);
						if (obj.getString("message").equals("ok"))
						{
							if (statusView.getText().toString().equalsIgnoreCase("已交易"))
							{
								statusView.setText("未交易");
							}
							else
							{
								statusView.setText("已交易");
							}
						}
						else
						{
							Toast.makeText(BoatBusinessManageActivity.this, obj.getString("info"), Toast.LENGTH_SHORT).show();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						Toast.makeText(BoatBusinessManageActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(BoatBusinessManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Call call, Exception e, int id)
			{
			}
		});
	}

	/**
	 * The fee query sends only the token, not the info id. "ok" passes the result text to the
	 * confirmation dialog; "E_LACK_MONEY" opens the inherited payment dialog with the result; the
	 * exceed-count code opens a dialog; the three listed codes toast the info text. Any other
	 * message does nothing.
	 */
	private void requestSetTop(final String infoId, final TextView setTopView)
	{
		Map<String, String> params = new HashMap<String, String>();
		params.put("token", user.userToken());

		HttpUtils.POSTContext(this, params, ApiEndpoints.findBoatTradeTopExpensesUrl, true, new HttpCallback()
		{
			@Override
			public void onResponse(String response, int id)
			{
				if (response != null)
				{
					try
					{
						JSONObject obj = JSON.parseObject(response);

						if (obj.getString("message").equalsIgnoreCase("ok"))
						{
							showSetTopDialog(infoId, obj.getString("result"), setTopView);
						}
						else if (obj.getString("message").equalsIgnoreCase("E_LACK_MONEY"))
						{
							openpayDialog(BoatBusinessManageActivity.this, obj.getString("result"), true);
						}
						else if (obj.getString("message").equalsIgnoreCase("E_BoatTrade_Exceed_Top_Count"))
						{
							openDialog(obj.getString("info"));
						}
						else if (obj.getString("message").equalsIgnoreCase("E_BoatTrade_1") || obj.getString("message").equalsIgnoreCase("E_Tips_Not_NULL") || obj.getString("message").equalsIgnoreCase("E_Tips_No_Record"))
						{
							Toast.makeText(BoatBusinessManageActivity.this, obj.getString("info"), Toast.LENGTH_SHORT).show();
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
						Toast.makeText(BoatBusinessManageActivity.this, "请求失败请重试(解析失敗)", Toast.LENGTH_LONG).show();
					}
				}
				else
				{
					Toast.makeText(BoatBusinessManageActivity.this, "请求失败请重试", Toast.LENGTH_LONG).show();
				}
			}

			@Override
			public void onError(Call call, Exception e, int id)
			{
			}
		});
	}

	// / <summary>
	// / 信息置顶对话框
	// / </summary>
	protected void showSetTopDialog(final String infoId, final String content, final TextView statusView)
	{
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		// Only the positive button sends the pin request; cancelling or dismissing sends nothing.
		builder.title("温馨提示").content(content).positiveText("置顶").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback()
		{
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
			{
				setInfoTop(infoId, statusView);
			}
		});
		builder.show();
	}

	// / <summary>
	// / 删除确认提示框
	// / </summary>
	public boolean del_alert(final View view, final String tradeid)
	{
		MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
		// The row is hidden as soon as the user confirms, before the server answers.
		builder.title("温馨提示").content("确认删除吗？").positiveText("确认").negativeText("取消").onPositive(new MaterialDialog.SingleButtonCallback()
		{
			@Override
			public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which)
			{
				view.setVisibility(View.GONE);
				deleteTrade(tradeid);
			}
		});
		builder.show();
		// Always returns false; the deletion itself happens later, in the positive-button
		// callback.
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.boatbusiness_manageactivity);
		mainList = (LinearLayout) findViewById(R.id.main_list);

		headView = (HeadView) findViewById(R.id.head_view);
		// The header's right button and the new_home_business view both open the publish screen.
		headView.setOnRightClickListener(new HeadView.OnRightClickListener()
		{
			@Override
			public void onRightClickListener(View view)
			{
				Intent intent = new Intent();// 创建Intent对象
				intent.setClass(BoatBusinessManageActivity.this, BoatBusinessPublishActivity.class);
				startActivity(intent);// 启动其他Activity对象
			}
		});

		findViewById(R.id.new_home_business).setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				Intent intent = new Intent();// 创建Intent对象
				intent.setClass(BoatBusinessManageActivity.this, BoatBusinessPublishActivity.class);
				startActivity(intent);// 启动其他Activity对象
			}
		});

		shareDialog = new WechatShareDialog(this);

		inflater = BoatBusinessManageActivity.this.getLayoutInflater();
		loadMoreText = (TextView) findViewById(R.id.loadMoreBtn);
		arrowIcon = (ImageView) findViewById(R.id.icon_arrow);
		loadMoreLayout = (LinearLayout) findViewById(R.id.loadingmore);
		// Disabled until the first reply re-enables it, so the bar cannot start a second request
		// while the first page loads.
		loadMoreLayout.setEnabled(false);
		loadMoreLayout.setOnClickListener(new OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// Set before loadTradeList so that this request's callback treats an empty reply
				// as the end of the data.
				loadMoreRequested = 1;

				loadMoreLayout.setEnabled(false);
				loadMoreText.setText("加载中...稍后");

				loadTradeList();
			}
		});

		// Runs last because the load callback uses inflater, loadMoreLayout, loadMoreText and
		// arrowIcon, which must already be bound.
		checkLoginThenLoad();

	}

	/**
	 * These lifecycle overrides only delegate to the base activity.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		// Back finishes the activity and then still passes the key to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
	}

	@Override
	protected void onRestart()
	{
		super.onRestart();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
	}

	@Override
	protected void onStop()
	{
		super.onStop();
	}
}
