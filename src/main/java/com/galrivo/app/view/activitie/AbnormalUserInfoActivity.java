/*
 * Collects a real name and both sides of an ID card, then submits them through
 * AbnormalUserInfoPresenter. Tapping a card image records the side in onClickType, asks for camera
 * and storage permissions, and opens a dialog to take or pick a photo. onActivityResult sends the
 * picture to Durban for cropping, saves the cropped bitmap, starts an upload and shows the image
 * on that side. The presenter reports each uploaded URL through changeHeadSuccess. The upload
 * button submits only once the phone, the name and both URLs are present.
 */
package com.galrivo.app.view.activitie;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.galrivo.app.R;
import com.galrivo.app.presenter.AbnormalUserInfoPresenter;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PermissionListener;
import com.galrivo.app.util.AppConstants;
import com.galrivo.app.util.BitmapUtilis;
import com.galrivo.app.util.FileUtils;
import com.galrivo.app.util.ToastUtils;
import com.galrivo.app.util.ToolBarUtils;
import com.galrivo.app.view.iview.IAbnormalUserInfoView;
import com.galrivo.app.widget.TakePhotoDialog;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Durban;

import java.io.File;
import java.io.IOException;
import java.util.List;

/**
 * Desc 异常用户信息采集
 *
 */
public class AbnormalUserInfoActivity extends BaseActivity implements IAbnormalUserInfoView, View.OnClickListener {

    /**
     * Filled in by AbnormalUserInfoActivity$$ViewBinder when onCreate calls ButterKnife.bind; they
     * are package-visible so the binder can assign them.
     */
    TextView toolBarTitle;
    TextView toolBarRightText;
    Toolbar toolbar;
    ImageView ivCardFront;
    ImageView ivCardReverse;
    TextView btnCardUpload;
    EditText etCardName;
    /**
     * Server URLs of the uploaded front and reverse photos, set in changeHeadSuccess and checked
     * before submitting.
     */
    private String imgUrlFront, imgUrlReverse;
    /**
     * Read from the extra "intent_date_key"; when false, the back key sets result code 0 before
     * finishing.
     */
    private boolean fromDiscover;
    private String phone;

    /**
     * Asked for before either photo source opens; refusing any one of them closes the screen.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
    };
    /**
     * Which side the current photo is for: 0 none, 1 front, 2 reverse. It is set on tap and read
     * again when the crop result comes back.
     */
    private int onClickType = 0;
    /**
     * The side that the latest upload began for, read when its URL comes back.
     */
    private int uploadClickType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_abnormal_user_info);
        ButterKnife.bind(this);
    }


    @Override
    public BasePresenter getPresenter() {
        // Each call builds a new presenter bound to this view; the casts of mPresenter below
        // expect this type.
        return new AbnormalUserInfoPresenter(this);
    }

    public void initUI() {

    }

    @Override
    public void initView() {
        ivCardFront.setOnClickListener(this);
        ivCardReverse.setOnClickListener(this);
        btnCardUpload.setOnClickListener(this);
    }

    @Override
    public void bindEvent() {
        //设置标题
        ToolBarUtils.showToolbar(this, toolbar, "身份证验证", false);
        ToolBarUtils.showLeftPicture(this, toolbar, null, R.mipmap.black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Missing extras give false and null, and a null phone later blocks submission with a
        // toast.
        fromDiscover = intent.getBooleanExtra("intent_date_key", false);
        phone = intent.getStringExtra("phone");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Result code 0 is the value of RESULT_CANCELED.
            if (!fromDiscover) {
                this.setResult(0);
            }
            finish();
        }
        return super.onKeyDown(keyCode, event);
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

    }

    @Override
    public void noData() {

    }

    @Override
    public void changeHeadSuccess(String url) {
        // The URL goes to the side that was chosen when the upload began.
        if (uploadClickType == 1)
            imgUrlFront = url;
        else if (uploadClickType == 2)
            imgUrlReverse = url;

    }

    @Override
    public void UpDateSuccess(int msg) {
        // A successful submission closes the screen after the toast.
        ToastUtils.showShort("数据提交成功，等待审核");
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_card_front:
                // The side is stored before the permission request because the crop result reads
                // it later to choose the target view.
                onClickType = 1;
                getPoto();
                break;
            case R.id.iv_card_reverse:
                onClickType = 2;
                getPoto();
                break;
            case R.id.btn_card_upload:
                // 身份证实名认证
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShort("没获取到手机号");
                    return;
                }
                // Trimmed, so a name made only of spaces fails the check below; the checks run in
                // order and the first failure toasts and stops.
                String username = etCardName.getText().toString().trim();
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showShort("请输入真实姓名");
                    return;
                }
                // Both URLs come only from changeHeadSuccess, so a photo whose upload has not
                // answered yet still blocks submission.
                if (TextUtils.isEmpty(imgUrlFront)) {
                    ToastUtils.showShort("请上传人像面照片");
                    return;
                }
                if (TextUtils.isEmpty(imgUrlReverse)) {
                    ToastUtils.showShort("请上传国徽面照片");
                    return;
                }
                ((AbnormalUserInfoPresenter) mPresenter).doUpCarddate(username, phone, imgUrlFront, imgUrlReverse, "");
                break;
        }
    }


    private void getPoto() {
        requestRuntimePermission(needPermissions, new PermissionListener() {
            @Override
            public void onGranted() {
                //申请权限成功后的操作
                showPoto();
            }

            @Override
            public void onDenied(List<String> deniedPermission) {
                for (String permission : deniedPermission) {
                    ToastUtils.showShort("被拒绝权限：" + permission);
                }
                // A single refusal closes the whole screen, not just the photo flow.
                finish();
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // 1001 is the camera request started in showPoto; the taken photo is cropped at a 1:1
            // ratio and capped at 500 by 500 pixels.
            case 1001:
                //拍照
                if (resultCode == RESULT_OK) {
                    Durban.with(this)
                            .toolBarColor(getResources().getColor(R.color.colorPrimary))
                            .statusBarColor(getResources().getColor(R.color.colorPrimary))
                            .inputImagePaths(
                                    Album.parseResult(data)
                            )
                            .outputDirectory(FileUtils.getRootPath(this).getAbsolutePath())
                            .aspectRatio(1, 1)
                            .maxWidthHeight(500, 500)
                            .requestCode(1003)
                            .start();
                }
                break;
            // 1002 is the album pick; it is cropped without an aspectRatio call and capped at 480
            // by 300. Both paths return under code 1003.
            case 1002:

                if (resultCode == RESULT_OK) {
                    Durban.with(this)
                            .toolBarColor(getResources().getColor(R.color.colorPrimary))
                            .statusBarColor(getResources().getColor(R.color.colorPrimary))
                            .inputImagePaths(
                                    Album.parseResult(data)
                            )
                            .outputDirectory(FileUtils.getRootPath(this).getAbsolutePath())
                            .maxWidthHeight(480, 300)
                            .requestCode(1003)
                            .start();
                }
                break;
            // Each returned path is loaded through BitmapUtilis.getimage, saved under a
            // millisecond timestamp name, uploaded, and shown on the side held in onClickType.
            case 1003:
                // 裁剪的结果
    
                if (resultCode == RESULT_OK) {

                    // Return list with data.
                    List<String> list = Durban.parseResult(data);
                    for (String path : list) {
                        Log.i("TAG", path);

                        Bitmap image = BitmapUtilis.getimage(path);

                        // 图片名称
                        String mphotoName = System.currentTimeMillis() + "";
                        try {
                            File file = BitmapUtilis.
                                    saveFile(image, AppConstants.IMAGE_PATH, mphotoName + ".jpg");
                            // The side is copied now so changeHeadSuccess stores the URL for this
                            // side even if onClickType changes before the upload answers.
                            uploadClickType = onClickType;
                            ((AbnormalUserInfoPresenter) mPresenter).uploadFiles(file);

                            // An onClickType of 0 matches neither case, so the file uploads but no
                            // view shows it.
                            switch (onClickType) {
                                case 1:
                                    ivCardFront.setImageBitmap(image);
                                    break;
                                case 2:
                                    ivCardReverse.setImageBitmap(image);
                                    break;
                            }
                        } catch (IOException e) {
                            // A failed save skips both the upload and the preview for that path
                            // and only prints the trace.
                            e.printStackTrace();
                        }
                    }
                }

                break;
        }
    }

    private void showPoto() {
        final TakePhotoDialog photoDialog = new TakePhotoDialog(this, "拍照", "从相册选择");
        photoDialog.showDialog();
        // Every choice, including cancel, closes the dialog after acting.
        photoDialog.setListener(new TakePhotoDialog.OnClickListener() {
            @Override
            public void doCamera() {
                Album.camera(AbnormalUserInfoActivity.this) // Camera function, parameter is the context.
                        .start(1001); // Camera request code.
                photoDialog.dissDialog();
            }

            @Override
            public void doPhoto() {
                // A single-choice album with two columns and its own camera hidden, so camera
                // shots come only through request 1001.
                Album.albumRadio(AbnormalUserInfoActivity.this)
                        .toolBarColor(getResources().getColor(R.color.colorPrimary))
                        .statusBarColor(getResources().getColor(R.color.colorPrimary))
                        .title("图库")
                        .columnCount(2)
                        .camera(false) // Whether to display the camera function.
                        .start(1002); // Album requestCode.
                photoDialog.dissDialog();
            }


            @Override
            public void doCancle() {
                photoDialog.dissDialog();
            }
        });
    }

}
