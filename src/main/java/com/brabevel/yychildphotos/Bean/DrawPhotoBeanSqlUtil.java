/*
 * Keeps one greenDAO session for DrawPhotoBean rows in an eagerly created singleton. App opens it
 * at startup, and a later initDbHelp call swaps in a new session, so later reads no longer get
 * entities cached by the old session. Reads come back ordered by id.
 */
package com.brabevel.yychildphotos.Bean;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Shared access point for DrawPhotoBean rows; initDbHelp must run first. Every write posts FressBean(true).
 */
public class DrawPhotoBeanSqlUtil {
    private DrawPhotoBeanDao mDrawPhotoBeanDao;
    private static final DrawPhotoBeanSqlUtil ourInstance = new DrawPhotoBeanSqlUtil();

    public static DrawPhotoBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private DrawPhotoBeanSqlUtil() {
    }

    //初始化数据库
    public void initDbHelp(Context context) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "DrawPhotoBean-db", null);
        mDrawPhotoBeanDao = new DaoMaster(helper.getWritableDatabase()).newSession().getDrawPhotoBeanDao();
    }

    //添加（已存在则替换）
    public void add(DrawPhotoBean bean) {
        // With a null id the row is inserted under a new autoincremented id; an existing id
        // overwrites that row.
        mDrawPhotoBeanDao.insertOrReplace(bean);
        EventBus.getDefault().post(new FressBean(true));
    }

    //删除该ID的第一条记录
    public void delByID(String drawPhotoID) {
        List<DrawPhotoBean> plans = mDrawPhotoBeanDao.queryBuilder().where(DrawPhotoBeanDao.Properties.DrawPhotoID.eq(drawPhotoID)).list();
        if (plans.size() > 0) {
            mDrawPhotoBeanDao.delete(plans.get(0));
        }
        // Posts even when no row matched, so listeners refresh after every call.
        EventBus.getDefault().post(new FressBean(true));
    }

    //查询所有（先存的在前）
    public List<DrawPhotoBean> searchAllRange() {
        List<DrawPhotoBean> list = mDrawPhotoBeanDao.queryBuilder().orderAsc(DrawPhotoBeanDao.Properties.Id).build().list();
        return list == null ? new ArrayList<>() : list;
    }
}
