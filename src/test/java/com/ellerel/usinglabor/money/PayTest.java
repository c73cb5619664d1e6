package com.ellerel.usinglabor.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.function.pay.activity.PayActivity;
import com.ellerel.usinglabor.function.pay.activity.PayPreviewActivity;
import com.ellerel.usinglabor.function.pay.activity.SalaryManageActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** Job 46: pay workers' wages, or record a payment made outside the app, from the menu "salary". */
public class PayTest extends MoneySteps {
    private long prj;

    @Before
    public void manager() {
        login("13800000081", "秦老板");
        prj = project("十一号工地", 4, "salary-list", "salary-pay").get("id").getAsLong();
        // the wage summary of the project and what each worker is owed, as the backend works them out
        server.answer("/pay/manager/index", "{aliPaySignFlag:true, totalPayAmount:12000, unPayAmount:3000, payAmount:3000,"
                + " outPayAmount:0, outPayCount:0, userAmountList:[{id:501, realName:'许工'}]}");
        server.answer("/pay/manager/payMoney", "{userAmountList:[{userId:501, realName:'许工', level:0, totalWageAmount:8000,"
                + " payAmount:5000, unPayAmount:3000, payableAmount:3000, receiptPayAccountFlag:true, wxTransferBatchesFlag:true}]}");
        server.seed("/pay/bookkeeping-type", "{bookkeepingTypeId:12, name:'人工费', projectId:" + prj + "}");
    }

    private PayPreviewActivity payTheWorker(String button, String amount) {
        tapMenu("salary");
        SalaryManageActivity salary = openNext(SalaryManageActivity.class);
        waitShows(salary, "12000.00", "3000.00");
        tap(salary, button.equals("录入发放") ? R.id.input_other_tv : R.id.go_pay_tv);
        PayActivity pay = openNext(PayActivity.class);
        RecyclerView workers = pay.findViewById(R.id.content_rv);
        waitListShows(workers, "许工");
        tap(workers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pick_iv));
        ((EditText) pay.findViewById(R.id.pay_salary_et)).setText(amount); // the same amount for everyone picked
        touch(pay.findViewById(R.id.next_tv));
        PayPreviewActivity preview = openNext(PayPreviewActivity.class);
        waitShows(preview, amount + ".00", "人工费");
        ((EditText) preview.findViewById(R.id.remark_et)).setText("五月工资");
        return preview;
    }

    @Test
    public void payingOnlineStopsAtTheFaceCheck() {
        faceCheckParams();
        server.seed("/pay/account", "{paymentId:62, paymentType:5, name:'微信商户', needFaceVerify:true, defaultFlag:true, addMode:1, projectId:" + prj + "}");
        PayPreviewActivity preview = payTheWorker("代发工资", "2000");
        tap(preview, R.id.confirm_tv);
        waitToast(FACE_REFUSED);
        settle();
        assertTrue(sent("/pay/manager/add").isEmpty());
    }
}
