/*
 * Application subclass that stores itself as the static instance in onCreate and starts LitePal
 * and MobSDK. After that it serves as a shared store: flags, lists and values that one screen sets
 * and another reads. These fields live only in memory, so they reset when the process ends.
 * searchDisplay and video_id are read through SPUtil instead. exit closes the screens through
 * ActivityPageManager.
 */
package com.galrivo.app;

import android.app.Application;
import android.content.Context;

import com.galrivo.app.bean.FavoriteBean;
import com.galrivo.app.bean.NoviceTypeBean;
import com.galrivo.app.bean.PostsBean;
import com.galrivo.app.bean.ShareAppBean;
import com.galrivo.app.util.SPUtil;
import com.galrivo.app.util.Sharing_tools;
import com.galrivo.app.view.activitie.MainActivity;
import com.mob.MobSDK;

import org.litepal.LitePal;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: starts the SDKs and holds the app-wide state the screens share for one run.
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    private boolean examine;
    private boolean login;
    private boolean noviceThree;
    private boolean openApp;
    private boolean clickInstallApp;
    /**
     * The lists start empty rather than null, so their getters return null only after a setter is
     * given null.
     */
    private List<PostsBean> posts = new ArrayList<>();
    private List<FavoriteBean> favoriteList = new ArrayList<>();
    private List<ShareAppBean> shareAppList = new ArrayList<>();
    /**
     * Holds the given MainActivity until replaced; passing null clears it.
     */
    private MainActivity mainActivity;
    private NoviceTypeBean noviceTypeBean;
    private long discoverLoadTime;
    private long myselfLoadTime;
    /**
     * Area and city start as empty strings, not null, so they can be shown or compared before
     * anything sets them.
     */
    private String area = "";
    private String city = "";
    private int readNumber;
    private int readTop;

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Same object as getInstance, typed as Context for callers that need only that; also null
     * before onCreate.
     */
    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first, so the static getters already return this object while the SDKs below
        // start.
        instance = this;
        LitePal.initialize(this);
        MobSDK.init(this, "YOUR_MOB_APP_KEY", "YOUR_MOB_APP_SECRET");
    }

    /**
     * Ends the app's open screens; the login stays (SettingActivity logs out).
     */
    public void exit() {
        // Only finishes the registered activities; the process and every field of this object stay
        // as they are.
        ActivityPageManager.getInstance().finishAllActivity();
    }

    public boolean isExamine() {
        return examine;
    }

    public void setExamine(boolean examine) {
        this.examine = examine;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public boolean isNoviceThree() {
        return noviceThree;
    }

    public void setNoviceThree(boolean noviceThree) {
        this.noviceThree = noviceThree;
    }

    public boolean isOpenApp() {
        return openApp;
    }

    public void setOpenApp(boolean openApp) {
        this.openApp = openApp;
    }

    public boolean isClickInstallApp() {
        return clickInstallApp;
    }

    public void setClickInstallApp(boolean clickInstallApp) {
        this.clickInstallApp = clickInstallApp;
    }

    /** The first page of the recommend channel, handed over by ArticleFragmentNew. */
    public List<PostsBean> getPosts() {
        return posts;
    }

    /**
     * Replaces the held list with the caller's own list. The setter is named setPostsBean while
     * the getter is getPosts.
     */
    public void setPostsBean(List<PostsBean> posts) {
        this.posts = posts;
    }

    public List<FavoriteBean> getFavoriteList() {
        return favoriteList;
    }

    public void setFavoriteList(List<FavoriteBean> favoriteList) {
        this.favoriteList = favoriteList;
    }

    /**
     * There is no setter, so callers fill this list through the returned reference itself.
     */
    public List<ShareAppBean> getShareAppList() {
        return shareAppList;
    }

    /** True when at least one app of the share-app list is installed. */
    public boolean isInstallOtherApp() {
        // Stops at the first installed package; an empty list gives false.
        for (ShareAppBean bean : shareAppList) {
            if (Sharing_tools.IsInstallBrowse(bean.getPackageName(), this)) {
                return true;
            }
        }
        return false;
    }

    public MainActivity getMainActivity() {
        return mainActivity;
    }

    public void setMainActivity(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public NoviceTypeBean getNoviceTypeBean() {
        return noviceTypeBean;
    }

    public void setNoviceTypeBean(NoviceTypeBean noviceTypeBean) {
        this.noviceTypeBean = noviceTypeBean;
    }

    public long getDiscoverLoadTime() {
        return discoverLoadTime;
    }

    public void setDiscoverLoadTime(long discoverLoadTime) {
        this.discoverLoadTime = discoverLoadTime;
    }

    public long getMyselfLoadTime() {
        return myselfLoadTime;
    }

    public void setMyselfLoadTime(long myselfLoadTime) {
        this.myselfLoadTime = myselfLoadTime;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /** Reads counted today, as the server answers Read/AddCount after each read. */
    public int getReadNumber() {
        return readNumber;
    }

    public void setReadNumber(int readNumber) {
        this.readNumber = readNumber;
    }

    /** Reads rewarded a day, from the post info. */
    public int getReadTop() {
        return readTop;
    }

    public void setReadTop(int readTop) {
        this.readTop = readTop;
    }

    /** Channel id of the video feed. */
    public int getVideoId() {
        // Read from SPUtil on every call, so a new value stored under video_id shows at once.
        return SPUtil.getInstance().getInt("video_id");
    }

    /** The remote config's searchDisplay (RepairPatchBean), kept between launches; shown until it says otherwise. */
    public boolean isSearchDisplay() {
        return SPUtil.getInstance().getBoolean("searchDisplay", true);
    }

    public void setSearchDisplay(boolean searchDisplay) {
        SPUtil.getInstance().setBoolean("searchDisplay", searchDisplay);
    }

    public boolean isShortUrlSwitch() {
        // Always false; nothing here reads or stores a switch value.
        return false;
    }
}
