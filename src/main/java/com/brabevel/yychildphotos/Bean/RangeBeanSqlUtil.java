/*
 * Singleton wrapper around a greenDAO DAO for RangeBean rows kept in the database named
 * RangeBean-db. initDbHelp must run before any other method, because mRangeBeanDao stays null
 * until then and every method uses it. Reads and deletes find rows by the RangeName property. Each
 * write method (add, addList, delByID, delAll) posts a ChangPagerBean(true) on the default
 * EventBus once the change is made. The read methods post nothing.
 */
package com.brabevel.yychildphotos.Bean;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RangeBeanSqlUtil {
    /**
     * Null until initDbHelp assigns it. Any call made before that fails on this field.
     */
    private RangeBeanDao mRangeBeanDao;
    /**
     * Created eagerly when the class loads. The constructor is private, so this is the only
     * instance.
     */
    private static final RangeBeanSqlUtil ourInstance = new RangeBeanSqlUtil();

    public static RangeBeanSqlUtil getInstance() {
        return ourInstance;
    }

    private RangeBeanSqlUtil() {
    }

    //初始化数据库
    public void initDbHelp(Context context) {
        // Opens the database file named RangeBean-db, or creates it if it does not exist.
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(context, "RangeBean-db", null);
        SQLiteDatabase sqLiteDatabase = helper.getWritableDatabase();
        DaoMaster daoMaster = new DaoMaster(sqLiteDatabase);
        DaoSession daoSession = daoMaster.newSession();
        mRangeBeanDao = daoSession.getRangeBeanDao();
    }


    //*****************************************(添加和插入）***************************************************************//

    /**
     * 添加（已存在则替换）
     */
    public void add(RangeBean bean) {
        // insertOrReplace matches on the entity's primary key, so saving a bean with an existing
        // key overwrites that row.
        mRangeBeanDao.insertOrReplace(bean);
        EventBus.getDefault().post(new ChangPagerBean(true));
    }

    //批量插入(事务)
    public void addList(List<RangeBean> list) {
        // The whole list is written in one transaction, and one event is posted for the batch
        // rather than one per item.
        mRangeBeanDao.insertOrReplaceInTx(list);
        EventBus.getDefault().post(new ChangPagerBean(true));
    }

    /**
     * 根据条件删除数据
     */
    public void delByID(String rangeName) {
        // A null name becomes the empty string so the eq condition gets a non-null value. A null
        // name then only matches rows whose name is empty.
        if (rangeName == null) {
            rangeName = "";
        }
        List<RangeBean> plans = mRangeBeanDao.queryBuilder().where(RangeBeanDao.Properties.RangeName.eq(rangeName)).list();
        // Only the first matching row is deleted. The event is posted even when nothing matched.
        if (plans.size() > 0) {
            mRangeBeanDao.delete(plans.get(0));
        }
        EventBus.getDefault().post(new ChangPagerBean(true));
    }

    /**
     * 删除当前数据库中所有的数据
     */
    public void delAll() {
        // Exceptions are caught and printed so the change event below is still posted.
        try {
            List<RangeBean> plans = mRangeBeanDao.queryBuilder().build().list();
            mRangeBeanDao.deleteInTx(plans);
        } catch (Exception e) {
            e.printStackTrace();
        }
        EventBus.getDefault().post(new ChangPagerBean(true));
    }

    /**
     * 查询
     */
    public RangeBean searchByID(String rangeName) {
        // A null or empty name returns null without querying, unlike delByID, which still queries
        // for it.
        if (TextUtils.isEmpty(rangeName)) {
            return null;
        }
        List<RangeBean> taskList = mRangeBeanDao.queryBuilder().where(RangeBeanDao.Properties.RangeName.eq(rangeName)).list();
        if (taskList.size() > 0) {
            return taskList.get(0);
        } else {
            return null;
        }
    }

    /**
     * 查询所有
     */
    public List<RangeBean> searchAll() {
        List<RangeBean> taskList = mRangeBeanDao.queryBuilder().orderAsc(RangeBeanDao.Properties.SortNum).build().list();
        // Callers get an empty list here rather than null.
        if (taskList == null) {
            return new ArrayList<>();
        } else {
            return taskList;
        }
    }
}
