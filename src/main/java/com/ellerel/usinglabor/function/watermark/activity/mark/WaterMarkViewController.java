/*
 * Renders a watermark overlay into a container view from a MarkEnum style and a WatermarkBean
 * template. showMark first walks the template items. It fills placeholders and sorts values into
 * fixed slots (project, location, person, work, production value, amount, remark, title) or into a
 * label-to-value map of extras. It then clears the container, inflates the style's full layout,
 * fills the views that the style's desc group uses, hides the row of any slot left null, and
 * appends one extra row per map entry. showMarkItem inflates the small layout and writes only a
 * title; both methods are static, keep no state and touch views, so they belong on the UI thread.
 */
package com.ellerel.usinglabor.function.watermark.activity.mark;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkBean;
import com.ellerel.usinglabor.common.bean.newbean.WatermarkTemplateBean;
import com.ellerel.usinglabor.common.utils.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class WaterMarkViewController {

    /**
     * markEnum, markView and watermarkBean must be non-null. When a template is present, its items
     * list and each item id must also be non-null, because the for-each and the String switch
     * would otherwise throw. Template items are rewritten in place, so the bean keeps the filled
     * values afterwards.
     */
    public static void showMark(MarkEnum markEnum, ViewGroup markView, WatermarkBean watermarkBean) {
        if (markEnum.equals(MarkEnum.无)) {
            return;
        }
        // Date, weekday and time come from the clock at call time, not from the bean, so two calls
        // a minute apart can show different times.
        String dateStr = StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
        String weekStr = StringUtils.getWeekOfDate(new Date());
        String timeStr = StringUtils.getTime("HH:mm");
        // These slots start as null. A slot still null after the loop hides its row below, so a
        // style shows only the fields the template supplied and did not delete.
        String addressStr = null;
        String personStr = null;
        String remarkStr = null;
        String workStr = null;
        String workValueStr = null;
        String projectStr = null;
        String amountStr = null;
        // title starts empty instead of null. Without a title item, the title view is cleared
        // rather than hidden.
        String title = "";
        // The map is keyed by label. A repeated label keeps only the last item's value, and extra
        // rows come out in HashMap order, not template order.
        HashMap<String, String> other = new HashMap<>();
        if (watermarkBean.watermarkTemplateJson != null) {
            WatermarkTemplateBean bean = watermarkBean.watermarkTemplateJson;
            for (WatermarkTemplateBean.WatermarkItemsBean itemsBean : bean.items) {
                // A dateTime item always gets today's date in the same yyyy-MM-dd format as
                // dateStr, replacing whatever the template stored.
                if ("dateTime".equals(itemsBean.valueExp)) {
                    itemsBean.value = StringUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd");
                }
                // Empty values become 请输入 before the deleted check, so deleted items are rewritten
                // too. After this step every value is non-empty, and each case below takes the
                // item's value as it stands.
                if (TextUtils.isEmpty(itemsBean.value)) {
                    itemsBean.value = "请输入";
                }
                // A deleted item fills no slot, so its row stays hidden unless another item with
                // the same id fills it.
                if (itemsBean.deleted) {
                    continue;
                }
                String itemId = itemsBean.id;
                // Ids are matched exactly. userName and userNameList both fill the person slot,
                // and if an id appears twice the later item wins. time does nothing here because
                // the time text comes from the clock.
                switch (itemId) {
                    case "projectName":
                        projectStr = itemsBean.value != null ? itemsBean.value : "请输入";
                        break;
                    case "location":
                        addressStr = itemsBean.value != null ? itemsBean.value : "";
                        break;
                    case "userName":
                    case "userNameList":
                        personStr = itemsBean.value != null ? itemsBean.value : "请输入";
                        break;
                    case "workProcessName":
                        workStr = itemsBean.value != null ? itemsBean.value : "请输入";
                        break;
                    case "productionValue":
                        workValueStr = itemsBean.value != null ? itemsBean.value : "请输入";
                        break;
                    case "amount":
                        amountStr = itemsBean.value != null ? itemsBean.value : "请输入";
                        break;
                    case "remark":
                        remarkStr = itemsBean.value != null ? itemsBean.value : "请输入";
                        break;
                    case "title":
                        title = itemsBean.value != null ? itemsBean.value : "请输入";
                        break;
                    case "time":
                        break;
                    default:
                        // Remaining labelled items are shown as extra rows
                        if (!TextUtils.isEmpty(itemsBean.label)) {
                            // Items with an empty label are dropped entirely. A weather value
                            // still holding the 请输入 placeholder reads 获取失败 instead, so 请输入 becomes
                            // 获取失败, while a real reading passes through unchanged.
                            if ("weather".equals(itemId)) {
                                String weatherValue = TextUtils.isEmpty(itemsBean.value) ? "获取失败" : itemsBean.value.replace("请输入", "获取失败");
                                itemsBean.value = weatherValue;
                            }
                            other.put(itemsBean.label, TextUtils.isEmpty(itemsBean.value) ? "请输入" : itemsBean.value);
                        }
                        break;
                }
            }
        }
        // Clearing first lets the method run again on the same container, for example after the
        // style or template changes, without stacking layouts.
        markView.removeAllViews();
        // With attachToRoot true, inflate returns markView itself, so the lookups below search the
        // whole container. The layout id is non-zero for every constant except 无, which returned
        // earlier.
        View tempView = LayoutInflater.from(markView.getContext()).inflate(markEnum.getMarkLayoutId(), markView, true);
        // Every full layout must contain these shared ids. findViewById returns null for a missing
        // id, and the setText and getParent calls below would then throw.
        LinearLayout llMarkRoot = tempView.findViewById(R.id.llMarkRoot);
        TextView tvTitle = tempView.findViewById(R.id.tvTitle);
        TextView tvYear = tempView.findViewById(R.id.tvYear);
        TextView tvWeek = tempView.findViewById(R.id.tvWeek);
        TextView tvTime = tempView.findViewById(R.id.tvTime);
        TextView tvProject = tempView.findViewById(R.id.tvProject);

        tvTitle.setText(title);

        // desc, not the constant, chooses the fields to fill. All variants of a group, such as 签证1
        // to 签证4, share one branch and must hold the same view ids. 签证 and 其他 also share a branch.
        String desc = markEnum.getDesc();
        switch (desc) {
            case "班前会":
                TextView tvPerson = tempView.findViewById(R.id.tvPerson);
                TextView tvRemark = tempView.findViewById(R.id.tvRemark);
                TextView tvAddress = tempView.findViewById(R.id.tvAddress);
                // The code hides the parent rather than the TextView, which removes the row's
                // label along with its value. Every field in every branch below follows the same
                // pattern.
                if (dateStr != null) {
                    tvYear.setText(dateStr);
                } else {
                    ((View) tvYear.getParent()).setVisibility(View.GONE);
                }
                if (weekStr != null) {
                    tvWeek.setText(weekStr);
                } else {
                    ((View) tvWeek.getParent()).setVisibility(View.GONE);
                }
                if (timeStr != null) {
                    tvTime.setText(timeStr);
                } else {
                    ((View) tvTime.getParent()).setVisibility(View.GONE);
                }
                if (projectStr != null) {
                    tvProject.setText(projectStr);
                } else {
                    ((View) tvProject.getParent()).setVisibility(View.GONE);
                }
                if (addressStr != null) {
                    tvAddress.setText(addressStr);
                } else {
                    ((View) tvAddress.getParent()).setVisibility(View.GONE);
                }
                if (personStr != null) {
                    tvPerson.setText(personStr);
                } else {
                    ((View) tvPerson.getParent()).setVisibility(View.GONE);
                }
                if (remarkStr != null) {
                    tvRemark.setText(remarkStr);
                } else {
                    ((View) tvRemark.getParent()).setVisibility(View.GONE);
                }
                break;
            // 签证 and 其他 show location and remark but no person row.
            case "签证":
            case "其他":
                TextView tvRemark1 = tempView.findViewById(R.id.tvRemark);
                TextView tvAddress1 = tempView.findViewById(R.id.tvAddress);
                if (dateStr != null) {
                    tvYear.setText(dateStr);
                } else {
                    ((View) tvYear.getParent()).setVisibility(View.GONE);
                }
                if (weekStr != null) {
                    tvWeek.setText(weekStr);
                } else {
                    ((View) tvWeek.getParent()).setVisibility(View.GONE);
                }
                if (timeStr != null) {
                    tvTime.setText(timeStr);
                } else {
                    ((View) tvTime.getParent()).setVisibility(View.GONE);
                }
                if (projectStr != null) {
                    tvProject.setText(projectStr);
                } else {
                    ((View) tvProject.getParent()).setVisibility(View.GONE);
                }
                if (addressStr != null) {
                    tvAddress1.setText(addressStr);
                } else {
                    ((View) tvAddress1.getParent()).setVisibility(View.GONE);
                }
                if (remarkStr != null) {
                    tvRemark1.setText(remarkStr);
                } else {
                    ((View) tvRemark1.getParent()).setVisibility(View.GONE);
                }
                break;
            // 报量 shows the work process and the production value in place of person and remark.
            case "报量":
                TextView tvWork = tempView.findViewById(R.id.tvWork);
                TextView tvWorkCount = tempView.findViewById(R.id.tvWorkCount);
                TextView tvAddress3 = tempView.findViewById(R.id.tvAddress);
                if (dateStr != null) {
                    tvYear.setText(dateStr);
                } else {
                    ((View) tvYear.getParent()).setVisibility(View.GONE);
                }
                if (weekStr != null) {
                    tvWeek.setText(weekStr);
                } else {
                    ((View) tvWeek.getParent()).setVisibility(View.GONE);
                }
                if (timeStr != null) {
                    tvTime.setText(timeStr);
                } else {
                    ((View) tvTime.getParent()).setVisibility(View.GONE);
                }
                if (projectStr != null) {
                    tvProject.setText(projectStr);
                } else {
                    ((View) tvProject.getParent()).setVisibility(View.GONE);
                }
                if (addressStr != null) {
                    tvAddress3.setText(addressStr);
                } else {
                    ((View) tvAddress3.getParent()).setVisibility(View.GONE);
                }
                if (workStr != null) {
                    tvWork.setText(workStr);
                } else {
                    ((View) tvWork.getParent()).setVisibility(View.GONE);
                }
                if (workValueStr != null) {
                    tvWorkCount.setText(workValueStr);
                } else {
                    ((View) tvWorkCount.getParent()).setVisibility(View.GONE);
                }
                break;
            // 罚款 shows person and amount, and writes the remark slot into tvReason. It has no
            // location row.
            case "罚款":
                TextView tvPerson4 = tempView.findViewById(R.id.tvPerson);
                TextView tvAmount4 = tempView.findViewById(R.id.tvAmount);
                TextView tvReason4 = tempView.findViewById(R.id.tvReason);
                if (dateStr != null) {
                    tvYear.setText(dateStr);
                } else {
                    ((View) tvYear.getParent()).setVisibility(View.GONE);
                }
                if (weekStr != null) {
                    tvWeek.setText(weekStr);
                } else {
                    ((View) tvWeek.getParent()).setVisibility(View.GONE);
                }
                if (timeStr != null) {
                    tvTime.setText(timeStr);
                } else {
                    ((View) tvTime.getParent()).setVisibility(View.GONE);
                }
                if (projectStr != null) {
                    tvProject.setText(projectStr);
                } else {
                    ((View) tvProject.getParent()).setVisibility(View.GONE);
                }
                if (personStr != null) {
                    tvPerson4.setText(personStr);
                } else {
                    ((View) tvPerson4.getParent()).setVisibility(View.GONE);
                }
                if (amountStr != null) {
                    tvAmount4.setText(amountStr);
                } else {
                    ((View) tvAmount4.getParent()).setVisibility(View.GONE);
                }
                if (remarkStr != null) {
                    tvReason4.setText(remarkStr);
                } else {
                    ((View) tvReason4.getParent()).setVisibility(View.GONE);
                }
                break;

            // 安全 shows person and location, and writes the remark slot into tvSafe.
            case "安全":
                TextView tvPerson5 = tempView.findViewById(R.id.tvPerson);
                TextView tvAddress5 = tempView.findViewById(R.id.tvAddress);
                TextView tvSafe5 = tempView.findViewById(R.id.tvSafe);
                if (dateStr != null) {
                    tvYear.setText(dateStr);
                } else {
                    ((View) tvYear.getParent()).setVisibility(View.GONE);
                }
                if (weekStr != null) {
                    tvWeek.setText(weekStr);
                } else {
                    ((View) tvWeek.getParent()).setVisibility(View.GONE);
                }
                if (timeStr != null) {
                    tvTime.setText(timeStr);
                } else {
                    ((View) tvTime.getParent()).setVisibility(View.GONE);
                }
                if (projectStr != null) {
                    tvProject.setText(projectStr);
                } else {
                    ((View) tvProject.getParent()).setVisibility(View.GONE);
                }
                if (personStr != null) {
                    tvPerson5.setText(personStr);
                } else {
                    ((View) tvPerson5.getParent()).setVisibility(View.GONE);
                }
                if (addressStr != null) {
                    tvAddress5.setText(addressStr);
                } else {
                    ((View) tvAddress5.getParent()).setVisibility(View.GONE);
                }
                if (remarkStr != null) {
                    tvSafe5.setText(remarkStr);
                } else {
                    ((View) tvSafe5.getParent()).setVisibility(View.GONE);
                }
                break;

            // 质量 shows location, the work process and remark, but no person row.
            case "质量":
                TextView tvAddress6 = tempView.findViewById(R.id.tvAddress);
                TextView tvRemark6 = tempView.findViewById(R.id.tvRemark);
                TextView tvWork6 = tempView.findViewById(R.id.tvWork);
                if (dateStr != null) {
                    tvYear.setText(dateStr);
                } else {
                    ((View) tvYear.getParent()).setVisibility(View.GONE);
                }
                if (weekStr != null) {
                    tvWeek.setText(weekStr);
                } else {
                    ((View) tvWeek.getParent()).setVisibility(View.GONE);
                }
                if (timeStr != null) {
                    tvTime.setText(timeStr);
                } else {
                    ((View) tvTime.getParent()).setVisibility(View.GONE);
                }
                if (projectStr != null) {
                    tvProject.setText(projectStr);
                } else {
                    ((View) tvProject.getParent()).setVisibility(View.GONE);
                }
                if (addressStr != null) {
                    tvAddress6.setText(addressStr);
                } else {
                    ((View) tvAddress6.getParent()).setVisibility(View.GONE);
                }
                if (workStr != null) {
                    tvWork6.setText(workStr);
                } else {
                    ((View) tvWork6.getParent()).setVisibility(View.GONE);
                }
                if (remarkStr != null) {
                    tvRemark6.setText(remarkStr);
                } else {
                    ((View) tvRemark6.getParent()).setVisibility(View.GONE);
                }
                break;

            // This is reached only when a desc matches no case, for example after setDesc. The
            // fixed fields then keep whatever text the layout defines.
            default:
                break;
        }
        //动态添加
        if (other.size() > 0) {
            // Extra rows are appended to llMarkRoot after the layout's own children, one row per
            // distinct label.
            for (Map.Entry<String, String> item : other.entrySet()) {
                String otherKey = item.getKey();
                String otherValue = item.getValue();
                // Inflating with a null parent drops the row root's XML layout params, so addView
                // gives the row default LinearLayout params.
                View otherLabelView = LayoutInflater.from(markView.getContext()).inflate(R.layout.mark_other_lable, null);
                // Only 班前会3 and 签证4 zero the row padding, and only 安全3 darkens the text to
                // #333333. Every other variant keeps the row layout's own padding and colors.
                if (MarkEnum.班前会3.equals(markEnum) || MarkEnum.签证4.equals(markEnum)) {
                    otherLabelView.setPadding(0, 0, 0, 0);
                }
                TextView otherLabelTv = otherLabelView.findViewById(R.id.tvOtherLabel);
                TextView otherValueTv = otherLabelView.findViewById(R.id.tvOtherValue);
                // A full-width colon follows the label to match the Chinese text.
                otherLabelTv.setText(otherKey + "：");

                if (!TextUtils.isEmpty(otherValue)) {
                    otherValueTv.setText(otherValue);
                } else {
                    otherValueTv.setText("");
                }
                llMarkRoot.addView(otherLabelView);
                if (MarkEnum.安全3.equals(markEnum)) {
                    otherLabelTv.setTextColor(Color.parseColor("#333333"));
                    otherValueTv.setTextColor(Color.parseColor("#333333"));
                }
                // These logs write at error level. The first prints the TextView objects and the
                // second prints the label and value strings.
                Log.e("otherValue", otherLabelTv + "===otherValue===" + otherValueTv);
                Log.e("otherValue", otherKey + "===otherValue===" + otherValue);
            }
        }

    }

    /**
     * Preview variant. It clears the container, inflates the small layout and sets the title from
     * the bean's name rather than from the template's title item. Template items are neither read
     * nor changed, other views keep the small layout's own text, and 无 returns early as in
     * showMark.
     */
    public static void showMarkItem(MarkEnum markEnum, ViewGroup markView, WatermarkBean watermarkBean) {
        if (markEnum.equals(MarkEnum.无)) {
            return;
        }
        markView.removeAllViews();
        // Every small layout must contain tvTitle, since a missing view makes the setText below
        // throw.
        View tempView = LayoutInflater.from(markView.getContext()).inflate(markEnum.getMarkLayoutSmallId(), markView, true);
        LinearLayout llMarkRoot = tempView.findViewById(R.id.llMarkRoot);
        TextView tvTitle = tempView.findViewById(R.id.tvTitle);
        TextView tvYear = tempView.findViewById(R.id.tvYear);
        TextView tvWeek = tempView.findViewById(R.id.tvWeek);
        TextView tvTime = tempView.findViewById(R.id.tvTime);
        TextView tvProject = tempView.findViewById(R.id.tvProject);
        tvTitle.setText(watermarkBean.name);
    }
}
