/*
 * Drives company creation through the UI against the fake server in server. openForm logs in,
 * picks the workbench plus-menu entry and returns the empty PublishCompanyActivity that both tests
 * fill in. The main test fills the name, credit code and size, attaches a licence picture,
 * submits, and checks the row the server stored. It then follows the success screen into the photo
 * viewer and the company list. The second test walks the form's checks one field at a time and
 * proves that no company row reaches the server.
 */
package com.ellerel.usinglabor.company;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrgBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.function.company.activity.MyCompanyActivity;
import com.ellerel.usinglabor.function.company.activity.PublishCompanyActivity;
import com.ellerel.usinglabor.function.company.activity.PublishCompanySucceedActivity;
import com.ellerel.usinglabor.function.contract.activity.PhotoActivity;
import com.ellerel.usinglabor.support.ProjectCase;
import com.google.gson.JsonObject;
import com.luck.picture.lib.photoview.PhotoView;

import org.junit.Test;

import java.io.IOException;
import java.util.List;

/** Create a company (workbench "+" → 创建公司) with its business licence, and see it in 我的公司. */
public class CompanyTest extends ProjectCase {

    /**
     * Shared setup for both tests. It returns the form activity that the plus-menu entry started,
     * so each test begins on a fresh, empty form.
     */
    private PublishCompanyActivity openForm() {
        login("13800000025", "秦总");
        plusMenu("创建公司");
        return openNext(PublishCompanyActivity.class);
    }

    @Test
    public void createsCompanyWithLicence() throws IOException {
        PublishCompanyActivity form = openForm();
        ((EditText) form.findViewById(R.id.company_name_tv)).setText("杭州秦氏建筑劳务有限公司");
        ((EditText) form.findViewById(R.id.company_code_tv)).setText("91330100MA2ABCDE1X");
        // Opens the size picker. The option tapped next is the one the later personCountLevel
        // assertion expects to arrive as 2.
        click(form, R.id.level_ll);
        tap(dialogRoot(), "50~100人");
        // Any decodable image serves as the licence, because its pixels are never checked. The
        // test only requires that an uploaded URL ends up in businessLicenseList.
        Bitmap licence = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        licence.eraseColor(0xFFE0E0E0);
        // Camera permission is granted before tapping the photo_iv of the image grid's first
        // child, which opens the picker.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        ((RecyclerView) form.findViewById(R.id.img_rv)).getChildAt(0).findViewById(R.id.photo_iv).performClick();
        settle();
        pickPicture(picture("licence.png", licence));

        // The fake server answers the add call with the id of the row it just stored, so the
        // success screen can be matched against that id below.
        server.reply("/sys/org/add", row -> row.getAsJsonObject().get("id").getAsString()); // the new id
        click(form, R.id.bt_tv);
        // The licence upload must finish before the confirmation dialog is tapped, since the
        // stored row carries the uploaded file URL.
        waitFor(() -> lastRequest("/file/uploadImages") != null);
        settle();
        // Creation is confirmed in a dialog. Without this tap nothing is stored and the wait below
        // never ends.
        clickInDialog("确定创建");
        waitFor(() -> !server.rows("/sys/org").isEmpty());
        JsonObject org = server.rows("/sys/org").get(0);
        assertEquals("杭州秦氏建筑劳务有限公司", org.get("orgName").getAsString());
        assertEquals("91330100MA2ABCDE1X", org.get("creditCode").getAsString());
        // orgType 3 and personCountLevel 2 are what the form sends for a company and for the
        // 50~100人 option picked above.
        assertEquals("a company", 3, org.get("orgType").getAsInt());
        assertEquals("the size picked", 2, org.get("personCountLevel").getAsInt());
        assertEquals(1, org.getAsJsonArray("businessLicenseList").size());
        assertTrue(org.getAsJsonArray("businessLicenseList").get(0).getAsString().contains("/files/"));

        // The success screen receives the created org as a JSON string extra named org. Its orgId
        // must equal the id the server assigned.
        PublishCompanySucceedActivity done = openNext(PublishCompanySucceedActivity.class);
        OrgBean shown = GsonUtils.toBean(done.getIntent().getStringExtra("org"), OrgBean.class);
        assertEquals(org.get("id").getAsLong(), shown.orgId);

        // the licence opens large, with its thumbnail below
        tap(done.findViewById(R.id.license_iv));
        PhotoActivity photo = openNext(PhotoActivity.class);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. One child there means
        // the viewer holds just the one licence.
        RecyclerView pages = (RecyclerView) ((ViewPager2) photo.findViewById(R.id.img_vp2)).getChildAt(0);
        assertEquals(1, pages.getChildCount());
        assertTrue(pages.getChildAt(0).findViewById(R.id.photo_iv) instanceof PhotoView);
        ImageView thumb = ((RecyclerView) photo.findViewById(R.id.thumb_rv)).getChildAt(0).findViewById(R.id.img_iv);
        // The thumbnail loads asynchronously, so the test polls until a drawable is set.
        waitFor(() -> thumb.getDrawable() != null);

        // The company list is started from main directly and must show the new company's name as
        // returned by the server.
        MyCompanyActivity.start(main);
        MyCompanyActivity mine = openNext(MyCompanyActivity.class);
        List<String> texts = texts(mine.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("杭州秦氏建筑劳务有限公司"));
    }

    @Test
    public void creditCodeMustHaveEighteenCharacters() {
        PublishCompanyActivity form = openForm();
        click(form, R.id.bt_tv);
        // An empty form fails on the name first. Each click reports only the first failing check,
        // in the order name, code, licence.
        assertTrue(toasts().contains("请输入公司名称"));
        ((EditText) form.findViewById(R.id.company_name_tv)).setText("杭州秦氏建筑劳务有限公司");
        ((EditText) form.findViewById(R.id.company_code_tv)).setText("91330100MA2");
        click(form, R.id.bt_tv);
        // An 11-character code such as 91330100MA2 is refused. The one accepted next has exactly
        // 18 characters.
        assertTrue(toasts().contains("请填写正确的信用代码"));
        ((EditText) form.findViewById(R.id.company_code_tv)).setText("91330100MA2ABCDE1X");
        click(form, R.id.bt_tv);
        assertTrue("a licence is needed", toasts().contains("请上传一张营业执照"));
        // Pending work is allowed to run, so a late add request would still be caught by the empty
        // check below.
        settle();
        assertTrue("nothing is sent", server.rows("/sys/org").isEmpty());
    }
}
