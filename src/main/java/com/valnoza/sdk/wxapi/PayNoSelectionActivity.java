/*
 * Hosts the payment screens of the SDK, choosing which fragment to show from the launching intent.
 * Layout, widgets and drawables come from a separate resource APK through ReflectResource, so
 * buildComponents must run before initComponents, which relies on pd, conn and the header views.
 * initComponents reads ACTION_FLAG and VERIFI and calls changeFrament, which records the current
 * flag and shows the right header button only on payment screens. That button opens an agreement
 * dialog set up with the current screen's paychannel. For game cards, a worker thread fetches the
 * card list and posts the result back to the main thread.
 */
package com.valnoza.sdk.wxapi;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.valnoza.sdk.AliF;
import com.valnoza.sdk.JhpF;
import com.valnoza.sdk.PayResultF;
import com.valnoza.sdk.PaymentF;
import com.valnoza.sdk.PlayCardF;
import com.valnoza.sdk.RechargeF;
import com.valnoza.sdk.WebDialogF;
import com.valnoza.sdk.WxF;
import com.valnoza.sdk.core.GetOtherApkRes;
import com.valnoza.sdk.core.ReflectResource;
import com.valnoza.sdk.entities.Netable;
import com.valnoza.sdk.net.NetConnection;
import com.valnoza.sdk.util.DataManager;
import com.valnoza.sdk.util.T;
import com.valnoza.sdk.util.encode.CryptTool;

import java.util.ArrayList;

public class PayNoSelectionActivity extends FragmentActivity {
	private ReflectResource resR;
	private ProgressDialog pd;
	public static final String ACTION_FLAG = "action_flag";
	public static final String VERIFI = "verifi";
	public static final String GAME_CARD_TYPE = "game_card_type";
	public static final String PHONE_CARD_MONEY = "phone_card_money";
	public static final String ORDER_ID = "order_id";
	public final static String PRODUCT_NAME = "product_name";
	public final static String PAY_MONEY = "pay_money";
	public static final String WX_MSG = "wx_msg";
	public static final String ALI_MSG = "ali_msg";
	
	private Button zsht_head_right;// 头部右侧
	private ImageButton zsht_head_back;// 头部左侧
	private ImageView title;// 头部中间部分的标题
	
	private int actionFlag;// 即将进入界面索引
	/**
	 * Parallel to typeResult: entry i holds the face values for game name i.
	 */
	private ArrayList<ArrayList<String>> numberResult = new ArrayList<ArrayList<String>>();// 发送给游戏充值界面用于加载游戏面值
	private ArrayList<String> typeResult = new ArrayList<String>();// 发送给游戏充值界面用于加载游戏名字
	private Netable verifi;// 每次校验之后的
	private NetConnection conn;
	private LinearLayout body;
	private WebDialogF agree = new WebDialogF();// 同意协议

	public static final int Flag_home = 0;// 默认为进入主页
	public static final int Flag_bank = 1;// 银行卡快捷支付
	public static final int Flag_credit = 2;// 信用卡快捷支付
	public static final int Flag_play = 3;// 游戏充值
	public static final int Flag_phone = 4;// 手机充值
	public static final int Flag_wx = 5;// 微信支付
	public static final int Flag_ali = 6;// 支付宝支付
	public static final int Flag_jhp = 7;// 微信和支付宝
	public static final int Flag_success = 8;// 成功
	
	
	public static final int Flag_bankpay = 11;// 银行卡支付
	public static final int Flag_creditpay = 22;// 信用卡支付

	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Requesting no title must happen before setContentView adds content.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// resR must exist before any layout or widget lookup, since all of them go through it.
		Resources res = GetOtherApkRes.getResources(this, DataManager.ResAPK);
		resR = new ReflectResource(res, "com.valnoza.libs");
		View view = resR.getResApkLayoutView(this,"activity_pay_no_selection");
		super.onCreate(savedInstanceState);
		setContentView(view);
		buildComponents(view);
		initComponents();
		bindListeners();
	}

	private void bindListeners() {
		zsht_head_back.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();

			}
		});

		zsht_head_right.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Flags without a case, such as home and success, skip setData; changeFrament
				// keeps the button invisible on those screens.
				switch (actionFlag) {
				case Flag_bank :
				case Flag_credit :
					// 设置支付协议的Netable和paychannel的值
					agree.setData(verifi, PaymentF.paychannel, "2");
					break;
				case Flag_play :
					agree.setData(verifi, PlayCardF.paychannel, "2");
					break;
				case Flag_phone :
					agree.setData(verifi, RechargeF.paychannel, "2");
					break;
				case Flag_wx :
					agree.setData(verifi, WxF.paychannel, "2");
					break;
				case Flag_ali :
					agree.setData(verifi, AliF.paychannel, "2");
					break;
				case Flag_jhp :
					agree.setData(verifi, JhpF.paychannel, "2");
					break;
				}
				agree.setStyle(DialogFragment.STYLE_NO_TITLE, 0);
				agree.show(getSupportFragmentManager(), "help");

			}
		});

	}

	private void initComponents() {
		Bundle mBundle = getIntent().getExtras();
		// The intent must carry extras; if the key is absent, getInt returns 0 (Flag_home), which
		// matches no branch and leaves body empty.
		actionFlag = mBundle.getInt(ACTION_FLAG);
		verifi = (Netable) mBundle.getSerializable(VERIFI);
		if (actionFlag == Flag_success) {
			changeFrament(Flag_success,
					new PayResultF(mBundle.getString(PRODUCT_NAME), mBundle.getString(PAY_MONEY)));
		} else if (actionFlag == Flag_credit) {
			changeFrament(Flag_credit, new PaymentF(verifi, mBundle.getString(ORDER_ID)));
		} else if (actionFlag == Flag_bank) {
			changeFrament(Flag_bank, new PaymentF(verifi, mBundle.getString(ORDER_ID)));
		} else if (actionFlag == Flag_phone) {
			changeFrament(Flag_phone, new RechargeF(mBundle.getStringArray(PHONE_CARD_MONEY), verifi));
		} else if (actionFlag == Flag_play) {
			// pd is not cancelable, so the user waits until the posted runnable cancels it.
			pd.show();
			new Thread() {
				@Override
				public void run() {
					// The string signed is "merid=<merid>&paymoney=<paymoney>" with md5key
					// appended directly; if the digest throws, mac keeps this concatenated string.
					String mac = "merid=" + verifi.getMerinfo().getMerid() + "&paymoney=" + verifi.getPaymoney()
							+ verifi.getMd5key();
					try {
						mac = CryptTool.md5Digest(mac);
					} catch (Exception e) {
						e.printStackTrace();
					}
					final Netable netableResult = conn.playNumber(verifi, mac);
					if (netableResult != null && netableResult.getGamecardtype() != null) {
						String tmpName = "";
						// Only consecutive entries with the same stockname are merged. Example:
						// names A,A,B with values 10,20,50 give typeResult [A,B] and numberResult
						// [[10,20],[50]], while A,B,A gives three groups.
						for (int i = 0; i < netableResult.getGamecardtype().length; i++) {
							String stockname = netableResult.getGamecardtype()[i].getStockname();
							if (stockname.equals(tmpName)) {
								numberResult.get(numberResult.size() - 1)
										.add("" + netableResult.getGamecardtype()[i].getQuotavalue());
							} else {
								tmpName = stockname;
								typeResult.add(tmpName);
								numberResult.add(new ArrayList<String>());
								numberResult.get(numberResult.size() - 1)
										.add("" + netableResult.getGamecardtype()[i].getQuotavalue());
							}
						}
					}
					// Dismissing the dialog and swapping fragments touch the UI, so they are
					// posted to the main thread.
					mHandler.post(new Runnable() {
						@Override
						public void run() {
							pd.cancel();
							if (netableResult != null) {
								// A "0000" code with at least one group shows PlayCardF. Otherwise
								// the user sees the "amount too large for this payment method"
								// message or the server message. A null result shows the "poor
								// network" message.
								if ("0000".equals(netableResult.getCode())) {
									if (typeResult.size() > 0 && numberResult.size() > 0) {
										changeFrament(Flag_play,
												new PlayCardF(netableResult.getGamecardtype(), verifi, typeResult,
														numberResult));
									} else {
										T.show(getApplicationContext(), "金额太大,不适合此类支付方式", Toast.LENGTH_LONG);
									}
								} else {
									T.show(getApplicationContext(), netableResult.getMessage(), Toast.LENGTH_LONG);
								}
							} else {
								T.show(getApplicationContext(), "网络不给力", Toast.LENGTH_LONG);
							}
						}
					});
				};
			}.start();
		} else if (actionFlag == Flag_jhp) {
			changeFrament(Flag_jhp, new JhpF(verifi,mBundle.getString(ALI_MSG),mBundle.getString(WX_MSG)));
		}

	}

	@SuppressWarnings("deprecation")
	private void buildComponents(View view) {
		//第一次赋值前先获取编译后的获取以下控件的对象
		body=(LinearLayout) resR.getResApkWidgetView(view,"body");
		zsht_head_right = (Button) resR.getResApkWidgetView(view, "zsht_head_right");
		zsht_head_back = (ImageButton) resR.getResApkWidgetView(view, "zsht_head_back");
		title = (ImageView) resR.getResApkWidgetView(view, "title");
		// 第二次赋值，给一些控件赋上图片或者背景，去掉这个就不会有图片
		zsht_head_back.setImageDrawable(resR.getResApkDrawable("zsht_btn_title_back_normal"));
		title.setImageDrawable(resR.getResApkDrawable("zsht_title_text"));
		// A StateListDrawable uses the first state set that matches, so unpressed shows back_nomal
		// and pressed shows the press image.
		StateListDrawable drawable = new StateListDrawable();
		drawable.addState(new int[] { -android.R.attr.state_pressed },
				resR.getResApkDrawable("back_nomal"));
		drawable.addState(new int[] { android.R.attr.state_pressed },
				resR.getResApkDrawable("zsht_btn_title_back_press"));
		// A second, identical drawable is built so each button holds its own instance and its own
		// pressed state.
		StateListDrawable drawback = new StateListDrawable();
		drawback.addState(new int[] { -android.R.attr.state_pressed },
				resR.getResApkDrawable("back_nomal"));
		drawback.addState(new int[] { android.R.attr.state_pressed },
				resR.getResApkDrawable("zsht_btn_title_back_press"));
		zsht_head_back.setBackgroundDrawable(drawback);
		zsht_head_right.setBackgroundDrawable(drawable);
		conn = new NetConnection(PayNoSelectionActivity.this, 10000, 10000);
		pd = new ProgressDialog(this);
		pd.setTitle("");
		pd.setMessage("加载中,请稍候");
		pd.setCancelable(false);
		pd.setCanceledOnTouchOutside(false);
	}

	/**
	 * 简化的activity替换内容的方法
	 * @param actionFlag 即将进入界面的index，为了确定是否显示右侧帮助图片
	 * @param f 即将进入界面的fragment
	 */
	public void changeFrament(int actionFlag, Fragment f) {
		// Storing the flag here keeps the right button's dialog setup in step with the fragment
		// actually shown.
		this.actionFlag = actionFlag;
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction transaction = fm.beginTransaction();
		transaction.replace(resR.getResApkWidgetViewID("body"), f);
		// The state-loss variant lets this run from the posted network callback even after the
		// activity's state has been saved.
		transaction.commitAllowingStateLoss();
		if (actionFlag == Flag_credit || actionFlag == Flag_bank || actionFlag == Flag_phone || actionFlag == Flag_play
				|| actionFlag == Flag_wx || actionFlag == Flag_ali || actionFlag == Flag_jhp) {
			zsht_head_right.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE rather than GONE keeps the header layout from shifting between screens.
			zsht_head_right.setVisibility(View.INVISIBLE);
		}
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}
}
