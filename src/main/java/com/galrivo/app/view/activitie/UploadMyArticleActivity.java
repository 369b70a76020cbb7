/*
 * Lets the user paste an article link and submit it for upload. onViewClicked checks the text,
 * fetches the page on a worker thread with Jsoup, and reads the title from the first
 * h2.rich_media_title element. It then hands the link and title to UploadArticlePresenter on the
 * UI thread. Results return through IUploadArticleView: uploadSucc shows the message and sets
 * RESULT_OK without closing the screen, requestFailture shows the error, and accountError jumps to
 * WeChatLoginActivity.
 */
package com.galrivo.app.view.activitie;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.bean.UploadArticleBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.UploadArticlePresenter;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IUploadArticleView;

import java.io.IOException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

public class UploadMyArticleActivity extends BaseActivity implements IUploadArticleView {

    Toolbar toolbar;
    EditText contentEt;
    TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_my_article);
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new UploadArticlePresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "自己导入", true);
        // The daily limit comes from the intent_date_key extra; if the extra is absent, the tip
        // reads a limit of 0.
        tvTip.setText("3、每天最多上传"+getIntent().getIntExtra("intent_date_key", 0)+"篇。");
    }

    @Override
    public void bindEvent() {

    }

    @Override
    public void uploadSucc(String msg) {
        ToastUtils.showShort(msg);
        setResult(RESULT_OK);
    }

    @Override
    public void articleListSucc(UploadArticleBean bean) {

    }

    @Override
    public void requestFailture(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void noNet() {

    }

    @Override
    public void accountError() {
        PageJumpPresenter.junmp(mContext, WeChatLoginActivity.class, true);
    }

    @Override
    public void noData() {

    }

    public void onViewClicked() {
        // Empty input is ignored silently; text without the expected article-link prefix only
        // produces a toast.
        if (!TextUtils.isEmpty(contentEt.getText().toString())) {
            if (contentEt.getText().toString().contains("https://mp.weixin.qq.com/s?src")) {
                // The fetch runs on a new thread because Android rejects network I/O on the main
                // thread. The presenter call and the failure toast are posted back with
                // runOnUiThread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Document doc;
                        try {
                            doc = Jsoup.connect(contentEt.getText().toString()).get();
                            Element h2 = doc.select("h2.rich_media_title").first();
                            // A page without the title element ends the attempt with no toast and
                            // no upload.
                            if (h2 == null) {
                                return;
                            }
                            LogUtil.log("h2:" + h2.text());
                            final String title = h2.text();
                            if (!TextUtils.isEmpty(title)) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ((UploadArticlePresenter) mPresenter).uploadAticle(contentEt.getText().toString(), title);
                                    }
                                });
                            }


                        } catch (IOException | IllegalArgumentException e) {
                            // Jsoup reports network failures as IOException and a malformed URL as
                            // IllegalArgumentException, and both end in the same failure toast.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showShort("文章获取失败，请检查链接或网络");
                                }
                            });
                        }
                    }
                }).start();
            } else {
                ToastUtils.showShort("当前只支持导入微信的文章");
            }
        }
    }
}
