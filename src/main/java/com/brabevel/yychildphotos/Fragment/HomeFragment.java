/*
 * Shows a home screen with four entry buttons (camera scan, album pick plus crop, magic pen
 * drawing, freehand marking) and a list of saved framed photos. Every entry path ends in
 * addBgToBtimap, which saves the bitmap, runs the frame SDK on it and stores a DrawPhotoBean
 * record. showListView reads all records back from DrawPhotoBeanSqlUtil, reverses them and binds
 * them to NoteAdapter. The list is rebuilt on every resume, on each FressBean event and after a
 * delete. mContext is shared by every SDK call, dialog and Glide load, so it must be set before
 * any button or row is used.
 */
package com.brabevel.yychildphotos.Fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.brabevel.yyaddimageframesdk.YYAddImageFrameSDK;
import com.brabevel.yychildphotos.AD.ADSDK;
import com.brabevel.yychildphotos.Bean.DrawPhotoBean;
import com.brabevel.yychildphotos.Bean.DrawPhotoBeanSqlUtil;
import com.brabevel.yychildphotos.Bean.FressBean;
import com.brabevel.yychildphotos.Bean.FressData;
import com.brabevel.yychildphotos.Bean.RangeBean;
import com.brabevel.yychildphotos.Bean.RangeBeanSqlUtil;
import com.brabevel.yychildphotos.R;
import com.brabevel.yychildphotos.Util.ImgUtil;
import com.brabevel.yychildphotos.Util.LayoutDialogUtil;
import com.brabevel.yychildphotos.Util.RandomUtil;
import com.brabevel.yychildphotos.Util.StateBarUtil;
import com.brabevel.yychildphotos.Util.TimeUtils;
import com.brabevel.yychosesdk.SDK.YYChoseSDK;
import com.brabevel.yychosesdk.models.album.entity.Photo;
import com.brabevel.yycutsdklibrary.SDK.YYCutSDK;
import com.brabevel.yymagicdrawlibrary.SDK.YYMagicDrawSDK;
import com.brabevel.yymarkviewlibrary.SDK.YYMarkViewSDK;
import com.brabevel.yypermissionlibrary.SDK.OnPerListener;
import com.brabevel.yypermissionlibrary.SDK.YYPerUtils;
import com.brabevel.yyviewsdklibrary.Dialog.interfaces.OnSelectListener;
import com.brabevel.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.brabevel.yyviewsdklibrary.View.TitleBarView;
import com.brabevel.yyviewsdklibrary.View.roundedimageview.RoundedImageView;
import com.brabevel.yyviewsdklibrary.YYSDK;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.opencv.scan.SDK.YYScanSDK;

public class HomeFragment extends Fragment implements View.OnClickListener {

    private LinearLayout mIdTopRemain;
    private TitleBarView mIdTitleBar;
    private LinearLayout mBtCamera;
    private LinearLayout mBtPhoto;
    private LinearLayout mBtMagic;
    private LinearLayout mBtDraw;
    private LinearLayout mIdEmptyLayout;
    private ListView mIdListview;

    private Context mContext;
    private Intent mIntent;

    public HomeFragment() {
    }

    /**
     * mContext is set here, or from the inflater in onCreateView.
     * SDK calls, dialogs, the adapter and Glide all depend on it.
     */
    public HomeFragment(Context context) {
        mContext = context;
    }

    @SuppressLint("MissingInflatedId")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Filled only while still null, so a context passed to the one-argument constructor is
        // kept.
        if (mContext == null) {
            mContext = inflater.getContext();
        }
        View rootView = inflater.inflate(R.layout.fragment_home, null);
        mIdTopRemain = rootView.findViewById(R.id.id_top_remain);
        mIdTitleBar = rootView.findViewById(R.id.id_title_bar);
        mBtCamera = rootView.findViewById(R.id.bt_camera);
        mBtPhoto = rootView.findViewById(R.id.bt_photo);
        mBtMagic = rootView.findViewById(R.id.bt_magic);
        mBtDraw = rootView.findViewById(R.id.bt_draw);
        mIdEmptyLayout = rootView.findViewById(R.id.id_empty_layout);
        mIdListview = rootView.findViewById(R.id.id_listview);

        mBtCamera.setOnClickListener(this);
        mBtPhoto.setOnClickListener(this);
        mBtMagic.setOnClickListener(this);
        mBtDraw.setOnClickListener(this);

        // The guard avoids registering twice when the view is created again after onDestroyView,
        // which unregisters it.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        StateBarUtil.setPadding(mContext, mIdTopRemain);
        return rootView;
    }


    /**
     * 处理刷新事件的订阅
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FressBean livefressBus) {
        // Rebuilds the whole adapter from the database rather than patching rows, so any change to
        // the stored records shows up.
        showListView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running the reload on every resume lets the list pick up records saved while another
        // screen was on top.
        showListView();
    }

    @Override
    public void onClick(View v) {
        // Each of the four buttons starts a different way of getting a bitmap, and each path ends
        // in addBgToBtimap.
        switch (v.getId()) {
            case R.id.bt_camera:
                cameraMethod();
                break;
            case R.id.bt_photo:
                photoMethod();
                break;
            case R.id.bt_magic:
                addMagic();
                break;
            case R.id.bt_draw:
                addMark();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Paired with the registration in onCreateView so events stop reaching a fragment whose
        // views are gone.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 相册选择
     */
    private void photoMethod() {
        String tipStr = "本地存储权限申请目的：\n" + "读取本地图片文件、编辑图片、保存图片、分享图片等";
        // The album picker opens only after the storage permission request succeeds, and nothing
        // happens on denial.
        YYPerUtils.sdMIThree(mContext, tipStr, new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    YYChoseSDK.getInstance(mContext).chosePic(false, 1, new YYChoseSDK.OnSelectListener() {
                        @Override
                        public void onResult(ArrayList<Photo> result, boolean isOriginalImg) {
                            // Only the first photo in the result is used, and its file path goes
                            // on to cropping.
                            cutImgMethod(result.get(0).path);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                }
            }
        });
    }

    /**
     * 选择完图片，跳转裁剪
     */
    private void cutImgMethod(String path) {
        // Cropping uses a rectangle shape, and on success the returned bitmap, not resultPath, is
        // passed on for framing and saving.
        YYCutSDK.getInstance(mContext).cut(path, true, YYCutSDK.CutShape.Rect, new YYCutSDK.OnYYCutListener() {
            @Override
            public void result(boolean success, String resultPath, Bitmap bitmap) {
                if (success) {
                    addBgToBtimap(bitmap);
                }
            }
        });
    }

    /**
     * 拍照
     */
    private void cameraMethod() {
        String tipStr = "相机权限申请目的：\n" + "用于拍照获取图片、提取图片文字、打开闪光灯等";
        // Two permission steps run in turn: cameraThree with the stated purpose, then camera, and
        // the scanner opens only if both report success.
        YYPerUtils.cameraThree(mContext, tipStr, new OnPerListener() {
            @Override
            public void result(boolean isSuccess, String msg) {
                if (isSuccess) {
                    String tipStr = "使用此功能需要申请相机权限哦";
                    YYPerUtils.camera(mContext, tipStr, new OnPerListener() {
                        @Override
                        public void result(boolean isSuccess, String msg) {
                            if (isSuccess) {
                                YYScanSDK.getInstance().cameraScanOne(mContext, new YYScanSDK.OnBitmapListResultListener() {
                                    @Override
                                    public void result(boolean issuccess, List<Bitmap> resultList) {
                                        if (issuccess) {
                                            // Only the first bitmap in the scan result is framed
                                            // and saved.
                                            addBgToBtimap(resultList.get(0));
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    // 显示数据
    private void showListView() {
        // An empty result shows the empty-state layout, and the ListView still gets an adapter
        // with zero rows.
        List<DrawPhotoBean> list = DrawPhotoBeanSqlUtil.getInstance().searchAllRange();
        if (list.size() > 0) {
            // After the reverse, the record that searchAllRange returns last is shown at the top.
            Collections.reverse(list);//反转
            mIdEmptyLayout.setVisibility(View.GONE);
        } else {
            mIdEmptyLayout.setVisibility(View.VISIBLE);
        }
        mIdListview.setAdapter(new NoteAdapter(list));
    }


    /**
     * Binds each DrawPhotoBean to a timeline row with category label, image and a date header that
     * appears only where the date changes, plus long-press edit or delete and tap to enlarge.
     */
    private class NoteAdapter extends BaseAdapter {
        List<DrawPhotoBean> mList;

        public NoteAdapter(List<DrawPhotoBean> list) {
            mList = list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint("SuspiciousIndentation")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // A new row view is inflated on each call, so the visibility set below always starts
            // from the layout defaults.
            @SuppressLint("ViewHolder") View item = View.inflate(mContext, R.layout.item_time_photo, null);
            ImageView id_bg = item.findViewById(R.id.id_bg);//背景(更改颜色)
            TextView tv_name = item.findViewById(R.id.tv_name);//drawPhotoBean.getRangeName()
            TextView id_date = item.findViewById(R.id.id_date);//drawPhotoBean.getDate()
            RoundedImageView id_img = item.findViewById(R.id.id_img);
            TextView id_week = item.findViewById(R.id.id_week);
            View id_dot = item.findViewById(R.id.id_dot);

            DrawPhotoBean drawPhotoBean = mList.get(position);
            // The category is looked up by the record's range name; a match shows the name and
            // tints the background with that category's color, otherwise the row reads "未分类" and
            // keeps the untinted background.
            RangeBean rangeBean = RangeBeanSqlUtil.getInstance().searchByID(drawPhotoBean.getRangeName());
            if (rangeBean != null) {
                tv_name.setText(drawPhotoBean.getRangeName());
                id_bg.setColorFilter(rangeBean.getColor());
            } else {
                tv_name.setText("未分类");
            }
            Glide.with(mContext).load(drawPhotoBean.getImgPath()).into(id_img);
            // The weekday text comes from TimeUtils.dateToWeek applied to the same date string
            // shown beside it.
            id_week.setText(TimeUtils.dateToWeek(drawPhotoBean.getDate()));
            id_date.setText(drawPhotoBean.getDate());

            // 比较当前日期与上一个记录，若相同则隐藏，否则正常显示
            if (position != 0) {
                String lastDate = mList.get(position - 1).getDate();
                if (drawPhotoBean.getDate().equals(lastDate)) {
                    id_week.setVisibility(View.GONE);
                    id_date.setVisibility(View.GONE);
                    id_dot.setVisibility(View.GONE);
                } else {
                    id_week.setVisibility(View.VISIBLE);
                    id_date.setVisibility(View.VISIBLE);
                    id_dot.setVisibility(View.VISIBLE);
                }
            } else {
                id_week.setVisibility(View.VISIBLE);
                id_date.setVisibility(View.VISIBLE);
                id_dot.setVisibility(View.VISIBLE);
            }

            item.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Menu labels and icons are matched by index, and onSelect switches on that
                    // same index: 0 edits, 1 deletes.
                    String[] menuArray = {"编辑图片", "删除图片"};
                    int[] iconArry = {R.drawable.edit, R.drawable.vv_del};

                    YYSDK.getInstance().showPopup(mContext, menuArray, iconArry, v, new OnSelectListener() {
                        @Override
                        public void onSelect(int position, String text) {
                            switch (position) {
                                case 0:
                                    // 编辑图片
                                    Bitmap bitmap = BitmapFactory.decodeFile(drawPhotoBean.getImgPath());

                                    YYMarkViewSDK.getInstance().startMarkByBitmap(mContext, bitmap, new YYMarkViewSDK.OnMarkListener() {
                                        @Override
                                        public void result(boolean isSuccess, Bitmap resultBitmap) {
                                            if (isSuccess) {
                                                // The edited result is saved as a new file under a
                                                // fresh ID, and only the record's image path changes
                                                // to point at it.
                                                String path = ImgUtil.saveBitmpToApp(resultBitmap, TimeUtils.createID());
                                                drawPhotoBean.setImgPath(path);
                                                // Reloads just this row's image in place, without
                                                // rebuilding the list.
                                                Glide.with(mContext).load(drawPhotoBean.getImgPath()).into(id_img);
                                                // Writes the updated bean back through add, carrying
                                                // the new image path.
                                                DrawPhotoBeanSqlUtil.getInstance().add(drawPhotoBean);
                                            }
                                        }
                                    });
                                    break;
                                case 1:
                                    // 删除图片
                                    LayoutDialogUtil.showSureDialog(mContext, "温馨提示", "删除后将无法恢复，您确定要删除么？", true, true, "取消", "确定删除", new LayoutDialogUtil.OnResultClickListener() {
                                        @Override
                                        public void result(boolean isTrue) {
                                            if (isTrue) {
                                                DrawPhotoBeanSqlUtil.getInstance().delByID(drawPhotoBean.getDrawPhotoID());
                                                // The list is rebuilt after deletion so the removed
                                                // row disappears and the date headers are recomputed
                                                // for the rows that remain.
                                                showListView();
                                                ToastUtil.success("删除成功！");
                                            }
                                        }
                                    });
                                    break;
                            }
                        }
                    });
                    return true;
                }
            });

            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a row opens the enlarged image from its stored path, with id_img as
                    // the source view.
                    YYSDK.getInstance().showBigImg(mContext, id_img, drawPhotoBean.getImgPath(), false);
                }
            });

            return item;
        }

    }

    /**
     * 魔术笔
     */
    private void addMagic() {
        // The magic pen result is framed and saved like any other source; a failed or cancelled
        // draw saves nothing.
        YYMagicDrawSDK.getInstance().startDraw(mContext, new YYMagicDrawSDK.OnDrawListener() {
            @Override
            public void result(boolean isSuccess, Bitmap bitmap) {
                if (isSuccess) {
                    addBgToBtimap(bitmap);
                }
            }
        });
    }

    /**
     * 手绘
     */
    private void addMark() {
        // Starts freehand marking on a blank 1080 by 1920 canvas, and only a successful result is
        // saved.
        YYMarkViewSDK.getInstance().startMarkByEmpty(mContext, 1080, 1920, new YYMarkViewSDK.OnMarkListener() {
            @Override
            public void result(boolean isSuccess, Bitmap resultBitmap) {
                if (isSuccess) {
                    addBgToBtimap(resultBitmap);
                }
            }
        });
    }

    /**
     * 保存图片后添加相框，并存入记录
     */
    private void addBgToBtimap(Bitmap bitmap) {
        // The raw bitmap is first written to app storage under a fresh ID, because the frame SDK
        // works from a file path.
        String bitmpToPath = ImgUtil.saveBitmpToApp(bitmap, TimeUtils.createID());
        YYAddImageFrameSDK.getInstance().start(mContext, bitmpToPath, new YYAddImageFrameSDK.OnFrameListener() {
            @Override
            public void result(boolean isSuccess, String bitmapPath) {
                if(isSuccess){
                    // A new record is stored with the framed image path, today's date and the
                    // current time, plus empty strings, null and zero for the other constructor
                    // arguments.
                    DrawPhotoBeanSqlUtil.getInstance().add(new DrawPhotoBean(null, TimeUtils.createID(), "", "", bitmapPath, "", TimeUtils.getDate(), TimeUtils.getCurrentTime(), 0));
                    // Posts a FressData event on the default EventBus after the record is stored.
                    EventBus.getDefault().post(new FressData(true));
                    // An ad is shown only when ADSDK.mIsGDT is false and
                    // RandomUtil.getRandomNum(1, 5) returns 2; its finish callback does nothing.
                    if (!ADSDK.mIsGDT) {
                        if (RandomUtil.getRandomNum(1, 5) == 2) {
                            ADSDK.getInstance().showAD(mContext, false, new ADSDK.OnADFinishListener() {
                                @Override
                                public void result(boolean isSuccess) {
                                }
                            });
                        }
                    }
                }
            }
        });
    }
}
