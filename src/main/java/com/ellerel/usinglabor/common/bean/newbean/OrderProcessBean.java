/*
 * Represents a work process both as a selectable list item and as a pseudo item for the add and
 * manage buttons of a process picker. It also offers static dialog flows for picking, adding,
 * renaming, deleting and reordering processes. Each flow sends a TaskHelper request and reports
 * through a callback, and a failed request shows the returned message as a toast. Renaming and
 * deleting also post an EventBus message carrying the changed bean or the deleted id.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ellerel.usinglabor.R;
import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.bean.Selected;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.DialogUtils;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.common.utils.eventbus.EventBusUtils;
import com.ellerel.usinglabor.common.utils.eventbus.EventMessage;
import com.ellerel.usinglabor.function.order.activity.OrderProcessMangerActivity;
import com.ellerel.usinglabor.function.order.adapter.ProcessAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderProcessBean implements Comparable<OrderProcessBean>, Selected, Serializable {


    /**
     * Gson accepts either workProcessId or id as the JSON key, and likewise either workProcessName
     * or name for the next field, so both response shapes fill the same fields.
     */
    @SerializedName(value = "workProcessId", alternate = "id")
    public long workProcessId;

    @SerializedName(value = "workProcessName", alternate = "name")
    public String workProcessName;

    public int orderCount;

    public boolean systemFlag;

    private boolean selectedDIY;

    /**
     * The other object is never read: the result is -1 whenever this process has systemFlag set
     * and 1 otherwise.
     */
    @Override
    public int compareTo(OrderProcessBean o) {
        if (systemFlag) {
            return -1;
        }

        return 1;
    }

    @Override
    public String toString() {
        return workProcessName;
    }

    @Override
    public boolean getSelected() {
        return selectedDIY;
    }

    @Override
    public void setSelected(boolean selected) {
        this.selectedDIY = selected;
    }

    public static final int BUTTON_ADD = 101;
    public static final int BUTTON_MANAGE = 102;

    /**
     * Zero for a real process. BUTTON_ADD or BUTTON_MANAGE marks a pseudo item made by
     * newInstance, and isButton treats any positive value as a button.
     */
    public int buttonTypeDIY;


    public static OrderProcessBean newInstance(int buttonType) {
        OrderProcessBean b = new OrderProcessBean();
        b.buttonTypeDIY = buttonType;
        return b;
    }

    public boolean isAdd() {
        return buttonTypeDIY == BUTTON_ADD;
    }

    public boolean isManage() {
        return buttonTypeDIY == BUTTON_MANAGE;
    }

    public boolean isButton() {
        return buttonTypeDIY > 0;
    }

    /**
     * Label for a button item; a real process or an unknown type gets an empty string.
     */
    public String isButtonText() {
        String s = "";

        switch (buttonTypeDIY) {
            case BUTTON_ADD: {
                s = "添加";
                break;
            }

            case BUTTON_MANAGE: {
                s = "管理";
                break;
            }
        }

        return s;
    }


    /**
     * Drawable resource id of the button icon, or 0 when the item has no button type.
     */
    public int isButtonImage() {
        int s = 0;

        switch (buttonTypeDIY) {
            case BUTTON_ADD: {
                s = R.drawable.add_gray1;
                break;
            }

            case BUTTON_MANAGE: {
                s = R.drawable.setting_gray;
                break;
            }
        }

        return s;
    }

    @FunctionalInterface
    public interface OrderProcessCallback {
        void onResult(OrderProcessBean o);
    }

    /**
     * Loads the project's processes, puts the add and manage items in front, and shows the list in
     * a bottom dialog backed by ProcessAdapter, which is given pickID. The dialog's result
     * listener passes adapter.getPick() to callback. A failed request shows only a toast, and no
     * dialog opens.
     */
    public static void showPicker(Activity activity, long prID, long pickID, OrderProcessCallback callback) {

        TaskHelper.processList(activity, prID, (success, msg, data) -> {
            if (success) {
                // A null or empty result still opens the picker after a toast, using a new list so
                // the two button items can be inserted.
                if (data == null || data.size() == 0) {
                    ToastUtil.shortToast("当前项目没有工序");
                    data = new ArrayList<>();
                }

                // Inserting at 0 and then at 1 leaves add first and manage second, ahead of the
                // real processes.
                data.add(0, newInstance(BUTTON_ADD));
                data.add(1, newInstance(BUTTON_MANAGE));

                ProcessAdapter adapter = new ProcessAdapter(activity, prID, data, pickID);
                final AlertDialog dialog = DialogUtils.showBottomList(activity, true, 4, ConstantsColor.dp_13, adapter, false, insen -> callback.onResult(adapter.getPick()), null);
                // For the manage item the handler opens the management screen, closes the dialog
                // and returns true; for every other item it returns false.
                adapter.setClickItem((b) -> {
                    if (b.isManage()) {
                        OrderProcessMangerActivity.start(activity, prID);
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        return true;
                    }
                    return false;
                });
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }

    /**
     * Shows a text input capped at 10 characters and prefilled with name. isAdd decides whether to
     * create a process or rename the one with id proID.
     */
    public static void showChange(Context context, long prjID, boolean isAdd, long proID, String name, OrderProcessCallback back) {
        DialogUtils.showInput(context, isAdd ? "添加工序" : "修改工序", "请填写工序名称（最多10个字）", name, null, 10, null, insen -> {
            // The listener returns whether the input was empty. An empty name only shows a toast;
            // a non-empty one starts the request, and the listener returns false.
            boolean empty = TextUtils.isEmpty(insen);
            if (empty) {
                ToastUtil.shortToast("请输入工序名称");
            } else {
                if (isAdd) {
                    TaskHelper.orderProcessAdd(context, prjID, insen, (success, msg, data) -> {
                        if (success) {
                            // The new bean takes the id returned by the server and the entered
                            // name. This branch posts no event, unlike the rename branch.
                            OrderProcessBean b = new OrderProcessBean();
                            b.workProcessId = data;
                            b.workProcessName = insen;
                            if (back != null) {
                                back.onResult(b);
                            }
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                    });
                } else {
                    TaskHelper.orderProcessUpdate(context, prjID, proID, insen, (success, msg, data) -> {
                        if (success) {
                            // The renamed bean keeps proID. ORDER_PROCESS_CHANGE_EVENT is posted
                            // before the optional callback runs.
                            OrderProcessBean b = new OrderProcessBean();
                            b.workProcessId = proID;
                            b.workProcessName = insen;
                            EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_PROCESS_CHANGE_EVENT, b));
                            if (back != null) {
                                back.onResult(b);
                            }
                        } else {
                            ToastUtil.shortToast(msg);
                        }
                    });
                }
            }

            return empty;
        });
    }

    /**
     * Asks for confirmation, then sends the delete request and shows the returned message as a
     * toast whether or not it succeeded.
     */
    public static void showDelete(Context context, long prjID, long proID, DialogUtils.BoolenCallBack back) {
        DialogUtils.showTwoDialog(context, "确认删除该工序吗？", "", new String[]{"取消", "删除"}, false, delete -> {
            if (delete) {
                TaskHelper.orderProcessDelete(context, prjID, proID, (success, msg, data) -> {
                    ToastUtil.shortToast(msg);
                    if (success) {
                        // The delete event is posted only when a callback is supplied, so passing
                        // a null back also skips ORDER_PROCESS_DELETE_EVENT.
                        if (back != null) {
                            EventBusUtils.post(new EventMessage<>(EventMessage.ORDER_PROCESS_DELETE_EVENT, Long.valueOf(proID)));
                            back.onResult(true);
                        }
                    }
                });
            }
        });
    }


    /**
     * Sends pIDS as the new process order for the project. On success back receives true; on
     * failure only a toast is shown.
     */
    public static void sort(Context context, long prjID, List<Long> pIDS, DialogUtils.BoolenCallBack back) {
        TaskHelper.orderProcessSort(context, prjID, pIDS, (success, msg, data) -> {
            if (success) {
                if (back != null) {
                    back.onResult(true);
                }
            } else {
                ToastUtil.shortToast(msg);
            }
        });
    }
}
