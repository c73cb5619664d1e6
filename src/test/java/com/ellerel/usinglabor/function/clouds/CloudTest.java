/*
 * Exercises the project album and the documents screens as a project manager, with the fake server
 * either seeded with rows or given fixed answers per path. Each test opens a screen from a
 * workbench menu id or a start method, lets pending work settle and acts on the views. It then
 * checks either the visible texts or the parameters of the last request sent to a path. The tests
 * cover commenting on a moment, resetting the member filter, creating a folder and its name check,
 * loading past a first page of twenty, and keeping values when a long form is saved after
 * scrolling.
 */
package com.ellerel.usinglabor.function.clouds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.ProjectAppTest;
import com.ellerel.usinglabor.function.book.activity.UserLetterActivity;
import com.ellerel.usinglabor.function.clouds.activity.CloudStorageActivity;
import com.ellerel.usinglabor.function.clouds.activity.CloudsAddFilesActivity;
import com.ellerel.usinglabor.function.clouds.activity.CloudsPhotoAllActivity;
import com.ellerel.usinglabor.function.clouds.activity.DocFolderActivity;
import com.ellerel.usinglabor.function.clouds.activity.DocListActivity;
import com.ellerel.usinglabor.function.watermark.activity.my.BigImageActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The project's cloud album (workbench menu "waterfolder": the photo timeline, commenting
 * on a moment) and its documents (menu "cloud-folder": folders).
 */
public class CloudTest extends ProjectAppTest {

    @Test
    public void commentsOnAPhotoMomentInTheAlbum() {
        // Every test starts here. The rows seeded afterwards are tied to projectId().
        managerInProject();
        // The album header counts come straight from this answer: 3 and 12 are expected back as
        // 同步照片3张 and 全部照片12张.
        server.answer("/prj/album/homePage", map("thatDayTotalCount", 3, "totalCount", 12));
        server.answer("/lib/file-info/preList", map());
        server.seed("/lib/file-folder", map("projectId", projectId(), "folderName", "班前会"));
        // The seeded moment is kept so that its server-generated id can be compared with the
        // momentId of the comment request.
        JsonObject moment = server.seed("/prj/moment", map("projectId", projectId(), "realName", "李四", "roleName", "班组长",
                "createTime", "2024-05-20 08:12", "photoLocation", "杭州市滨江区江南大道",
                "photoList", Arrays.asList(map("photoUrl", server.baseUrl() + "/files/1.jpg"))));
        server.answer("/prj/moment/comment", true);

        openMenu("waterfolder");
        CloudStorageActivity album = openStarted(CloudStorageActivity.class);
        settle();
        List<String> shown = texts(album.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("同步照片3张", "全部照片12张", "李四", "杭州市滨江区江南大道")));

        View row = row(album.findViewById(R.id.content_rv), 0);
        // The comment box opens from the first row's comment icon. The text is typed into
        // asaContent and sent with tvSend.
        row.findViewById(R.id.ivComment).performClick();
        ((EditText) album.findViewById(R.id.asaContent)).setText("钢筋绑扎到位");
        album.findViewById(R.id.tvSend).performClick();
        settle();
        JsonObject sent = lastParams("/prj/moment/comment");
        assertEquals(moment.get("id"), sent.get("momentId"));
        assertEquals("钢筋绑扎到位", sent.get("commentContent").getAsString());
        // After a send, the input bar asaContents is hidden again.
        assertEquals(View.GONE, album.findViewById(R.id.asaContents).getVisibility());

        // all photos, day by day; a photo opens large
        server.answer("/prj/album/allList", map("rows", Arrays.asList(map("displayDate", "05月20日",
                "photoList", Arrays.asList(map("photoUrl", server.baseUrl() + "/files/1.jpg"))))));
        // The photo-count area opens the full list. The single day holding one photo must read
        // 05月20日 and 1张.
        album.findViewById(R.id.llAlbumCount).performClick();
        CloudsPhotoAllActivity all = openStarted(CloudsPhotoAllActivity.class);
        View day = row(all.findViewById(R.id.rv), 0);
        assertTrue(texts(day).toString(), texts(day).containsAll(Arrays.asList("05月20日", "1张")));
        day.findViewById(R.id.iv1).performClick();
        // A tap on the first photo of a day starts BigImageActivity.
        assertNotNull(nextStarted(BigImageActivity.class));
    }

    /** Leaving the member picker without a pick shows every member's photos again, as the label says. */
    @Test
    public void leavingTheMemberPickerShowsAllMembersAgain() {
        managerInProject();
        server.seed("/prj/project-member", map("projectId", projectId(), "name", "李四", "realName", "李四"));
        openMenu("waterfolder");
        CloudStorageActivity album = openStarted(CloudStorageActivity.class);
        settle();
        album.findViewById(R.id.reMember).performClick();
        UserLetterActivity people = openForResult(album, UserLetterActivity.class);
        settle();
        // Confirming without touching any row sends every member. With one seeded member, the
        // filter therefore carries one user id.
        people.findViewById(R.id.invite_tv).performClick();               // all members come picked
        returnResult(people, album);
        assertEquals(1, lastParams("/prj/moment/listByPage").getAsJsonArray("userIdList").size());

        album.findViewById(R.id.reMember).performClick();
        people = openForResult(album, UserLetterActivity.class);
        // Backing out returns no pick. The label goes back to 所有成员 and the next page request
        // carries an empty userIdList instead of the previous single id.
        people.onBackPressed();
        returnResult(people, album);
        assertEquals("所有成员", ((TextView) album.findViewById(R.id.tvMember)).getText().toString());
        assertEquals(0, lastParams("/prj/moment/listByPage").getAsJsonArray("userIdList").size());
    }

    @Test
    public void addsAFolderToTheDocumentsAndAFolderNeedsAName() {
        managerInProject();
        server.answer("/prj/lib/add", true);
        openMenu("cloud-folder");
        DocFolderActivity docs = openStarted(DocFolderActivity.class);
        settle();

        docs.findViewById(R.id.ivAdd).performClick();
        // Confirming with an empty name only shows a toast. No add request is sent, so lastParams
        // stays null.
        dialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("请输入文件夹名称", lastToast());
        assertNull(lastParams("/prj/lib/add"));

        ((EditText) dialog().findViewById(R.id.et_folder_name)).setText("施工图纸");
        // Choosing rb_public is what makes isPublic arrive as true in the request.
        dialog().findViewById(R.id.rb_public).performClick();
        dialog().findViewById(R.id.btn_confirm).performClick();
        settle();
        JsonObject sent = lastParams("/prj/lib/add");
        assertEquals(projectId(), sent.get("projectId").getAsLong());
        assertTrue(sent.get("isPublic").getAsBoolean());
        // The new folder must appear as the first row of rvFolder without reopening the screen.
        assertTrue(texts(row(docs.findViewById(R.id.rvFolder), 0)).contains("施工图纸"));
    }

    /** The documents list every folder and every file in a folder, past the first page of twenty. */
    @Test
    public void listsEveryFolderAndFilePastTheFirstPage() {
        managerInProject();
        // Twenty-five folders and twenty-five files are seeded, five more than a page of twenty.
        // Counts of 25 therefore prove that a second page was loaded for both lists.
        for (int i = 1; i <= 25; i++) {
            server.seed("/prj/lib", map("projectId", projectId(), "libName", "文件夹" + i));
            server.seed("/prj/lib-file", map("projectId", projectId(), "libId", 3, "fileName", "图纸" + i + ".pdf"));
        }
        openMenu("cloud-folder");
        DocFolderActivity docs = openStarted(DocFolderActivity.class);
        settle();
        assertEquals(25, ((RecyclerView) docs.findViewById(R.id.rvFolder)).getAdapter().getItemCount());

        // Files are listed for libId 3, the id every seeded file uses. The folder name passed here
        // is not checked.
        DocListActivity.start(docs, "施工图纸", 3, projectId());
        DocListActivity files = openStarted(DocListActivity.class);
        settle();
        assertEquals(25, ((RecyclerView) files.findViewById(R.id.rvFolder)).getAdapter().getItemCount());
    }

    /** Scrolling down a long form and saving it keeps each field's own value. */
    @Test
    public void savingAScrolledFormKeepsEachFieldsValue() {
        managerInProject();
        List<Object> fields = new ArrayList<>();
        for (int i = 1; i <= 40; i++) {
            // Every fourth field (i % 4 == 0, so f4, f8 … f40) is a Remark and the rest are
            // TextInput, which makes ten and thirty of the forty. Each carries a default 值i that
            // must be sent back unchanged.
            fields.add(map("type", i % 4 == 0 ? "Remark" : "TextInput", "name", "f" + i, "label", "项目" + i, "defaultValue", "值" + i));
        }
        server.answer("/lib/file-info/detail", map("fileInfoId", 7, "projectId", projectId(), "relationJsonList", fields));
        server.answer("/lib/file-info/addOrUpdate", true);
        CloudsAddFilesActivity.start(main(), 7);
        CloudsAddFilesActivity form = openStarted(CloudsAddFilesActivity.class);
        settle();
        ((RecyclerView) form.findViewById(R.id.content_rv)).scrollBy(0, 100_000);
        settle();
        headerButton(form).performClick();
        settle();
        // relationJsonData is a JSON string inside the params, so it is parsed a second time
        // before f1 to f40 are read.
        JsonObject sent = JsonParser.parseString(lastParams("/lib/file-info/addOrUpdate").get("relationJsonData").getAsString()).getAsJsonObject();
        for (int i = 1; i <= 40; i++) {
            assertEquals("值" + i, sent.get("f" + i).getAsString());
        }
    }
}
