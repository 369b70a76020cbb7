/*
 * Hosts five bottom tabs: a RadioGroup picks one of five lazily created fragments, and toFragment
 * swaps it into contentContainer by hiding the current one and adding or showing the next, with
 * oldFragment tracking what is on screen. onCreate binds views, acts on a push payload in the
 * launch extras, and starts a background location lookup whose result comes back through handler
 * for reverse geocoding. initView reads the launch tab and shows the first-run notice; bindEvent
 * then uses the position and isAgreeNotice it set, so it must run after initView. bindEvent wires
 * the tab listener, which sends logged-out users back from login-only tabs, and fetches remote
 * config that toggles the share tab and red dot.
 */
package com.galrivo.app.view.activitie;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.galrivo.app.MyApplication;
import com.galrivo.app.R;
import com.galrivo.app.bean.ChannelBean;
import com.galrivo.app.bean.GotoBean;
import com.galrivo.app.bean.RepairPatchBean;
import com.galrivo.app.model.HomePageModel;
import com.galrivo.app.net.RxSubscribe;
import com.galrivo.app.presenter.BasePresenter;
import com.galrivo.app.presenter.PageJumpPresenter;
import com.galrivo.app.presenter.UserPresenter;
import com.galrivo.app.util.APPUtil;
import com.galrivo.app.util.Eyes;
import com.galrivo.app.util.GlideUtil;
import com.galrivo.app.util.LocationUtils;
import com.galrivo.app.util.LogUtil;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.view.fragment.HomePageFragment;
import com.galrivo.app.view.fragment.MyselfFragmet;
import com.galrivo.app.view.fragment.NewTaskFragment;
import com.galrivo.app.view.fragment.ShareFragment;
import com.galrivo.app.view.fragment.VideoFragment;
import com.galrivo.app.view.iview.ILoadInvite;
import com.galrivo.app.view.iview.ILoadShare;
import com.galrivo.app.view.iview.Load;
import com.galrivo.app.widget.ExitDialog;
import com.galrivo.app.widget.LoginDialog;
import com.galrivo.app.widget.NoLoginRedbagDialog;
import com.galrivo.app.widget.NoticeDialog;
import com.galrivo.app.widget.PushArticleDialog;
import com.umeng.analytics.MobclickAgent;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements Load, ILoadInvite, ILoadShare {

    FrameLayout contentContainer;

    /**
     * Tab buttons in radio; radio_first through radio_five correspond to positions 0 through 4 in
     * checkPosition, checkFragment and goFragment.
     */
    RadioButton radioFirst;
    RadioButton radioSecond;
    RadioButton radioThree;
    RadioButton radioFour;
    RadioButton radioFive;
    RadioGroup radio;
    /**
     * Same value as the literal "position" that initView reads from the launch extras.
     */
    public static final String POSITION = "position";
    RelativeLayout ivInviteTip;
    ImageView ivShare;
    ImageView ivMeReaDot;
    View vShawdowOne;
    View viewEmpty;
    ImageView ivNovice;
    View vShawdowTwo;
    ImageView ivNoviceTask;
    ImageView ivNoviceMyself;
    /**
     * Time in ms when a push dialog was last shown; showPushDialog drops calls made within 10 s of
     * it.
     */
    private long lastTime;
    private ExitDialog mExitDialog;
    private HomePageFragment firstFragment;
    private NewTaskFragment secondFragment;
    private VideoFragment threeFragment;
    private MyselfFragmet fourFragment;
    private ShareFragment fiveFragment;
    /**
     * Fragment currently shown in contentContainer; toFragment hides it before showing the next
     * one, so bindEvent sets it before any tab switch.
     */
    private Fragment oldFragment;
    private NoticeDialog mNoticeDialog;
    /**
     * Static and copy-on-write, so it is shared by every instance and can be read while other
     * threads append without extra locking.
     */
    public static List<String> logList = new CopyOnWriteArrayList<>();
    private InviteBroadCastReceiver mReceiver;
    /**
     * Set together with the share tab's visibility in bindEvent and initActivityUi: true when the
     * tab is hidden.
     */
    boolean shareActivityFinish;
    private LocationManager locationManager;
    /**
     * Last coordinates from the background location lookup; both stay 0.0 until a location is
     * found.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * Locality from the last reverse geocode with its final character removed; null until a lookup
     * returns an address.
     */
    public String latLongString;

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, which is
     * the main thread, so handleMessage and the Geocoder call in it run there.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // msg.obj must be the {latitude, longitude} array that the location thread in onCreate
            // builds.
            double[] data = (double[]) msg.obj;
            List<Address> addList = null;
            Geocoder ge = new Geocoder(getApplicationContext());
            try {
                // Asks for at most one address; on IOException addList stays null and only the log
                // line below runs.
                addList = ge.getFromLocation(data[0], data[1], 1);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (addList != null && addList.size() > 0) {
                // Each address overwrites the values the previous one set, so the last address
                // wins; with maxResults 1 there is at most one.
                for (int i = 0; i < addList.size(); i++) {
                    Address ad = addList.get(i);
                    latLongString = ad.getLocality();
                    MyApplication.getInstance().setArea(ad.getAdminArea());
                    MyApplication.getInstance().setCity(latLongString);
                }
            }
            // Only this field is trimmed, and MyApplication keeps the full name set above; e.g. a
            // 3-character locality keeps its first 2, while a 1-character one is left as is.
            if (!TextUtils.isEmpty(latLongString) && latLongString.length() >= 2) {
                latLongString = latLongString.substring(0, latLongString.length() - 1);
            }
            LogUtil.log("handler:" + latLongString);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding comes after setContentView because it looks the views up in the inflated layout.
        setContentView(R.layout.activity_main);
        Eyes.translucentStatusBar(this, true);
        ButterKnife.bind(this);
        // Makes this instance globally reachable; onDestroy sets it back to null.
        MyApplication.getInstance().setMainActivity(this);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            LogUtil.log("bundle:" + bundle.getString(JPushInterface.EXTRA_MESSAGE));
            LogUtil.log("bundle2:" + bundle.getString("intent_date_key"));
            try {
                // The payload is JSON with an integer type: 1 opens an article by id, 2 opens the
                // url in a web page only when logged_on is set, and other types do nothing. A
                // missing key throws JSONException, which is only logged.
                if (bundle.getString("intent_date_key") != null) {
                    JSONObject extraJson = new JSONObject(bundle.getString("intent_date_key"));
                    int type = extraJson.getInt("type");
                    if (type == 1) {
                        Bundle mBundle = new Bundle();
                        int id = extraJson.getInt("id");
                        mBundle.putInt("postid", id);
                        mBundle.putBoolean("push", true);
                        PageJumpPresenter.junmp(this, ArticleDetailActivity.class, mBundle, false);
                    } else if (type == 2) {
                        // Unlike showPushDialog, a logged-out user gets no login prompt here and
                        // the push is dropped.
                        if (SPUtil.getInstance().getBoolean("logged_on")) {
                            String url = extraJson.getString("url");
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("type", 4);
                            mBundle.putString("bannerurl", url);
                            PageJumpPresenter.junmp(this, NoticeWebActivity.class, mBundle, false);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                LogUtil.log(e.toString());
            }
        }

        // The location lookup runs on a separate thread and hands its result back to the main
        // thread through handler.
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // 设置定位精确度Criteria.ACCURACY_COARSE比较粗略，Criteria.ACCURACY_FINE则比较精细
        //启用线程定位
        new Thread() {
            @Override
            public void run() {
                Criteria c = new Criteria();
                // 低功耗
                c.setPowerRequirement(Criteria.POWER_LOW);
                // 是否产生海拔
                c.setAltitudeRequired(false);
                // 是否产生方位
                c.setBearingRequired(false);
                // 方位精度
                c.setBearingAccuracy(Criteria.ACCURACY_MEDIUM);
                // 设置定位精准度
                c.setAccuracy(Criteria.ACCURACY_FINE);
                // 根据上面的条件获取到精准度最高的定位方式
                Location location = LocationUtils.getBestLocation(MainActivity.this, c);
                // With no location nothing is sent, so latLongString and the application's area
                // and city keep their previous values.
                if (location != null) {
                    LogUtil.log("location != null");
                    latitude = location.getLatitude();
                    longitude = location.getLongitude();
                    double[] data = new double[]{latitude, longitude};
                    //用message包装一下数组
                    Message msg = handler.obtainMessage();
                    msg.obj = data;
                    handler.sendMessage(msg);
                } else {
                    LogUtil.log("location == null");
                }
            }
        }.start();
    }

    @Override
    public BasePresenter getPresenter() {
        // Returns a new UserPresenter on every call; bindEvent casts mPresenter to UserPresenter,
        // so the two must stay the same type.
        return new UserPresenter(this);
    }

    @Override
    public void initView() {
        // A missing position extra gives 0 through getInt's default, and a missing bundle leaves
        // the field at its initial 0, so both cases open the first tab.
        if (getIntent().getExtras() != null) {
            position = getIntent().getExtras().getInt("position");
        }
        //View外区点击事件
        viewEmpty.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only ACTION_DOWN hides the overlays; returning false leaves the event unconsumed
                // by this listener.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideShadow();
                }
                return false;
            }
        });

        //新人注册协议
        final SharedPreferences sp = getSharedPreferences("AgreeNotice", MODE_PRIVATE);
        // Read here so bindEvent can pass it to the home fragment.
        isAgreeNotice = sp.getBoolean("isAgreeNotice", false);
        if (!isAgreeNotice) {
            mNoticeDialog = new NoticeDialog(this, new NoticeDialog.exitener() {
                @Override
                public void exitlistener(View view) {
                    // Declining stores false and ends the process, so the notice shows again on
                    // the next launch.
                    sp.edit().putBoolean("isAgreeNotice", false).apply();
                    MyApplication.getInstance().exit();
                    System.exit(0);
                }
            }, new NoticeDialog.agreeener() {
                @Override
                public void agreelistener(View view) {
                    sp.edit().putBoolean("isAgreeNotice", true).apply();
                    mNoticeDialog.dismiss();
                    // Relies on firstFragment, which bindEvent creates.
                    firstFragment.setNoLoginRedbagDialog(true);
                }
            });
            mNoticeDialog.show();
        }
    }

    boolean isAgreeNotice = false;
    /**
     * Id of the last tab a logged-out user may stay on, the first or the third; -1 until one is
     * chosen, and used to restore the selection when a login-only tab is tapped.
     */
    int selCheckId = -1;

    @Override
    public void bindEvent() {
        // Added directly instead of through toFragment because oldFragment is still null here and
        // toFragment would try to hide it.
        firstFragment = new HomePageFragment();
        firstFragment.setAgressNotice(isAgreeNotice);
        getSupportFragmentManager().beginTransaction().add(R.id.contentContainer, firstFragment).commit();
        oldFragment = firstFragment;
        // The share tab shows only when examine mode is off and the cached share url is non-empty
        // and not the fixed end marker; these are values cached earlier, and initActivityUi
        // repeats the check with fresh ones.
        if (!MyApplication.getInstance().isExamine() && !TextUtils.isEmpty(SPUtil.getInstance().getString("IndexArticleShareUrl")) && !SPUtil.getInstance().getString("IndexArticleShareUrl").equals("huodongjieshu")) {
            radioFive.setVisibility(View.VISIBLE);
            ivShare.setVisibility(View.VISIBLE);
            GlideUtil.glideHomeDialog(mContext, SPUtil.getInstance().getString("main_activity_img"), ivShare);
            shareActivityFinish = false;
        } else {
            radioFive.setVisibility(View.GONE);
            ivShare.setVisibility(View.GONE);
            shareActivityFinish = true;
        }
        radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                boolean isLogin = SPUtil.getInstance().getBoolean("logged_on");
                // A logged-out user may only use the first and third tabs. Example: on home with
                // selCheckId -1, tapping the fourth tab sets selCheckId to radio_first and checks
                // it again; that re-enters this listener, which passes the gate and calls
                // goFragment(0), where toFragment returns early because home is already shown, and
                // then the login prompt opens.
                if (!isLogin && checkedId != R.id.radio_first && checkedId != R.id.radio_three) {
                    if (selCheckId == -1) {
                        selCheckId = R.id.radio_first;
                    }
                    radio.check(selCheckId);
                    new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                        @Override
                        public void dologin() {
                            PageJumpPresenter.junmp(MainActivity.this, WeChatLoginActivity.class, false);
                            MobclickAgent.onEvent(mContext, "rx_login_wx", "登录-微信");
                        }
                    }).show();
                } else {
                    // Only the first and third cases update selCheckId, since they are the only
                    // tabs reachable without login.
                    switch (checkedId) {
                        case R.id.radio_first:
                            selCheckId = checkedId;
                            goFragment(0);
                            MobclickAgent.onEvent(MainActivity.this, "rx_menu", "点击首页");
                            break;
                        case R.id.radio_second:
                            goFragment(1);
                            // goFragment has just ensured secondFragment exists, so loadInvite
                            // always reaches its load here; the same holds for load after
                            // goFragment(3).
                            loadInvite();
                            MobclickAgent.onEvent(mContext, "rx_menu", "点击任务");
                            break;
                        case R.id.radio_three:
                            selCheckId = checkedId;
                            goFragment(2);
                            MobclickAgent.onEvent(mContext, "rx_menu", "点击视频");
                            break;
                        case R.id.radio_four:
                            goFragment(3);
                            load();
                            MobclickAgent.onEvent(mContext, "rx_menu", "点击个人中心");
                            if (ivMeReaDot.getVisibility() == View.VISIBLE) {
                                ivMeReaDot.setVisibility(View.GONE);
                            }
                            break;
                        case R.id.radio_five:
                            goFragment(4);
                            MobclickAgent.onEvent(mContext, "rx_menu", "点击活动");
                            break;
                        default:
                            // Reached for any id outside the five tabs, such as -1 when the
                            // group's check is cleared.
                            toFragment(firstFragment);
                            break;
                    }
                }
            }
        });

        // Runs after the listener is attached, so the initial tab goes through the same switch and
        // login gate; a login-only position for a logged-out user ends on the first tab with a
        // login prompt.
        checkPosition(position);

        // Reports login time only when the stored logged_on flag is set but the application
        // instance does not report a login.
        if (!MyApplication.getInstance().isLogin()) {
            if (SPUtil.getInstance().getBoolean("logged_on")) {
                if (mPresenter != null) {
                    String str;
                    // The label is system version, device name, and a tablet or phone word chosen
                    // by isPad, joined with "--".
                    if (isPad()) {
                        str = "平板";
                    } else {
                        str = "手机";
                    }
                    ((UserPresenter) mPresenter).doLoginTime(APPUtil.getSystemVersion() + "--" + APPUtil.getDeviceName() + "--" + str);
                }
            }
        }
        registReciver();
        initActivityUi();
    }

    /**
     * Fetches remote config and caches it in SPUtil, then applies it to the tab bar. Only _onNext
     * acts; on error or no data the views keep what bindEvent set.
     */
    private void initActivityUi() {
        HomePageModel model=new HomePageModel();
        model.getRepairPatch(new RxSubscribe<RepairPatchBean>(MainActivity.this, false) {
            @Override
            protected void _onNext(RepairPatchBean Bean) {
                // Examine mode turns on only for a channel entry that matches this build's channel
                // name, is active and has exactly this version code. The loop stops at the first
                // match and writes false for each entry before it; e.g. entries [A v5 active, B v7
                // active] with build B v7 give false, then true.
                if(Bean.getAutirChannel()!=null && Bean.getAutirChannel().size()>0){
                    String umeng_channel=APPUtil.getAppMetaData(mContext,"UMENG_CHANNEL");
                    // parseInt throws NumberFormatException if the version code string is not a
                    // plain integer.
                    int versionCode=Integer.parseInt(APPUtil.getVersionCode());
                    for(ChannelBean channelBean:Bean.getAutirChannel()){

                        if(channelBean.getName().equals(umeng_channel) && channelBean.isActive() && versionCode==channelBean.getVersionNumber()){
                            MyApplication.getInstance().setExamine(true);
                            break;
                        }else{
                            MyApplication.getInstance().setExamine(false);
                        }
                    }
                }else{
                    MyApplication.getInstance().setExamine(false);
                }
                // Cached values are read straight back below and again by the next bindEvent.
                SPUtil.getInstance().setString("IndexArticleShareUrl", Bean.getIndexArticleShareUrl());


                SPUtil.getInstance().setString("main_activity_img", Bean.getMainImgUrl());

                SPUtil.getInstance().setString("innerAppHost", Bean.getInnerAppHost());
                SPUtil.getInstance().setString("http_domain_address", Bean.getDomainAddress());
                MyApplication.getInstance().setSearchDisplay(Bean.isSearchDisplay());

                // Same visibility rule as in bindEvent, now on freshly fetched values, so the
                // share tab can appear or disappear after startup.
                if (!MyApplication.getInstance().isExamine() && !TextUtils.isEmpty(SPUtil.getInstance().getString("IndexArticleShareUrl")) && !SPUtil.getInstance().getString("IndexArticleShareUrl").equals("huodongjieshu")) {
                    radioFive.setVisibility(View.VISIBLE);
                    ivShare.setVisibility(View.VISIBLE);
                    GlideUtil.glideHomeDialog(mContext, SPUtil.getInstance().getString("main_activity_img"), ivShare);
                    shareActivityFinish = false;
                } else {
                    radioFive.setVisibility(View.GONE);
                    ivShare.setVisibility(View.GONE);
                    shareActivityFinish = true;
                }

                // The fourth tab's red dot follows the withdraw flag; selecting that tab also
                // hides the dot.
                if(Bean.isWithdraw()){
                    ivMeReaDot.setVisibility(View.VISIBLE);
                }else{
                    ivMeReaDot.setVisibility(View.GONE);
                }
            }

            @Override
            protected void _onError(String message) {

            }

            @Override
            protected void _onAccountError(int code) {

            }

            @Override
            protected void _onNoData() {

            }
        });

    }

    /**
     * Compares the masked size class of screenLayout, so both the large and xlarge classes count.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // 根据对角线计算大小
    public boolean isPad() {
        // Classifies by physical diagonal rather than by the configuration's size class as
        // isTablet does.
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // 屏幕宽度
        float screenWidth = display.getWidth();
        // 屏幕高度
        float screenHeight = display.getHeight();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        // Each side in inches is pixels divided by dots per inch, and the two are combined by
        // Pythagoras; e.g. 1200 by 1920 px at 200 dpi gives 6 and 9.6 inches, a diagonal near
        // 11.3, so it counts as a pad.
        double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
        double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
        // 屏幕尺寸
        double screenInches = Math.sqrt(x + y);
        // 大于7尺寸则为Pad
        if (screenInches >= 7.0) {
            return true;
        }
        return false;
    }

    /**
     * Tab index from the launch extras, set in initView and applied by checkPosition in bindEvent.
     */
    private int position = 0;

    /**
     * Unknown positions fall back to the first tab. Checking only changes the group, and the
     * listener from bindEvent does the fragment switch and the login gating.
     */
    public void checkPosition(int position) {
        switch (position) {
            case 0:
                radio.check(R.id.radio_first);
                break;
            case 1:
                radio.check(R.id.radio_second);
                break;
            case 2:
                radio.check(R.id.radio_three);
                break;
            case 3:
                radio.check(R.id.radio_four);
                break;
            case 4:
                radio.check(R.id.radio_five);
                break;
            default:
                radio.check(R.id.radio_first);
                break;
        }
    }

    /**
     * Forwards to the home fragment only once that fragment exists.
     */
    public void refreshDialog() {
        if (firstFragment != null) {
            firstFragment.doEcoDialog();
        }
    }

    /**
     * Creates each tab's fragment on first use and keeps it, so returning to a tab reuses the same
     * instance; positions outside 0 through 4 do nothing.
     */
    public void goFragment(int position) {
        switch (position) {
            case 0:
                if (firstFragment == null) {
                    firstFragment = new HomePageFragment();
                }
                toFragment(firstFragment);
                break;
            case 1:
                if (secondFragment == null) {
                    secondFragment = new NewTaskFragment();
                }
                toFragment(secondFragment);
                break;
            case 2:
                if (threeFragment == null) {
                    threeFragment = new VideoFragment();
                }
                toFragment(threeFragment);
                break;
            case 3:
                if (fourFragment == null) {
                    fourFragment = new MyselfFragmet();
                }
                toFragment(fourFragment);
                break;
            case 4:
                if (fiveFragment == null) {
                    fiveFragment = new ShareFragment();
                }
                toFragment(fiveFragment);
                break;
        }
    }

    /**
     * Unlike checkPosition, an unknown position leaves the selection as it is. The broadcast
     * receiver below switches tabs through this.
     */
    public void checkFragment(int position) {
        switch (position) {
            case 0:
                radio.check(R.id.radio_first);
                break;
            case 1:
                radio.check(R.id.radio_second);
                break;
            case 2:
                radio.check(R.id.radio_three);
                break;
            case 3:
                radio.check(R.id.radio_four);
                break;
            case 4:
                radio.check(R.id.radio_five);
                break;
        }
    }

    public void checkFragment(int position, int type, GotoBean gotoBean) {
        switch (position) {
            case 0:
                radio.check(R.id.radio_first);
                break;
            case 1:
                radio.check(R.id.radio_second);
                break;
            case 2:
                radio.check(R.id.radio_three);
                break;
            case 3:
                radio.check(R.id.radio_four);
                break;
            case 4:
                radio.check(R.id.radio_five);
                break;
        }
    }

    /**
     * Checks the home tab before opening the box; radio_first passes the login gate, so this
     * switches to home even for a logged-out user.
     */
    public void gotoOpenBox() {
        radio.check(R.id.radio_first);
        if (firstFragment != null) {
            firstFragment.openBox();
        }
    }

    /**
     * Returns early for the fragment already shown, so re-selecting the same tab runs no
     * transaction.
     */
    private void toFragment(Fragment to) {
        if (to == oldFragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().
                beginTransaction().setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out);
        // Each fragment is added once; later visits only show it, so its views are kept while it
        // is hidden.
        if (!to.isAdded()) {    // 先判断是否被add过
            // commitAllowingStateLoss lets the switch commit even after the activity state is
            // saved, such as from a broadcast received then, but that change may be absent from
            // the saved state.
            transaction.hide(oldFragment).add(R.id.contentContainer, to).commitAllowingStateLoss(); // 隐藏当前的fragment，add下一个到Activity中
        } else {
            transaction.hide(oldFragment).show(to).commitAllowingStateLoss(); // 隐藏当前的fragment，显示下一个
        }
        // Updated after the commit, so the next switch hides this fragment.
        oldFragment = to;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For key code 4, a showing ShareFragment handles the key first; otherwise an exit dialog
        // opens. Returning true keeps the key from reaching super.
        if (keyCode == 4) {
            if (oldFragment instanceof ShareFragment) {
                // oldFragment can only be a ShareFragment after goFragment(4) created fiveFragment
                // and showed it, so fiveFragment is that same instance.
                fiveFragment.backPress();
                return true;
            }
            mExitDialog = new ExitDialog(this, new ExitDialog.nowalkener() {
                @Override
                public void nowalklistener(View view) {
                    mExitDialog.dismiss();
                }
            }, new ExitDialog.comebackener() {
                @Override
                public void comebacklistener(View view) {
                    // Confirming exit ends the whole process; the other button only dismisses the
                    // dialog.
                    MyApplication.getInstance().exit();
                    System.exit(0);
                }
            });
            mExitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so its window does not outlive the
        // activity.
        if (mExitDialog != null) {
            mExitDialog.dismiss();
            mExitDialog = null;
        }
        super.onDestroy();
        // Assumes registReciver ran from bindEvent and set mReceiver.
        unregisterReceiver(mReceiver);
        // Clears the global reference that onCreate set.
        MyApplication.getInstance().setMainActivity(null);
    }

    @Override
    public void load() {
        if (fourFragment != null) {
            fourFragment.refreshData();
        }
    }

    /**
     * Registered on this activity's context until onDestroy, so the two actions can switch tabs at
     * any time in between.
     */
    private void registReciver() {
        mReceiver = new InviteBroadCastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("go_to_invite");
        filter.addAction("go_to_home");
        registerReceiver(mReceiver, filter);
    }

    private class InviteBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // go_to_invite selects the second tab and go_to_home the third, both through
            // checkFragment, so the tab listener's login gate still applies.
            if (intent.getAction().equals("go_to_invite")) {
                checkFragment(1);
            } else if (intent.getAction().equals("go_to_home")) {
                checkFragment(2);
            }
        }
    }

    /**
     * Makes the share tab and its icon visible whatever examine mode or the cached url say, and
     * passes the url on only if the share fragment exists.
     */
    public void loadActicity(String url) {
        radioFive.setVisibility(View.VISIBLE);
        ivShare.setVisibility(View.VISIBLE);
        if (fiveFragment != null) {
            fiveFragment.loadNewUrl(url);
        }
    }

    @Override
    public void loadShareWeb() {
        // Does nothing until the share tab has been opened once and its fragment created.
        if (fiveFragment != null) {
            fiveFragment.loadUrl();
        }
    }

    @Override
    public void loadInvite() {
        // Does nothing until the second tab has been opened once and its fragment created.
        if (secondFragment != null) {
            secondFragment.load();
        }
    }


    /**
     * Does nothing once the share activity is marked finished.
     */
    public void shakeTip() {
        // Shows the tip bobbing, then after 5000 ms cancels the animation and hides it; the
        // delayed runnable goes through handler, so it runs on the main thread.
        if (!shareActivityFinish) {
            ivInviteTip.setVisibility(View.VISIBLE);
            floatAnim(ivInviteTip);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The null check covers a case where the animator was already cleared before
                    // the delay ran out.
                    if (translationYAnim != null) {
                        translationYAnim.cancel();
                        translationYAnim = null;
                    }
                    ivInviteTip.setVisibility(View.GONE);
                }
            }, 5000);
        }
    }

    /**
     * Animator for the invite tip; floatAnim replaces it, and the delayed hide in shakeTip cancels
     * and clears it.
     */
    ObjectAnimator translationYAnim;

    private void floatAnim(View view) {
        if (translationYAnim != null) {
            translationYAnim.cancel();
        }
        // Moves the view from -5 to +5 px and back over 500 ms and repeats until cancelled;
        // cancelling the previous animator first stops two animators from driving the same view.
        translationYAnim = ObjectAnimator.ofFloat(view, "translationY", -5f, 5f, -5f);
        translationYAnim.setDuration(500);
        translationYAnim.setRepeatCount(ObjectAnimator.INFINITE);// 设置动画重复次数：ValueAnimator.INFINITE无限重复

        translationYAnim.start();

    }

    public void showPushDialog(final int id, final String title, final String des, final int type, final String url) {
        // A call within 10 000 ms of the last shown dialog is dropped; e.g. shown at t=0, a call
        // at 8 s returns here and one at 12 s shows. The first call passes because lastTime starts
        // at 0.
        if (System.currentTimeMillis() - lastTime < 10 * 1000) {
            return;
        }
        lastTime = System.currentTimeMillis();
        final PushArticleDialog mPushArticleDialog = new PushArticleDialog(this, title, des, type, new PushArticleDialog.OnItemClickListener() {
            @Override
            public void doCancel() {
                MobclickAgent.onEvent(mContext, "on_pushdialog", "忽略");
            }

            @Override
            public void doComfirm() {
                // Same type codes as the launch payload in onCreate, but here a logged-out user
                // gets a login prompt for type 2.
                if (type == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("postid", id);
                    bundle.putBoolean("push", true);
                    PageJumpPresenter.junmp(MainActivity.this, ArticleDetailActivity.class, bundle, false);
                } else if (type == 2) {   //打开web页面
                    if (SPUtil.getInstance().getBoolean("logged_on")) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 4);
                        bundle.putString("bannerurl", url);
                        PageJumpPresenter.junmp(MainActivity.this, NoticeWebActivity.class, bundle, false);
                    } else {
                        new LoginDialog(mContext, new LoginDialog.OnClickListener() {
                            @Override
                            public void dologin() {
                                PageJumpPresenter.junmp(MainActivity.this, WeChatLoginActivity.class, false);
                                MobclickAgent.onEvent(mContext, "rx_login_wx", "登录-微信");
                            }
                        }).show();
                    }
                }
                // Logged on every confirm, whatever the type.
                MobclickAgent.onEvent(mContext, "on_pushdialog", "查看详情");
            }
        });
        mPushArticleDialog.show();
    }

    /**
     * Passes the time on only if the home fragment exists; updateVidioBox does the same for the
     * third tab's fragment.
     */
    public void updateBox(long time) {
        if (firstFragment != null) {
            firstFragment.initBox(time);
        }
    }

    public void updateVidioBox(long time) {
        if (threeFragment != null) {
            threeFragment.initBox(time);
        }
    }

    /**
     * Shared click target for every debounced listener the binder sets; only the two novice images
     * have cases, so clicks on the other bound views do nothing here.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_novice_task:
                ivNoviceTask.setVisibility(View.GONE);
                // first_redbag makes the dialog one-time: it is shown and then the flag is set, so
                // later taps only hide the image.
                if (!SPUtil.getInstance().getBoolean("first_redbag")) {
                    // The dialog's context is the globally registered main activity, which
                    // onCreate sets to this instance.
                    new NoLoginRedbagDialog(MyApplication.getInstance().getMainActivity()).show();
                    SPUtil.getInstance().setBoolean("first_redbag", true);
                }
                break;
            case R.id.iv_novice_myself:
                ivNoviceMyself.setVisibility(View.GONE);
                break;
        }
    }

    public void showShadow() {
    }

    public void showNoviceTask() {
        ivNoviceTask.setVisibility(View.VISIBLE);
    }

    public void showNoviceMyself() {
        ivNoviceMyself.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the overlay views and the novice image together; viewEmpty's touch listener calls this
     * on any press.
     */
    public void hideShadow() {
        vShawdowOne.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        vShawdowTwo.setVisibility(View.GONE);
        ivNovice.setVisibility(View.GONE);
    }
}
