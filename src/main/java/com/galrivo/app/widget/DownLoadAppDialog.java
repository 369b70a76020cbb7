/*
 * Lists apps from the application's share-app list, lets the user check one and opens the market
 * details page for that package. The item click handler keeps at most one bean checked, and
 * button2 acts on that bean. button1 dismisses and forwards the click to the comebackener. ivClose
 * only dismisses. The list is filled at the end of onCreate, after the handlers that read it are
 * attached but before any click can reach them.
 */
package com.galrivo.app.widget;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.ShareAppAdapter;
import com.galrivo.app.bean.ShareAppBean;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DownLoadAppDialog extends Dialog{
	RecyclerView recyclerView;
	Button button1;
	Button button2;
	ImageView ivClose;
	private Context mContext;
	private comebackener mComeback;
	private List<ShareAppBean> list = new ArrayList<>();

	private ShareAppAdapter shareAppAdapter;

	public DownLoadAppDialog(Context context,comebackener comeback) {
		super(context, R.style.MyDialogStyle);
		mContext = context;
		mComeback = comeback;
		// The persisted counter rises on each construction, even if the dialog is never shown.
		SPUtil.getInstance().setInt("not_intall_appp_dialog_count",SPUtil.getInstance().getInt("not_intall_appp_dialog_count")+1);
	}

	public interface comebackener{
		public void comebacklistener(View view);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_download_app);
		ButterKnife.bind(this);
		setCanceledOnTouchOutside(false);
		findViewById(R.id.button2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Takes the first checked bean. The item handler keeps at most one checked, so
				// this is the user's pick or null.
				ShareAppBean mBean = null;
				for (ShareAppBean shareAppBean :list){
					if (shareAppBean.isChecked()){
						mBean = shareAppBean;
						break;
					}
				}

				if (mBean != null){
					Uri uri = Uri.parse("market://details?id=" + mBean.getPackageName());
					Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
					try {
						mContext.startActivity(goToMarket);
						MyApplication.getInstance().setClickInstallApp(true);
					} catch (ActivityNotFoundException e1) {
						e1.printStackTrace();
					}
				dismiss();
				} else {
					ToastUtils.showShort("请选择");
				}

			}
		});

		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (mComeback != null){
					mComeback.comebacklistener(v);
				}

			}
		});
		ivClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});

		recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
		shareAppAdapter = new ShareAppAdapter();
		recyclerView.setAdapter(shareAppAdapter);
		shareAppAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position, Object data) {
				for (ShareAppBean bean :list){
					bean.setChecked(false);
				}
				list.get(position).setChecked(true);
				shareAppAdapter.notifyDataSetChanged();
			}
		});

		// Clears the list in place rather than replacing it, so the adapter and both click
		// handlers keep sharing one instance.
		list.removeAll(list);
		list.addAll(MyApplication.getInstance().getShareAppList());
		shareAppAdapter.setData(list);
	}

}
