/*
 * Robolectric tests of the home screen. Each test writes data through the Bean helpers or clicks a
 * button, then checks views by R id, the stored records and the dialogs, popups and toasts kept by
 * shadows. Tests call start() themselves, so rows written before it are what the fragment loads
 * first. The picker, drawing and frame SDK classes on this classpath call their listeners before
 * returning, so one click finishes a whole create job.
 */
package com.brabevel.yychildphotos;

import static com.brabevel.yychildphotos.R.id.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.*;

import com.brabevel.yychildphotos.Bean.*;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.*;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    /**
     * Incremented by onChange; only rangeBeanSqlUtilKeepsCategories registers this object, so it
     * counts that test's events.
     */
    private int changes;

    private void start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void end() {
        if (controller != null) controller.pause().stop().destroy();
    }

    private ListView list() {
        return activity.findViewById(id_listview);
    }

    private View row(int position) {
        // Binds a new, unattached row view on each call, with a null convertView, so each call
        // reflects the adapter's current data.
        return list().getAdapter().getView(position, null, list());
    }

    private static String texts(View view) {
        return ((TextView) view.findViewById(id_week)).getText() + " " + ((TextView) view.findViewById(id_date)).getText() + " " + ((TextView) view.findViewById(tv_name)).getText();
    }

    private static String picture(String folder) throws Exception {
        // A null folder means app files, otherwise the named public external folder; either way a
        // blank 60×40 PNG named shot.png.
        File file = new File(folder == null ? RuntimeEnvironment.getApplication().getFilesDir() : Environment.getExternalStoragePublicDirectory(folder), "shot.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    private static List<DrawPhotoBean> records() {
        return DrawPhotoBeanSqlUtil.getInstance().searchAllRange();
    }

    /** After a create job: each record a framed file in app storage, today and now; the list shows them. */
    private List<DrawPhotoBean> created(int count) {
        assertEquals(count, records().size());
        // The trailing space lets today prefix date + " " + time, so each row must be dated today
        // with an HH:mm:ss time.
        String today = new SimpleDateFormat("yyyy-MM-dd ").format(new Date());
        for (DrawPhotoBean bean : records()) {
            assertTrue(bean.getImgPath().startsWith(activity.getFilesDir().getPath()) && new File(bean.getImgPath()).isFile());
            assertTrue((bean.getDate() + " " + bean.getTime()).matches(today + "\\d\\d:\\d\\d:\\d\\d"));
        }
        assertEquals(count, list().getAdapter().getCount());
        assertEquals(View.GONE, activity.findViewById(id_empty_layout).getVisibility());
        return records();
    }

    private void chooseFromRowMenu(int item) {
        // Long-pressing row 0 opens its PopupMenu, and the item is fed straight to the menu's
        // listener; item 0 edits, item 1 deletes.
        row(0).performLongClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(item));
    }

    private static void idle() {
        // Runs the messages waiting on the main looper, such as dialog button callbacks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void openHomePage() {
        start();
        // Same lookup as StateBarUtil; the asserts need Robolectric to supply a positive status
        // bar height.
        int height = activity.getResources().getDimensionPixelSize(activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(height > 0);
        assertEquals(height, activity.findViewById(id_top_remain).getPaddingTop());
        int[] buttons = {bt_camera, bt_photo, bt_magic, bt_draw};
        String[] words = {"拍照", "相册", "魔术笔", "手绘"};
        for (int i = 0; i < 4; i++) {
            assertEquals(words[i], ((TextView) ((ViewGroup) activity.findViewById(buttons[i])).getChildAt(0)).getText());
        }
        assertEquals(View.VISIBLE, activity.findViewById(id_empty_layout).getVisibility());
        // as the system recreates it, through the no-argument constructor
        activity.getSupportFragmentManager().add(android.R.id.content, new com.brabevel.yychildphotos.Fragment.HomeFragment());
        controller.pause().resume();
    }

    @Test
    public void listShowsRecordsNewestFirstGroupedByDate() throws Exception {
        String path = picture(null);
        // Each string is the drawPhotoID; split at the space it gives rangeName and date, so "
        // 2026-12-14" yields an empty rangeName.
        for (String row : new String[]{"宝宝 2026-12-14", " 2026-12-14", "宝宝 2026-12-17"}) {
            DrawPhotoBeanSqlUtil.getInstance().add(new DrawPhotoBean(null, row, row.split(" ")[0], "", path, "", row.split(" ")[1], "08:00:00", 0));
        }
        RangeBeanSqlUtil.getInstance().add(new RangeBean(null, "宝宝", Color.RED, 1));
        start();
        // Newest date first, and within 2026-12-14 the later insert first: c is the 12-17 row, b
        // the nameless row, a the first 宝宝 row.
        View c = row(0), b = row(1), a = row(2);
        assertEquals("星期四 2026-12-17 宝宝", texts(c));
        // A row whose rangeName matches a category is tinted with that category's color in
        // SRC_ATOP mode.
        assertEquals(new PorterDuffColorFilter(Color.RED, PorterDuff.Mode.SRC_ATOP), ((ImageView) c.findViewById(id_bg)).getColorFilter());
        assertEquals("星期一 2026-12-14 未分类", texts(b));
        assertNull(((ImageView) b.findViewById(id_bg)).getColorFilter());
        assertEquals(View.VISIBLE, b.findViewById(id_dot).getVisibility());
        // Week, date and dot appear only on the first row of each date, and a is the second 12-14
        // row.
        for (int id : new int[]{id_week, id_date, id_dot}) assertEquals(View.GONE, a.findViewById(id).getVisibility());
        assertTrue(texts(a).endsWith("宝宝"));
        ImageView img = c.findViewById(id_img);
        // The thumbnail arrives later: up to 500 rounds of a 10 ms sleep plus a looper run, about
        // 5 seconds.
        for (int i = 0; i < 500 && img.getDrawable() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        assertNotNull(img.getDrawable());
    }

    @Test
    public void takePictureNeedsCameraPermission() throws Exception {
        start();
        // The source picture is already in DCIM, so only the missing CAMERA permission can leave
        // the records empty.
        picture(Environment.DIRECTORY_DCIM);
        click(bt_camera);
        assertEquals(0, records().size());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(bt_camera);
        created(1);
    }

    @Test
    public void pickPictureFromAlbum() throws Exception {
        start();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // The permission is held but Pictures is still empty, so the pick ends as cancelled and
        // nothing is stored.
        click(bt_photo);
        assertEquals(0, records().size());
        picture(Environment.DIRECTORY_PICTURES);
        click(bt_photo);
        created(1);
    }

    @Test
    public void magicPen() {
        start();
        click(bt_magic);
        created(1);
    }

    @Test
    public void drawByHandTwiceGivesFreshIds() {
        start();
        click(bt_draw);
        click(bt_draw);
        List<DrawPhotoBean> records = created(2);
        assertNotEquals(records.get(0).getDrawPhotoID(), records.get(1).getDrawPhotoID());
        Bitmap framed = BitmapFactory.decodeFile(records.get(0).getImgPath());
        // Strictly larger in both directions, because the frame adds a border around the drawing
        // before it is saved.
        assertTrue(framed.getWidth() > 1080 && framed.getHeight() > 1920);
    }

    @Test
    public void tapRowShowsBigImage() {
        start();
        click(bt_draw);
        row(0).performClick();
        ImageView big = (ImageView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
        // getCreatedFromPath names the file the bitmap was decoded from, and it must be the
        // record's imgPath.
        assertEquals(records().get(0).getImgPath(), shadowOf(((BitmapDrawable) big.getDrawable()).getBitmap()).getCreatedFromPath());
    }

    @Test
    public void editPictureStoresNewFile() {
        start();
        click(bt_draw);
        String before = records().get(0).getImgPath();
        chooseFromRowMenu(0);
        DrawPhotoBeanSqlUtil.getInstance().initDbHelp(activity); // a fresh session reads what was stored
        assertNotEquals(before, created(1).get(0).getImgPath());
    }

    @Test
    public void deletePictureAsksFirst() {
        start();
        click(bt_draw);
        chooseFromRowMenu(1);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("取消", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // AlertDialog delivers button clicks through a message on the main looper, so the choice
        // takes effect only after idle().
        idle();
        created(1);
        chooseFromRowMenu(1);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, records().size());
        assertEquals(0, list().getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(id_empty_layout).getVisibility());
        assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void refreshOnFressBeanAndOnReturn() {
        start();
        // A second DAO on the same database file inserts without posting FressBean, so the list
        // stays unchanged until it is told to refresh.
        DrawPhotoBeanDao dao = new DaoMaster(new DaoMaster.DevOpenHelper(activity, "DrawPhotoBean-db", null).getWritableDatabase()).newSession().getDrawPhotoBeanDao();
        dao.insert(new DrawPhotoBean(null, "a", "", "", "", "", "2026-12-14", "", 0));
        assertEquals(0, list().getAdapter().getCount());
        // The fragment's subscriber runs before post returns, so the new count shows at once.
        EventBus.getDefault().post(new FressBean(true));
        assertEquals(1, list().getAdapter().getCount());
        dao.insert(new DrawPhotoBean(null, "b", "", "", "", "", "2026-12-14", "", 0));
        // Resuming also reloads from the database, which picks up row b without any event.
        controller.pause().resume();
        assertEquals(2, list().getAdapter().getCount());
    }

    @Subscribe
    public void onChange(ChangPagerBean event) {
        changes++;
    }

    @Test
    public void rangeBeanSqlUtilKeepsCategories() {
        EventBus.getDefault().register(this);
        RangeBeanSqlUtil util = RangeBeanSqlUtil.getInstance();
        util.add(new RangeBean(1L, "A", 1, 3));
        util.add(new RangeBean(1L, "B", 2, 3));
        util.addList(Arrays.asList(new RangeBean(2L, "C", 3, 1), new RangeBean(3L, "C", 4, 2), new RangeBean(4L, "", 5, 0)));
        // Adding id 1 again replaced A with B; searchByID looks rows up by rangeName.
        assertNull(util.searchByID("A"));
        assertEquals(2, util.searchByID("B").getColor());
        assertNull(util.searchByID(""));
        assertNull(util.searchByID(null));
        List<Long> ids = new ArrayList<>();
        for (RangeBean bean : util.searchAll()) ids.add(bean.getId());
        // Ordered by sortNum ascending: id 4 has 0, id 2 has 1, id 3 has 2 and id 1 has 3.
        assertEquals(Arrays.asList(4L, 2L, 3L, 1L), ids);
        util.delByID("C");
        // Only one of the two rows named C is deleted, and id 3 remains.
        assertEquals(Long.valueOf(3), util.searchByID("C").getId());
        util.delByID(null);
        assertEquals(2, util.searchAll().size());
        util.delAll();
        assertTrue(util.searchAll().isEmpty());
        // Six writes: two add, one addList, two delByID and one delAll, so each write posts one
        // ChangPagerBean.
        assertEquals(6, changes);
        EventBus.getDefault().unregister(this);
    }
}
