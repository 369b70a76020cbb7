package com.galrivo.app.view.activitie;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.util.ToolBarUtils;

public class CommentCourseActivity extends BaseActivity {

    Toolbar toolbar;
    TextView tvGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acitivity_comment_course);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "应用好评教程", true);
    }

    @Override
    public void bindEvent() {

    }


    public void onViewClicked() {
        try {
            // ACTION_MAIN with CATEGORY_APP_MARKET opens a store's main page.
            // FLAG_ACTIVITY_NEW_TASK starts the store in its own task.
            Intent startintent = new Intent(Intent.ACTION_MAIN);
            startintent.addCategory(Intent.CATEGORY_APP_MARKET);
            startintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(startintent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Uri uri = Uri.parse("market://details?id=" + MyApplication.getInstance().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(goToMarket);
            } catch (ActivityNotFoundException e1) {
                e1.printStackTrace();
            }
        }
    }
}
