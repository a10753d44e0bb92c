/*
 * Application that keeps a static reference to itself, opens the greenDAO database at startup, and
 * then initialises the file downloader, MyApplication and the push, messaging and verification
 * SDKs. Other code reaches the shared DaoSession through getInstance().getDaoSession(), which
 * works only after onCreate has run.
 */
package com.base;

import android.app.Application;

import com.GreenDao.mmcc_ddcc.DaoMaster;
import com.GreenDao.mmcc_ddcc.DaoSession;
import com.dorrolix.zhubao.application.MyApplication;
import com.liulishuo.filedownloader.FileDownloader;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import org.greenrobot.greendao.database.Database;

/**
 * 应用的Application：启动时建立本地数据库（greenDAO）、下载器、网络状态监听和推送/聊天/一键登录
 */
public class mmApplication extends Application {
    /** 本地数据库文件名 */
    public static final String DB_NAME = "mmcc_ddcc.db";

    /**
     * Set in onCreate and null before it runs.
     */
    private static mmApplication instance;
    private DaoSession daoSession;

    public static mmApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        init_greendao();
        FileDownloader.setup(this);
        MyApplication.init(this);
        JPushInterface.init(this);
        JMessageClient.init(this);
        JVerificationInterface.init(this);
    }

    /*
     * 建立greenDAO数据库（搜索历史等）
     * */
    private void init_greendao() {
        // DevOpenHelper opens or creates the file named DB_NAME and returns a writable database,
        // which backs the single session kept in daoSession.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        Database db = helper.getWritableDb();
        daoSession = new DaoMaster(db).newSession();
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
