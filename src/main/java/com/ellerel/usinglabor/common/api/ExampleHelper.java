/*
 * Builds placeholder bookkeeping data from fixed JSON so screens can show an example report, a
 * list of entries and one entry's details. Each getter parses its string through GsonUtils on
 * every call, so each caller gets new objects it may change. Each getter then marks the result
 * with setExample before returning it.
 */
package com.ellerel.usinglabor.common.api;

import com.ellerel.usinglabor.common.bean.newbean.CostBean;
import com.ellerel.usinglabor.common.bean.newbean.CostReportBean;
import com.ellerel.usinglabor.common.bean.newbean.CostSummaryBean;
import com.ellerel.usinglabor.common.utils.GsonUtils;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.List;

public class ExampleHelper {
    /**
     * Sample report: six summary items, all with inOutType 2, whose amounts 30+20+20+10+10+10 add
     * up to the totalOutAmount of 100; each amountRate equals its amount because it is a
     * percentage of that 100.
     */
    private static String exampleJson2CostReport = "{\"totalPayAmount\":0,\"totalInAmount\":100,\"totalOutAmount\":100,\"startDate\":\"2021-10-15\",\"endDate\":\"2022-09-22\",\"bookkeepingSummaryList\":[{\"inOutType\":2,\"type\":\"1\",\"bookkeepingTypeIcon\":\"https://files.example//bookkeeping/advanceCharge.png\",\"bookkeepingTypeName\":\"辅材\",\"count\":1,\"amount\":30,\"amountRate\":30},{\"inOutType\":2,\"type\":\"3\",\"bookkeepingTypeIcon\":\"https://files.example//bookkeeping/advanceCharge.png\",\"bookkeepingTypeName\":\"工具\",\"count\":1,\"amount\":20,\"amountRate\":20},{\"inOutType\":2,\"type\":\"4\",\"bookkeepingTypeIcon\":\"https://files.example//bookkeeping/advanceCharge.png\",\"bookkeepingTypeName\":\"交通\",\"count\":1,\"amount\":20,\"amountRate\":20},{\"inOutType\":2,\"type\":\"5\",\"bookkeepingTypeIcon\":\"https://files.example//bookkeeping/advanceCharge.png\",\"bookkeepingTypeName\":\"奖金\",\"count\":1,\"amount\":10,\"amountRate\":10},{\"inOutType\":2,\"type\":\"6\",\"bookkeepingTypeIcon\":\"https://files.example//bookkeeping/advanceCharge.png\",\"bookkeepingTypeName\":\"罚款\",\"count\":1,\"amount\":10,\"amountRate\":10},{\"inOutType\":2,\"type\":\"7\",\"bookkeepingTypeIcon\":\"https://files.example//bookkeeping/advanceCharge.png\",\"bookkeepingTypeName\":\"借款\",\"count\":1,\"amount\":10,\"amountRate\":10}]}";   //记账汇总
    /**
     * Sample entry list: five entries of amount 20 each, sharing one project, type and
     * bookkeepingId and differing in date, payTypeName, remark and attachments.
     */
    private static String exampleJson2CostType = "[{\"projectId\":\"76\",\"markDate\":\"2021-12-08\",\"createTime\":\"2021-12-08 16:19:45\",\"type\":\"2\",\"bookkeepingTypeName\":\"其他\",\"inOutType\":2,\"payType\":4,\"payTypeName\":\"现金\",\"createType\":1,\"relatedType\":1,\"relatedId\":null,\"relatedName\":null,\"amount\":20,\"remark\":\"现金\",\"enclosureList\":[\"https://files.example/project/bookkeeping/6f77856c9df245659a55268b472ba028.jpeg\"],\"userId\":\"3\",\"bookkeepingId\":\"353\"},{\"projectId\":\"76\",\"markDate\":\"2021-12-06\",\"createTime\":\"2021-12-06 16:19:45\",\"type\":\"2\",\"bookkeepingTypeName\":\"其他\",\"inOutType\":2,\"payType\":4,\"payTypeName\":\"工资\",\"createType\":1,\"relatedType\":1,\"relatedId\":null,\"relatedName\":null,\"amount\":20,\"remark\":\"工资\",\"enclosureList\":[\"https://files.example/project/bookkeeping/6f77856c9df245659a55268b472ba028.jpeg\"],\"userId\":\"3\",\"bookkeepingId\":\"353\"},{\"projectId\":\"76\",\"markDate\":\"2021-11-28\",\"createTime\":\"2021-11-28 16:19:45\",\"type\":\"2\",\"bookkeepingTypeName\":\"其他\",\"inOutType\":2,\"payType\":4,\"payTypeName\":\"生活费\",\"createType\":1,\"relatedType\":1,\"relatedId\":null,\"relatedName\":null,\"amount\":20,\"remark\":\"生活费\",\"enclosureList\":[],\"userId\":\"3\",\"bookkeepingId\":\"353\"},{\"projectId\":\"76\",\"markDate\":\"2021-11-18\",\"createTime\":\"2021-11-18 16:19:45\",\"type\":\"2\",\"bookkeepingTypeName\":\"其他\",\"inOutType\":2,\"payType\":4,\"payTypeName\":\"保险金\",\"createType\":1,\"relatedType\":1,\"relatedId\":null,\"relatedName\":null,\"amount\":20,\"remark\":\"保险金\",\"enclosureList\":[],\"userId\":\"3\",\"bookkeepingId\":\"353\"},{\"projectId\":\"76\",\"markDate\":\"2021-10-08\",\"createTime\":\"2021-10-08 16:19:45\",\"type\":\"2\",\"bookkeepingTypeName\":\"其他\",\"inOutType\":2,\"payType\":4,\"payTypeName\":\"缴费\",\"createType\":1,\"relatedType\":1,\"relatedId\":null,\"relatedName\":null,\"amount\":20,\"remark\":\"缴费\",\"enclosureList\":[\"https://files.example/project/bookkeeping/6f77856c9df245659a55268b472ba028.jpeg\"],\"userId\":\"3\",\"bookkeepingId\":\"353\"}]";   //记账明细
    /**
     * Sample single entry of amount 500 with three attachment images.
     */
    private static String exampleJson2BillDetails = "{\"realName\":\"张三\",\"avatar\":\"https://files.example/avatar/fac49b2a1ce34ec29287aae02c9982fb.png\",\"projectId\":\"76\",\"markDate\":\"2022-08-31\",\"createTime\":\"2021-02-02 15:09:56\",\"type\":\"1\",\"bookkeepingTypeName\":\"辅材\",\"bookkeepingTypeIcon\":\"https://files.example//bookkeeping/advanceCharge.png\",\"inOutType\":2,\"payType\":1,\"payTypeName\":\"微信支付\",\"createType\":1,\"relatedType\":1,\"amount\":500,\"remark\":\"材料支出\",\"enclosureList\":[\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2F5b0988e595225.cdn.sohucs.com%2Fimages%2F20190815%2F115be511f3bd4a57a9451134add3dbc1.jpeg&amp;refer=http%3A%2F%2F5b0988e595225.cdn.sohucs.com&amp;app=2002&amp;size=f9999,10000&amp;q=a80&amp;n=0&amp;g=0n&amp;fmt=auto?sec=1666505510&amp;t=41ac7cae763308d516b961df09358124\",\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fl.b2b168.com%2F2019%2F04%2F10%2F17%2F201904101750190080924.jpg&amp;refer=http%3A%2F%2Fl.b2b168.com&amp;app=2002&amp;size=f9999,10000&amp;q=a80&amp;n=0&amp;g=0n&amp;fmt=auto?sec=1666505520&amp;t=cadc96c59ce959f6a8c92bed6706e352\",\"https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg.mp.itc.cn%2Fupload%2F20170214%2Fb419a1dfdda44b4dbcbb12830388a5d9_th.jpg&amp;refer=http%3A%2F%2Fimg.mp.itc.cn&amp;app=2002&amp;size=f9999,10000&amp;q=a80&amp;n=0&amp;g=0n&amp;fmt=auto?sec=1666505530&amp;t=b4f16acc7fef3a5cbcff93440f973707\"],\"userId\":\"3\",\"bookkeepingId\":\"322\"}";   //记账describe

    /**
     * The report and every summary item are marked as examples, and the caller's inOutType
     * replaces the fixed value 2 on each item, so one sample serves both income and expense views.
     */
    public static CostReportBean getExampleData2CostReport(int inOutType) {
        CostReportBean data = GsonUtils.toBean(exampleJson2CostReport, CostReportBean.class);
        data.setExample();
        // Only the end of the range moves to today; startDate keeps its fixed value from the JSON.
        data.endDate = StringUtils.getToday();
        // Totals are not recomputed, so totalInAmount and totalOutAmount both stay 100 whichever
        // inOutType is passed.
        for (CostSummaryBean item : data.bookkeepingSummaryList) {
            item.setExample();
            item.inOutType = inOutType;
        }
        return data;
    }


    /**
     * Returns all five parsed entries, each marked as an example.
     */
    public static List<CostBean> getExampleData2CostType() {
        List<CostBean> dataList = GsonUtils.toList(exampleJson2CostType, CostBean.class);
        for (CostBean data : dataList) {
            data.setExample();
        }
        return dataList;
    }


    /**
     * Returns the single parsed entry, marked as an example.
     */
    public static CostBean getExampleData2BillDetails() {
        CostBean data = GsonUtils.toBean(exampleJson2BillDetails, CostBean.class);
        data.setExample();
        return data;
    }


}
