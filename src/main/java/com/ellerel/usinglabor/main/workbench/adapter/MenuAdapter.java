/*
 * Binds workbench function menu items (icon, name, red-dot count and sign-in marker) in a
 * draggable list and sends taps to web pages or activities. mode fixes which image the edit
 * overlay operate_iv uses, and setSelect shows or hides that overlay on every row. A tap must pass
 * isVip and then ProjectHelper.checkVIPValid. Outside edit mode it then shows the item's guide
 * dialog and jumps on confirmation. The optional external listener is told of every tap that
 * passes both checks. jump prefers item.url and otherwise opens item.className by reflection, with
 * two keys needing extra start arguments.
 */
package com.ellerel.usinglabor.main.workbench.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.ProjectHelper;
import com.ellerel.usinglabor.common.bean.MenuBean;
import com.ellerel.usinglabor.common.bean.newbean.PrjBean;
import com.ellerel.usinglabor.common.ui.MYRedPoint;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.image.ImageLoadUtils;
import com.ellerel.usinglabor.function.other.activity.WebViewActivity;

import java.util.List;

/**
 * 工作台菜单项adapter
 */
public class MenuAdapter extends BaseItemDraggableAdapter<MenuBean, BaseViewHolder> {


    /**
     * Set through setItemClickListener and called after the internal handling, with the row's
     * absolute adapter position.
     */
    private BaseQuickAdapter.OnItemClickListener listener;
    /**
     * True while the menu is being edited: operate_iv is shown, and taps skip both the guide
     * dialog and the jump.
     */
    private boolean select;
    public void setSelect(boolean select) {
        this.select = select;
        // Rebinds every row so that operate_iv visibility follows the new flag.
        notifyDataSetChanged();
    }
    private final int mode;

    public static final int MODE_NORMAL = 1;
    public static final int MODE_OFTEN = 2;
    public static final int MODE_DB = 3;

    public MenuAdapter(int mode, @Nullable List<MenuBean> data) {
        super(R.layout.item_function, data);
        this.mode = mode;
    }

    @Override
    protected void convert(BaseViewHolder helper, MenuBean item) {
        ImageView icon = helper.getView(R.id.function_iv);
        MYRedPoint redPoint = helper.getView(R.id.redpoint);
        // A non-empty iconUrl is loaded from the network, with iconLoacl also passed to the
        // loader. Otherwise the local drawable is set directly.
        if (!TextUtils.isEmpty(item.iconUrl)) {
            ImageLoadUtils.loadImage(
                    mContext, item.iconUrl, icon, item.iconLoacl, item.iconLoacl, null);
        } else {
            icon.setImageResource(item.iconLoacl);
        }
        redPoint.setTotal(item.count);
        helper.setVisible(R.id.attend_iv, item.missSignInFlag)
                .setText(R.id.function_tv, item.name);

        // 快速菜单编辑中模式
        ImageView operate = helper.getView(R.id.operate_iv);
        operate.setVisibility(select? View.VISIBLE : View.GONE);

        // MODE_NORMAL keeps the image the layout gives operate_iv. MODE_OFTEN sets a red close
        // icon and MODE_DB sets a selector.
        switch (mode) {
            case MODE_NORMAL:
                break;
            case MODE_OFTEN:
                operate.setImageResource(R.drawable.close_red);
                break;
            case MODE_DB:
                operate.setImageResource(R.drawable.selector_menu_iv);
                break;
        }

        helper.itemView.setOnClickListener(v -> {
            click(helper,item);
        });
    }

    private void click(BaseViewHolder helper,MenuBean item) {
        if (!isVip()) {
            return;
        }
        if (!ProjectHelper.checkVIPValid(mContext)) {
            return;
        }
        // Outside edit mode the jump waits for the guide dialog's callback and happens only when
        // confirmed is true. The listener below is still notified right away.
        if (!select) {
            item.showGuideDialog(mContext, false, confirmed -> {
                if (confirmed) {
                    jump(item);
                }
            });
        }
        if (listener != null) {
            listener.onItemClick(this, helper.itemView, helper.getAbsoluteAdapterPosition());
        }
    }

    /**
     * 当前项目vip是否有效，无效时弹出提示
     */
    public boolean isVip() {
        PrjBean data = ProjectHelper.getCurProject();
        // Any ERROR_CODE other than 60002 counts as permitted. Only that one value shows the VIP
        // hint and returns false.
        boolean isPermit = data.ERROR_CODE != 60002 ? true : false;
        if (!isPermit) {
            DialogUtils.showVIPHint(
                    mContext, false, false,
                    data.id, data.name,
                    2,
                    null, false, 0);
        }
        return isPermit;
    }

    /**
     * 跳转
     */
    public void jump(MenuBean item) {
        if (!TextUtils.isEmpty(item.url)) {
            WebViewActivity.start(mContext, item.name, item.url);
        } else {
            jumpActivity(item);
        }
    }

    /**
     * 跳转界面，直接用全路径
     */
    private void jumpActivity(MenuBean item) {
        if (!TextUtils.isEmpty(item.className)) {
            try {
                Class<?> clazz = Class.forName(item.className);
                //排除特殊情况
                switch (item.key) {
                    case "repairaudit":
                        //工单审批
                        clazz.getMethod("start", Context.class, String.class).invoke(null, mContext, item.getChildrenJson());
                        break;
                    case "settlement":
                        //结算
                        clazz.getMethod("start",
                                Context.class, boolean.class).invoke(null, mContext,false);
                        break;
                    default:
                        clazz.getMethod("start",
                                Context.class).invoke(null, mContext);
                        break;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void startActivity(Context context, String className) {
        try {
            if (context != null && !TextUtils.isEmpty(className)) {
                Class<?> clazz = Class.forName(className);
                clazz.getMethod("start", Context.class)
                        .invoke(null, context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A null context or an empty className returns early. An empty url calls start(Context);
     * otherwise startFromH5(Context, String) receives the url. Reflection failures are only
     * printed.
     */
    public static void startActivity(Context context, String className, String url) {
        try {
            if (context == null || TextUtils.isEmpty(className)) {
                return;
            }
            //直接跳转
            if (TextUtils.isEmpty(url)) {
                Class.forName(className)
                        .getMethod("start", Context.class)
                        .invoke(null, context);
                //h5内跳转
            } else {
                Class.forName(className)
                        .getMethod("startFromH5", Context.class, String.class)
                        .invoke(null, context, url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setItemClickListener(BaseQuickAdapter.OnItemClickListener listener) {
        this.listener = listener;
    }


}
