/*
 * Shows a centered banner of activity entries at 90% screen width and routes each tapped entry by
 * its type value. Values 1 to 5 switch a MainActivity tab and dismiss; any other value opens a web
 * page with the user id attached. While created, the dialog dismisses itself on a go_to_invite
 * broadcast. The receiver is registered in onCreate and unregistered in onStop, so the two must
 * stay paired. The context must be a MainActivity for the tab cases.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.ActivityBean;
import com.galrivo.app.util.RandomUtils;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.activitie.ActivityWebActivity;
import com.galrivo.app.view.activitie.MainActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class HomePageDialog extends Dialog {

	ImageView cancleIv;
	BannerView mBanner;
	private InviteBroadCastReceiver mReceiver;

	List<ActivityBean> dataList = new ArrayList<>();

	public void setListener(OnClickListener listener) {
		this.listener = listener;
	}

	private OnClickListener listener;
	private Context mContext;
	
	/**
	 * dataList holds the caller's list reference, so banner positions index the same entries the
	 * caller passed.
	 */
	public HomePageDialog(Context context, List<ActivityBean> list) {
		super(context, R.style.MyDialogStyle);
		mContext = context;
		this.dataList = list;
	}
	
	public interface OnClickListener{
		public void doCancel();
	}


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.homepage_dialog_item);
		ButterKnife.bind(this);
		initView();
		registReciver();
	}

	private void initView() {
		setCanceledOnTouchOutside(false);
		mBanner.setList(dataList);
		mBanner.setOnBannerItemClickListener(new BannerView.OnBannerItemClickListener() {
			@Override
			public void onClick(int position) {
				// A null or empty type value does nothing and leaves the dialog open.
				if (!TextUtils.isEmpty(dataList.get(position).getTypeValue())){
					// Type values map to tab indices out of order: 1 to 0, 2 to 2, 3 to 1, 4 to 3
					// and 5 to 4. Each logs an analytics event with its label before dismissing.
					if ("1".equals(dataList.get(position).getTypeValue())){
						((MainActivity)mContext).checkFragment(0);
						MobclickAgent.onEvent(mContext, "Home_activity", "首页");
						dismiss();
					}else if ("2".equals(dataList.get(position).getTypeValue())){
						((MainActivity)mContext).checkFragment(2);
						MobclickAgent.onEvent(mContext, "Home_activity", "邀请");
						dismiss();
					}else if ("3".equals(dataList.get(position).getTypeValue())){
						((MainActivity)mContext).checkFragment(1);
						MobclickAgent.onEvent(mContext, "Home_activity", "视频");
						dismiss();
					}else if ("4".equals(dataList.get(position).getTypeValue())){
						((MainActivity)mContext).checkFragment(3);
						MobclickAgent.onEvent(mContext, "Home_activity", "我的");
						dismiss();
					}else if ("5".equals(dataList.get(position).getTypeValue())){
						// Type 5 does nothing in examine mode, or when the stored
						// IndexArticleShareUrl is empty or equals that fixed string. Otherwise it
						// opens tab 4.
						if(MyApplication.getInstance().isExamine() || TextUtils.isEmpty(SPUtil.getInstance().getString("IndexArticleShareUrl")) || SPUtil.getInstance().getString("IndexArticleShareUrl").equals("huodongjieshu")){

						}else {
							((MainActivity)mContext).checkFragment(4);
							MobclickAgent.onEvent(mContext, "Home_activity", "活动");
							dismiss();
						}
					}else {
						Intent intent = new Intent(mContext, ActivityWebActivity.class);
						String id = SPUtil.getInstance().getPassId("user_id", "");
						// Without a stored user id, no page opens and no event is logged.
						if (TextUtils.isEmpty(id)){
							return;
						}
						Log.e("rao","id:"+id);
						StringBuilder url = new StringBuilder(dataList.get(position).getTypeValue());
						// The id must be a decimal int, or parseInt throws. For example, id 255
						// becomes "ff", placed between two RandomUtils.getRandom(2) values after
						// "?userID=", or after "&userID=" when the URL already has a query.
						String twoId = Integer.toHexString(Integer.parseInt(id));
						url.append(url.indexOf("?") >= 0 ? "&userID=" : "?userID=").append(RandomUtils.getRandom(2)).append(twoId).append(RandomUtils.getRandom(2));
						intent.putExtra("url", url.toString());
						intent.putExtra("title", dataList.get(position).getTitle());
						Log.e("rao","url:"+url.toString());
						mContext.startActivity(intent);
						// Unlike the tab cases, this branch leaves the dialog showing.
						MobclickAgent.onEvent(mContext, "Home_activity", "活动网页");
					}
				}

			}
		});

		cancleIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		Window dialogWindow = getWindow();  
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = mContext.getResources().getDisplayMetrics();
        lp.width = (int)(d.widthPixels * 0.9); 
        dialogWindow.setAttributes(lp);
		dialogWindow.setGravity(Gravity.CENTER);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// The receiver is registered on mContext, not the dialog, so it is removed here. onStop
		// also notifies the listener through doCancel.
		mContext.unregisterReceiver(mReceiver);
		if (listener != null  ){
			listener.doCancel();
		}

	}
	private void registReciver() {
		mReceiver = new InviteBroadCastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("go_to_invite");
		mContext.registerReceiver(mReceiver, filter);
	}

	private class InviteBroadCastReceiver extends BroadcastReceiver{

		@Override
		public void onReceive(Context context, Intent intent) {
			// The filter holds only this action, so every broadcast delivered here matches.
			if(intent.getAction().equals("go_to_invite")){
				dismiss();
			}
		}
		
	}

}
