/*
 * Tests the company payment account page and its payer authorisations. The @Before step logs in an
 * owner, creates a company, answers the account endpoint with one sub-account and seeds two
 * authorised payers. It then opens the page through MenuAdapter, as the company's H5 page would,
 * and leaves subAccounts pointing at the sub-account list for both tests. One test revokes an
 * authorisation, first with nobody picked and then for one payer. The other picks payers to
 * authorise and stops at the face check.
 */
package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.OrgMenuBean;
import com.ellerel.usinglabor.function.companymenu.account.activity.AuthMemberActivity;
import com.ellerel.usinglabor.function.companymenu.account.activity.ManageAcccountActivity;
import com.ellerel.usinglabor.main.workbench.adapter.MenuAdapter;

import org.junit.Before;
import org.junit.Test;

/** The company's payment account and the people allowed to pay from it (company H5 → 付款管理). */
public class CompanyAccountTest extends MoneySteps {
    /**
     * Set in companyOwner; both tests reach the single sub-account row through it.
     */
    private RecyclerView subAccounts;

    @Before
    public void companyOwner() {
        login("13800000101", "何总");
        long org = company("何氏劳务").get("id").getAsLong();
        // payerAccountId 81 and sub-account 82 match the seeded auth rows below, which ties those
        // payers to this sub-account.
        server.answer("/pay/mybank/orgAccount", "{name:'何氏劳务', merchantId:'M2024', bankCard:'6666000011', payerAccountId:81,"
                + " subAccountList:[{id:82, name:'工资子账户', cardNo:'8888000022', amount:50000}]}");
        server.seed("/pay/mybank/auth", "{id:201, realName:'吕会计', authId:301, authFlag:true, payerAccountId:81, subAccountId:82}");
        server.seed("/pay/mybank/auth", "{id:202, realName:'施出纳', authId:302, authFlag:true, payerAccountId:81, subAccountId:82}");

        // the company home page (H5) asks for the native page through its bridge openNativePage
        MenuAdapter.startActivity(host(), OrgMenuBean.getManageAccount().className);
        ManageAcccountActivity account = openNext(ManageAcccountActivity.class);
        waitShows(account, "何氏劳务", "商户号：M2024", "网商账号：6666000011");
        subAccounts = account.findViewById(R.id.content_rv);
        // The balance 50000 is shown with two decimals.
        waitListShows(subAccounts, "工资子账户", "子账号：8888000022", "余额：50000.00");
        // The page asks for the account by the id of the company created above.
        assertEquals(org, sent("/pay/mybank/orgAccount").get(0).params.getAsJsonObject().get("orgId").getAsLong());
    }

    @Test
    public void revokeAPayersAuthorisation() {
        tap(subAccounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.authorization_record_tv));
        AuthMemberActivity records = openNext(AuthMemberActivity.class);
        RecyclerView people = records.findViewById(R.id.content_rv);
        waitListShows(people, "吕会计", "施出纳");
        tap(records, R.id.bt_tv); // 解除授权 with nobody picked
        clickDialog("确定");
        settle();
        // Confirming with nobody picked sends no remove request at all.
        assertTrue(sent("/pay/mybank/auth/remove").isEmpty());

        tap(rowShowing(people, "施出纳"));
        tap(records, R.id.bt_tv);
        clickDialog("确定");
        waitToast("删除授权成功");
        // The body is a JSON array of authIds, not row ids: the picked payer's row id is 202 and
        // its authId 302, and the body is [302].
        assertEquals("[302]", sent("/pay/mybank/auth/remove").get(0).body);
    }

    @Test
    public void authorisingAPayerStopsAtTheFaceCheck() {
        faceCheckParams();
        server.seed("/pay/mybank/auth", "{id:203, realName:'孔财务', authFlag:false, payerAccountId:81, subAccountId:82}");
        tap(subAccounts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.authorization_tv));
        AuthMemberActivity pick = openNext(AuthMemberActivity.class);
        RecyclerView people = pick.findViewById(R.id.content_rv);
        waitListShows(people, "孔财务");
        // A payer who already holds authorisation is refused with a toast when picked.
        tap(rowShowing(people, "吕会计"));
        assertEquals("吕会计已授权", lastToast());
        tap(rowShowing(people, "孔财务"));
        tap(pick, R.id.bt_tv); // 确定
        waitToast(FACE_REFUSED);
        settle();
        // The face-check refusal ends the flow before any auth/add request.
        assertTrue(sent("/pay/mybank/auth/add").isEmpty());
    }
}
