/*
 * Robolectric tests cover the refund request page, editing an existing refund, the order review
 * page, and the album that the review opens for pictures. Order data is parsed with Gson from
 * inline JSON and passed in as the data_bean extra. Server answers are registered on the Backend
 * rule by path and checked afterwards as recorded request text. The album tests reach
 * AlbumActivity through albumFromReview, which clicks through the review page's 添加图片 and 相册 steps
 * and returns the started intent. The video test also fakes the media store with a ContentProvider
 * defined in the test and clears FileProvider's static cache.
 */
package com.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import cn.zalvito.album.activity.AlbumActivity;

import com.dorrolix.zhubao.R;
import com.google.gson.Gson;
import com.rendador.UserOrderListBean;
import com.adapter.SeleContentAdapter;
import com.adapter.UpRefundImgAdapter;
import com.rendador.OrderDetailBean;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.util.ReflectionHelpers;

import start.StartApp;
import testsupport.Backend;

/** A refund request for an unshipped order, and the order review. */
@RunWith(RobolectricTestRunner.class)
public class RefundReviewTest {
    /**
     * JUnit makes a new test instance for each test, so each test gets its own Backend answers and
     * recorded requests.
     */
    @Rule public Backend backend = new Backend();

    @Before
    public void login() throws Exception {
        // User id 42 reappears in the addRefund body as userid "42".
        StartApp.storeLogin("42", "TK");
        MeTabViews.allowClicks();
    }

    /** A refund needs a reason and a photo; the uploaded photo's URL goes out with api-or/OrderRefund/addRefund. */
    @Test
    public void refundNeedsReasonAndPhoto() throws Exception {
        // The order is parsed from the same envelope the server answers with: order id 7, status
        // 1, pay amount 12.50 and goods 5.
        OrderDetailBean order = new Gson().fromJson("{\"ret\":200,\"data\":{\"id\":7,\"orderStatus\":1,\"payAmount\":\"12.50\","
                + "\"orderGoods\":{\"goodsId\":5,\"goodsName\":\"Longjing\",\"number\":1}}}", OrderDetailBean.class);
        // The upload answer is a bare JSON array with one URL, and that URL must later appear in
        // the refund request.
        backend.answer("uploadFile", "[\"http://img.example/a.jpg\"]");
        backend.answer("api-or/OrderRefund/addRefund", "{\"ret\":200,\"msg\":\"ok\"}");
        // The goods name being shown proves that the data_bean extra was read.
        Activity r = Robolectric.buildActivity(CreateRefundMueActivity.class,
                new Intent().putExtra("jumpStr", "daifahuo").putExtra("data_bean", order)).setup().get();
        assertNotNull(MeTabViews.find(r, "Longjing"));
        // The first submit happens with no reason or photo chosen, so no addRefund request may go
        // out.
        r.findViewById(R.id.rightname).performClick();
        assertTrue(backend.requests("/api-or/OrderRefund/addRefund").isEmpty());

        ((SeleContentAdapter.OnSelectIntemListener) r).onClickItem(0);
        ((UpRefundImgAdapter.OnItemClickListener) r).ClickItem(0);
        // The activity itself implements both adapter listeners. Choosing reason 0 and image slot
        // 0 opens a popup whose xiangce view starts the photo picker for a result.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.xiangce).performClick();
        // The test answers that same started intent with RESULT_OK and a result list that holds
        // one temp file path.
        ShadowActivity.IntentForResult pick = shadowOf(r).getNextStartedActivityForResult();
        // Only the upload of the file matters here, so three bytes are enough.
        File photo = File.createTempFile("proof", ".jpg");
        Files.write(photo.toPath(), new byte[] {1, 2, 3});
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photo.getPath());
        shadowOf(r).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        // The test waits for the upload request, then settles so the returned URL is handled
        // before the second submit.
        Backend.idleUntil(() -> !MeTabViews.requests(backend, "/uploadFile").isEmpty());
        MeTabViews.settle(300);

        // allowClicks is called again before the second press, just as in @Before.
        MeTabViews.allowClicks();
        r.findViewById(R.id.rightname).performClick();
        // The wait ends when the page either starts RefundDetailActivity or finishes.
        Backend.idleUntil(() -> MeTabViews.startedFor(r, RefundDetailActivity.class) != null || r.isFinishing());
        String req = backend.requests("/api-or/OrderRefund/addRefund").get(0);
        // orderid 7 and money 12.50 come from the parsed order, and types is 0 for this unshipped
        // order. The uploaded URL and userid 42 must also be present; the reason is only checked
        // to be present.
        assertTrue(req, req.contains("\"orderid\":7") && req.contains("\"money\":\"12.50\"") && req.contains("\"types\":0")
                && req.contains("http://img.example/a.jpg") && req.contains("\"userid\":\"42\"") && req.contains("\"reason\":\""));
    }

    /** 修改申请 on a shipped order's return-and-refund request (types 2) opens the edit page with the second refund method. */
    @Test
    public void editingAReturnRefundShowsTheReturnMethod() throws Exception {
        // types 2 is the return-and-refund kind; picurl is a JSON array inside a string, and here
        // it is empty.
        backend.answer("api-or/OrderRefund/getRefundInfo", "{\"ret\":200,\"data\":{\"orderid\":\"7\",\"confirmStatus\":1,\"types\":2,"
                + "\"orderStatus\":6,\"goodName\":\"Longjing\",\"reason\":\"质量问题\",\"money\":\"12.50\",\"picurl\":\"[]\"}}");
        Activity d = Robolectric.buildActivity(RefundDetailActivity.class, new Intent().putExtra("orderId", "7")).setup().get();
        // The wait ends on the pending text, which appears once the refund info has been shown.
        Backend.idleUntil(() -> MeTabViews.find(d, "请等待商家处理") != null);
        d.findViewById(R.id.btn_updatayf_refund).performClick();
        // The edit page is built from the very intent the detail page started, so it gets the same
        // extras.
        Activity u = Robolectric.buildActivity(UpdataRefundActivity.class, MeTabViews.startedFor(d, UpdataRefundActivity.class)).setup().get();
        // With types 2, the page shows the second refund method's text.
        assertEquals("已收到货，需要退还收到的货物", ((TextView) u.findViewById(R.id.tuikuan_fangshi_s)).getText().toString());
    }

    /** 发布 with no text sends nothing; with text it saves the review for the order and goods; 添加图片 opens the album. */
    @Test
    public void reviewNeedsTextAndSaves() throws Exception {
        // The list item bean goes in directly as data_bean; its id 7 and goodsId 5 must appear in
        // the save request.
        UserOrderListBean.DataBean.ListBean order = new Gson().fromJson("{\"id\":7,\"orderStatus\":3,\"orderType\":1,\"goodName\":\"Longjing\","
                + "\"commentStatus\":\"0\",\"orderGoods\":{\"goodsId\":5,\"number\":1}}", UserOrderListBean.DataBean.ListBean.class);
        backend.answer("api-v/liveBroadcastEvaluate/save", "{\"ret\":200,\"msg\":\"评价成功\"}");
        Activity p = Robolectric.buildActivity(pingjia_order.class, new Intent().putExtra("data_bean", order)).setup().get();
        // Pressing 发布 with an empty info field must send nothing; the settle gives any request
        // time to go out before the check.
        MeTabViews.find(p, "发布").performClick();
        MeTabViews.settle(200);
        assertTrue(backend.requests("/api-v/liveBroadcastEvaluate/save").isEmpty());

        MeTabViews.find(p, "添加图片").performClick();
        MeTabViews.inDialog("相册").performClick();
        MeTabViews.settle(100);
        // Here it is only checked that the album was started; the album itself is not built in
        // this test.
        assertNotNull(MeTabViews.startedFor(p, AlbumActivity.class));

        ((EditText) p.findViewById(R.id.info)).setText("Fresh and sweet");
        MeTabViews.find(p, "发布").performClick();
        // The wait ends when the page finishes after the save.
        Backend.idleUntil(p::isFinishing);
        String req = backend.requests("/api-v/liveBroadcastEvaluate/save").get(0);
        // orderId 7 and goodsId 5 go out as JSON numbers, while the review text is a quoted
        // string.
        assertTrue(req, req.startsWith("POST") && req.contains("\"evaluateTxt\":\"Fresh and sweet\"") && req.contains("\"orderId\":7")
                && req.contains("\"goodsId\":5"));
        assertTrue(p.isFinishing());
    }

    /** The album that 添加图片 opens keeps one working grid when it is recreated (a rotation). */
    @Test
    public void albumKeepsOneGridAfterARotation() throws Exception {
        ActivityController<AlbumActivity> album = Robolectric.buildActivity(AlbumActivity.class, albumFromReview()).setup();
        // recreate destroys the activity and builds it again from saved state, as a rotation does;
        // a restored fragment plus a newly added one would make the count 2.
        album.recreate();
        MeTabViews.settle(100);
        assertEquals(1, album.get().getSupportFragmentManager().getFragments().size());
        // Finding the 原图 label shows the page still works after it is recreated.
        assertNotNull(MeTabViews.find(album.get(), "原图"));
    }

    /** 播放 on a video in the album's preview opens the player with a content:// URI it may read. */
    @Test
    public void albumVideoPlaysThroughContentUri() throws Exception {
        // FileProvider keeps its roots for the JVM; each test has another external storage folder.
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // Only the file's path is checked later, so three bytes are written under the external
        // storage folder.
        File clip = new File(Environment.getExternalStorageDirectory(), "DCIM/clip.mp4");
        clip.getParentFile().mkdirs();
        Files.write(clip.toPath(), new byte[] {1, 2, 3});
        // The fake media store answers only the external video query, with one row filling
        // whatever columns are asked for; any other URI gets null. The 5000 in that row is why the
        // grid shows 00:05.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override public boolean onCreate() { return true; }
            @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
                if (!uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) return null;
                MatrixCursor c = new MatrixCursor(columns);
                c.addRow(new Object[] {3L, 1700000000L, clip.getPath(), 5000L});
                return c;
            }
            @Override public String getType(Uri uri) { return null; }
            @Override public Uri insert(Uri uri, ContentValues v) { return null; }
            @Override public int delete(Uri uri, String s, String[] a) { return 0; }
            @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
        });
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, albumFromReview()).setup().get();
        MeTabViews.settle(100);
        ((View) MeTabViews.find(album, "00:05").getParent()).performClick();
        MeTabViews.settle(100);
        // The click on the 00:05 tile's parent opens the preview, where 播放 starts the player.
        MeTabViews.find(album, "播放").performClick();
        Intent play = shadowOf(album).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        // The player must get a content URI that ends in the clip's path, with read permission
        // granted on the intent.
        assertEquals(play.getData().toString(), "content", play.getData().getScheme());
        assertTrue(play.getData().getPath(), play.getData().getPath().endsWith("/DCIM/clip.mp4"));
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** 添加图片 -> 相册 on the review of a received order: the intent that opens the album. */
    private static Intent albumFromReview() throws Exception {
        // This is the same received order as in reviewNeedsTextAndSaves, with id 7 and goodsId 5.
        UserOrderListBean.DataBean.ListBean order = new Gson().fromJson("{\"id\":7,\"orderStatus\":3,\"orderType\":1,\"goodName\":\"Longjing\","
                + "\"commentStatus\":\"0\",\"orderGoods\":{\"goodsId\":5,\"number\":1}}", UserOrderListBean.DataBean.ListBean.class);
        Activity p = Robolectric.buildActivity(pingjia_order.class, new Intent().putExtra("data_bean", order)).setup().get();
        MeTabViews.find(p, "添加图片").performClick();
        MeTabViews.inDialog("相册").performClick();
        MeTabViews.settle(100);
        // The returned intent carries whatever the review page put in for the album, so the album
        // tests start it exactly as the app does.
        return MeTabViews.startedFor(p, AlbumActivity.class);
    }
}
