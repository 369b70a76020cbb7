/*
 * Runs the feedback screen: the user picks a feedback type from a four-column grid, writes text,
 * attaches up to three photos and submits, while a list of common questions opens their detail
 * pages. FeedbackPresenter does the network work and reports back through the IFeedbackView
 * callbacks. bindEvent asks for the index, feedbackIndexSuccess fills in types and questions,
 * upImgSuccess adds an uploaded photo, and feedbackSuccess clears the text and reloads the index.
 * Photos go from showPoto through onActivityResult, which saves and uploads each picked file, to
 * upImgSuccess, which reads the upImg and imgPath fields that the earlier step left.
 */
package com.galrivo.app.view.activitie;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.adapter.BaseRecyclerAdapter;
import com.galrivo.app.adapter.FeedBackQuestionAdapter;
import com.galrivo.app.adapter.FeedTypeAdapter;
import com.galrivo.app.adapter.FeedbackImgAdapter;
import com.galrivo.app.bean.FeedBackIndexBean;
import com.galrivo.app.bean.FeedBackQuestionBean;
import com.galrivo.app.bean.FeedBackTypeBean;
import com.galrivo.app.bean.FeedbackImgBean;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.FeedbackPresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.util.AppConstants;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IFeedbackView;
import com.galrivo.app.widget.FeedbackImgDialog;
import com.galrivo.app.widget.TakePhotoDialog;
import com.yanzhenjie.album.Album;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class FeedbackActivity extends BaseActivity implements IFeedbackView, View.OnClickListener {
    Toolbar toolbar;
    EditText contentEt;
    Button okBtn;
    RecyclerView recyclerView;
    RecyclerView rvImg;
    ListView lvQuestion;
    FeedTypeAdapter feedTypeAdapter;
    FeedBackQuestionAdapter feedBackQuestionAdapter;
    FeedbackImgAdapter feedbackImgAdapter;
    /**
     * upImg and imgPath hold the image most recently saved in onActivityResult. upImgSuccess
     * copies them into the new list entry, so they describe whichever file was last handed to the
     * presenter.
     */
    Bitmap upImg;
    String imgPath;
    /**
     * Time of the last accepted click in onClick, used for the 3-second guard.
     */
    private long mLastTime = 0;
    /**
     * Shared by reference with FeedBackQuestionAdapter and the item click handler, so it is
     * refilled in place and never replaced.
     */
    private List<FeedBackQuestionBean> questionList = new ArrayList<FeedBackQuestionBean>();
    /**
     * Type sent with the feedback. It is set to the first type when the index arrives, and
     * replaced when the user taps another type.
     */
    private int typeId;
    /**
     * Backs the photo grid. The entry whose isAdd() is true is the add tile; it starts as the only
     * entry and stays last until three photos are present.
     */
    private List<FeedbackImgBean> imgList = new ArrayList<FeedbackImgBean>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        // Fills the widget fields through FeedbackActivity$$ViewBinder; until this runs those
        // fields are null.
        ButterKnife.bind(this);
    }

    @Override
    public BasePresenter getPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    public void initView() {
        ToolBarUtils.showToolbar(this, toolbar, "意见反馈", true);
        okBtn.setOnClickListener(this);

        //类型
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);
        feedTypeAdapter = new FeedTypeAdapter(0);
        recyclerView.setAdapter(feedTypeAdapter);
        feedTypeAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FeedBackTypeBean>() {
            @Override
            public void onItemClick(int position, FeedBackTypeBean goods) {
                typeId = goods.getId();
                // Passes the tapped position to the adapter and redraws it so the grid reflects
                // the chosen type.
                feedTypeAdapter.SetPosition(position);
                feedTypeAdapter.notifyDataSetChanged();
            }
        });

        //常见问题
        feedBackQuestionAdapter = new FeedBackQuestionAdapter(this, questionList);
        lvQuestion.setAdapter(feedBackQuestionAdapter);
        feedBackQuestionAdapter.notifyDataSetChanged();
        lvQuestion.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Bundle bundle = new Bundle();
                // Index i addresses questionList directly because the adapter displays that same
                // list.
                bundle.putInt("id", questionList.get(i).getId());
                PageJumpPresenter.junmp(FeedbackActivity.this, FeedBackDetailAcitivity.class, bundle, false);
            }
        });

        //添加图片
        GridLayoutManager imgGridLayoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        rvImg.setLayoutManager(imgGridLayoutManager);
        feedbackImgAdapter = new FeedbackImgAdapter();
        rvImg.setAdapter(feedbackImgAdapter);
        feedbackImgAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<FeedbackImgBean>() {
            @Override
            public void onItemClick(int position, FeedbackImgBean goods) {
                if (goods.isAdd()) {
                    //添加照片
                    showPoto();
                } else {
                    Bundle bundle = new Bundle();
                    // Collects the paths of real photos only, leaving out the add tile. The add
                    // tile always sits after every photo, so a photo's grid position equals its
                    // index in imgs, which is the index the dialog receives.
                    ArrayList<String> imgs = new ArrayList<String>();
                    for (FeedbackImgBean bean : imgList) {
                        if (!bean.isAdd()) {
                            imgs.add(bean.getImgPath());
                        }
                    }
                    new FeedbackImgDialog(FeedbackActivity.this, imgs, position).show();
                }
            }
        });

        // Seeds the grid with the add tile so there is something to tap before any photo exists.
        FeedbackImgBean bean = new FeedbackImgBean();
        bean.setAdd(true);
        imgList.add(bean);
        feedbackImgAdapter.setData(imgList);
    }

    @Override
    public void bindEvent() {
        ((FeedbackPresenter) mPresenter).feedbackIndex();
    }

    @Override
    public void onClick(View view) {
        // Clicks within 3000 ms of the previous accepted click are dropped. The time is recorded
        // before the content check, so even a click rejected for empty text starts a new window.
        if ((System.currentTimeMillis() - mLastTime) < 3000) {
            return;
        }
        mLastTime = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.ok_btn: {
                try {
                    String content = contentEt.getText().toString();
                    if (TextUtils.isEmpty(content)) {
                        return;
                    }
                    // Every Java platform must support UTF-8, so the catch below is not expected
                    // to run.
                    content = URLEncoder.encode(content, "UTF-8");

                    StringBuilder imgStr = new StringBuilder();
                    // Joins the upload URLs of the photos with commas, skipping the add tile. For
                    // example, photos uploaded as u1 then u2 sit as [u2, u1, add] and give
                    // "u2,u1"; with no photos the string is empty.
                    for (FeedbackImgBean bean : imgList) {
                        if (!bean.isAdd()) {
                            if (TextUtils.isEmpty(imgStr.toString())) {
                                imgStr.append(bean.getImgUrl());
                            } else {
                                imgStr.append(",");
                                imgStr.append(bean.getImgUrl());
                            }
                        }
                    }
                    ((FeedbackPresenter) mPresenter).doFeedback(content, imgStr.toString(), typeId);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    @Override
    public void feedbackSuccess(String bean) {
        ToastUtils.showShort("反馈成功");
        // Only the text box is reset; typeId and the attached photos keep their values.
        contentEt.setText("");
        if (mPresenter != null) {
            ((FeedbackPresenter) mPresenter).feedbackIndex();
        }
    }

    @Override
    public void feedbackIndexSuccess(FeedBackIndexBean bean) {
        feedTypeAdapter.addDatas(bean.getTypes());
        // Defaults typeId to the first returned type, so a submission without a tap still carries
        // a type.
        typeId = bean.getTypes().get(0).getId();

        // Cleared first, so a repeated index request, such as the one after a successful
        // submission, replaces the questions instead of appending them.
        questionList.clear();
        if (bean.getDetails() != null && bean.getDetails().size() > 0) {
            questionList.addAll(bean.getDetails());
            LogUtil.log("size:" + questionList.size());
        }
        feedBackQuestionAdapter.notifyDataSetChanged();
    }

    @Override
    public void upImgSuccess(String imagePath) {
        FeedbackImgBean bean = new FeedbackImgBean();
        bean.setImgUrl(imagePath);
        bean.setImg(upImg);
        bean.setImgPath(imgPath);
        // New photos go to the front, which keeps the add tile last.
        imgList.add(0, bean);

        // Caps the grid at three photos. Trace: [add] becomes [p1, add], then [p2, p1, add], then
        // [p3, p2, p1, add] at size 4. The last entry, the add tile, is then removed, so the grid
        // offers no way to add more.
        if (imgList.size() >= 4) {
            imgList.remove(imgList.size() - 1);
        }

        feedbackImgAdapter.setData(imgList);
    }

    @Override
    public void requestFailture(String message) {
        ToastUtils.showShort(message);
    }

    @Override
    public void noNet() {
        ToastUtils.showShort("请检查网络连接状态");
    }

    @Override
    public void accountError() {
        //账号有误，要登录
        PageJumpPresenter.junmp(this, WeChatLoginActivity.class, false);
    }

    @Override
    public void noData() {

    }

    //相册、拍照
    private void showPoto() {
        // Offers camera or album. Each choice starts Album with the request code that
        // onActivityResult switches on (1001 for camera, 1002 for album), then closes the dialog.
        final TakePhotoDialog photoDialog = new TakePhotoDialog(FeedbackActivity.this, "拍照", "从相册选择");
        photoDialog.showDialog();
        photoDialog.setListener(new TakePhotoDialog.OnClickListener() {
            @Override
            public void doCamera() {
                //打开相机
                Album.camera(FeedbackActivity.this)
                        .start(1001);
                photoDialog.dissDialog();
            }

            @Override
            public void doPhoto() {
                //打开相册
                Album.albumRadio(FeedbackActivity.this)
                        .toolBarColor(getResources().getColor(R.color.colorPrimary))
                        .statusBarColor(getResources().getColor(R.color.colorPrimary))
                        .title("图库")
                        .columnCount(2)
                        .camera(false)
                        .start(1002);
                photoDialog.dissDialog();
            }

            @Override
            public void doCancle() {
                photoDialog.dissDialog();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both request codes run the same steps. Each returned path is loaded as a bitmap, written
        // under AppConstants.IMAGE_PATH with a millisecond-timestamp .jpg name, and passed to the
        // presenter for upload. The upload reply arrives later in upImgSuccess.
        switch (requestCode) {
            case 1001: {
                if (resultCode == RESULT_OK) {
                    List<String> imageList = Album.parseResult(data);
                    for (String path : imageList) {
                        // Overwritten for each path, so if several paths come back the fields end
                        // up describing the last one.
                        upImg = BitmapUtilis.getimage(path);

                        Long tsLong = System.currentTimeMillis();
                        String filename = String.valueOf(tsLong);
                        try {
                            File file = BitmapUtilis.saveFile(upImg, AppConstants.IMAGE_PATH, filename + ".jpg");
                            imgPath = file.getPath();
                            ((FeedbackPresenter) mPresenter).uploadFiles(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {

                }
            }
            break;
            case 1002: {
                if (resultCode == RESULT_OK) {
                    List<String> imageList = Album.parseResult(data);
                    for (String path : imageList) {
                        upImg = BitmapUtilis.getimage(path);

                        Long tsLong = System.currentTimeMillis();
                        String filename = String.valueOf(tsLong);
                        try {
                            File file = BitmapUtilis.saveFile(upImg, AppConstants.IMAGE_PATH, filename + ".jpg");
                            imgPath = file.getPath();
                            ((FeedbackPresenter) mPresenter).uploadFiles(file);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                } else if (resultCode == RESULT_CANCELED) {

                }
            }
            break;
        }
    }
}
