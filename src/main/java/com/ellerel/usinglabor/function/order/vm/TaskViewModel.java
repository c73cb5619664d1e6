/*
 * Loads a project's order data through TaskHelper callbacks and publishes each result into one of
 * five SingleSourceLiveData fields exposed as plain LiveData. On failure each loader shows the
 * callback's message as a toast, and the three order list loaders also publish null.
 * orderListProcess, orderListTask and orderListUser all write orderListObservable, so the last
 * response to arrive is what observers see. The other methods rework OrderBean lists in memory for
 * copying orders and picking workers.
 */
package com.ellerel.usinglabor.function.order.vm;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.ellerel.usinglabor.common.api.helper.TaskHelper;
import com.ellerel.usinglabor.common.bean.newbean.ClassBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderFilterInfoBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderSummaryBean;
import com.ellerel.usinglabor.common.bean.newbean.OrderWeatherBean;
import com.ellerel.usinglabor.common.bean.newbean.UserBean;
import com.ellerel.usinglabor.common.constants.Constants;
import com.ellerel.usinglabor.common.utils.ToastUtil;
import com.ellerel.usinglabor.easeim.common.livedatas.SingleSourceLiveData;
import com.ellerel.usinglabor.function.book.activity.PickWorkerOrderActivity;
import com.ellerel.usinglabor.function.book.adapter.PickWorkerOrderAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TaskViewModel extends AndroidViewModel {
    private final SingleSourceLiveData<List<OrderWeatherBean>> orderWeatherObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<List<OrderBean>> orderListObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<List<OrderBean>> orderDayObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<OrderFilterInfoBean> orderFilterInfoObservable = new SingleSourceLiveData<>();
    private final SingleSourceLiveData<OrderSummaryBean> orderSummaryObservable = new SingleSourceLiveData<>();


    public LiveData<List<OrderWeatherBean>> getOrderWeatherObservable() {
        return orderWeatherObservable;
    }

    public void getWeather(Context context, long date) {
        TaskHelper.getWeatherMonth(context, date, (isOk, message, data) -> {
            if (isOk) {
                // A successful response with no weather entries publishes nothing, so observers
                // keep the list they last received.
                if (data == null || data.weatherList == null || data.weatherList.isEmpty()) {
                    return;
                }
                // Flags each day whose workDay appears in workDayList; a null workDayList leaves
                // every flag as it was.
                if (data.workDayList != null) {
                    for (OrderWeatherBean bean : data.weatherList) {
                        if (data.workDayList.contains(bean.workDay)) {
                            bean.haveOrderDIY = true;
                        }
                    }
                }
                Collections.sort(data.weatherList);
                orderWeatherObservable.setValue(data.weatherList);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }


    public TaskViewModel(@NonNull Application application) {
        super(application);
    }

    public LiveData<OrderSummaryBean> getOrderSummaryObservable() {
        return orderSummaryObservable;
    }

    public void getOrderSummary(Context context, long projectId, String date) {
        TaskHelper.orderSummary(context, projectId, date, (isSuccess, message, orderSummaryBean) -> {
            if (isSuccess) {
                orderSummaryObservable.setValue(orderSummaryBean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }


    public LiveData<OrderFilterInfoBean> getOrderFilterInfoObservable() {
        return orderFilterInfoObservable;
    }

    public void orderFilterInfo(Context context, long projectId, String date) {
        TaskHelper.orderFilterInfo(context, projectId, date, (isSuccess, message, orderFilterInfoBean) -> {
            if (isSuccess) {
                orderFilterInfoObservable.setValue(orderFilterInfoBean);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }


    public LiveData<List<OrderBean>> getOrderListObservable() {
        return orderListObservable;
    }

    public void orderListProcess(Context context, long projectId, String date, int workOrderType, List<Long> categoryIds, List<OrderFilterInfoBean.UserShortBean> userList, Boolean orWhere) {
        TaskHelper.orderListProcess(context, projectId, date, workOrderType, categoryIds, userList, orWhere, (isSuccess, message, orderBeans) -> {
            if (isSuccess) {
                orderListObservable.setValue(orderBeans);
            } else {
                // Publishing null on failure replaces any earlier list, so observers must handle a
                // null value.
                orderListObservable.setValue(null);
                ToastUtil.shortToast(message);
            }
        });
    }


    public void orderListTask(Context context, long projectId, String date, int workOrderType, List<Long> categoryIds, List<OrderFilterInfoBean.UserShortBean> userList, boolean preview, Boolean orWhere) {
        TaskHelper.orderListTask(context, projectId, date, workOrderType, categoryIds, userList, orWhere, (isSuccess, message, orderBeans) -> {
            if (isSuccess) {
                // OrderBean.init runs on the list, with preview passed through, before observers
                // receive it.
                OrderBean.init(orderBeans, null, false, preview);
                orderListObservable.setValue(orderBeans);
            } else {
                orderListObservable.setValue(null);
                ToastUtil.shortToast(message);
            }
        });
    }

    public void orderListUser(Context context, long projectId, String date, int workOrderType, List<Long> categoryIds, List<OrderFilterInfoBean.UserShortBean> userList, boolean firstView, Boolean orWhere) {
        TaskHelper.orderListUser(context, projectId, date, workOrderType, categoryIds, userList, orWhere, (isSuccess, message, orderBeans) -> {
            if (isSuccess) {
                OrderBean.initMemberUI(orderBeans,firstView);
                orderListObservable.setValue(orderBeans);
            } else {
                orderListObservable.setValue(null);
                ToastUtil.shortToast(message);
            }
        });
    }


    public LiveData<List<OrderBean>> getOrderDayObservable() {
        return orderDayObservable;
    }

    public void setOrderDayObservable(List<OrderBean> data) {
        if (orderDayObservable != null) {
            orderDayObservable.setValue(data);
        }
    }

    //指定或者复制订单
    public void getOrder(Context context, long orderId) {
        // The detail is wrapped, after expand(true), in a one-element list so it goes through the
        // same observable as the cached copy.
        TaskHelper.getOrderDetail(context, orderId, false, (isOk, message, data) -> {
            if (isOk) {
                List<OrderBean> list = new ArrayList<>();
                list.add(data.expand(true));
                setOrderDayObservable(list);
            } else {
                ToastUtil.shortToast(message);
            }
        });
    }

    //复制最新订单
    public void getCopyOrderCache() {
        try {
            // Anything other than a non-empty List whose first element is an OrderBean is ignored
            // and nothing is published; exceptions are printed and swallowed.
            Object obj = Constants.getCacheData("CACHE_ORDER_COPYACTIVITY");
            if (obj instanceof List && ((List) obj).size() > 0 && ((List<?>) obj).get(0) instanceof OrderBean) {
                // Each cached order is turned into a new one (id zeroed, history cleared, isNewDIY
                // set), and these modified beans are the ones published.
                for (int i = 0; i < ((List<OrderBean>) obj).size(); i++) {
                    OrderBean bean = ((List<OrderBean>) obj).get(i);
                    bean.projectOrderId = 0;
                    bean.workersHistoryDIY.clear();
                    bean.isNewDIY = true;
                }
                setOrderDayObservable(((List<OrderBean>) obj));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Turns an order into a new one in place: id zeroed, task list replaced by the given user
     * alone or emptied when user is null, groups and history cleared. The same object is returned
     * and a null order comes back as null. projectTaskList, projectGroupList and workersHistoryDIY
     * must be non-null because clear is called on them.
     */
    public OrderBean resetOrderThining(OrderBean orderBean, UserBean user) {
        if (orderBean != null) {
            orderBean.projectOrderId = 0;
            orderBean.projectTaskList.clear();
            if (user != null) {
                orderBean.projectTaskList.add(user);
            }
            orderBean.projectGroupList.clear();
            orderBean.workersHistoryDIY.clear();
            orderBean.isNewDIY = true;
        }
        return orderBean;
    }

    /**
     * Collects workers of every order except index except, each tagged with getTilte of the first
     * order it is found in. Example: orders 0 [A,B], 1 [B,C], 2 [C,D] with except 0 give B and C
     * from order 1 and D from order 2. An out-of-range except skips nothing; null data gives an
     * empty list.
     */
    public List<PickWorkerOrderAdapter.OrderWorker> getOtherOrderWorkers(List<OrderBean> data, int except) {
        List<PickWorkerOrderAdapter.OrderWorker> result = new ArrayList<>();
        Set<Long> repet = new HashSet<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                if (i == except) {
                    continue;
                }
                OrderBean orderBean = data.get(i);
                if (orderBean.projectTaskList != null && !orderBean.projectTaskList.isEmpty()) {
                    for (UserBean user : orderBean.projectTaskList) {
                        if (!repet.contains(user.id)) {
                            result.add(PickWorkerOrderAdapter.OrderWorker.newInstance(user.id, orderBean.getTilte()));
                        }
                    }
                    // Ids are recorded only after a whole order is scanned, so duplicates are
                    // suppressed across orders, not within one order's list.
                    repet.addAll(UserBean.extractId(orderBean.projectTaskList));
                }
            }
        }
        return result;
    }

    /**
     * Merges all orders into one pick list where each worker and class appears once, with the time
     * periods of every order containing it combined by bitwise OR. Example: a worker in orders
     * with timePeriod 1 and 2 ends with 3.
     */
    public PickWorkerOrderActivity.PickMemberBean getOrderTimePeriod(List<OrderBean> data) {
        PickWorkerOrderActivity.PickMemberBean bean = new PickWorkerOrderActivity.PickMemberBean();
        bean.pickWorker = new ArrayList<>();
        bean.pickClass = new ArrayList<>();
        // Any exception, such as data being null, stops the merge; it is printed and the bean is
        // returned with whatever was collected before it.
        try {
            for (OrderBean datum : data) {
                if (datum.projectTaskList != null && !datum.projectTaskList.isEmpty()) {
                    for (UserBean userBean : datum.projectTaskList) {
                        UserBean worker = UserBean.existWorker(bean.pickWorker, userBean.id);
                        if (worker == null) {
                            // Workers are cloned with timePeriod reset to 0 before OR-ing, so the
                            // orders' own UserBean objects keep their values.
                            worker = (UserBean) userBean.clone();
                            worker.timePeriod = 0;
                            bean.pickWorker.add(worker);
                        }
                        worker.timePeriod |= datum.timePeriod;
                    }
                }
                if (datum.projectGroupList != null && !datum.projectGroupList.isEmpty()) {
                    for (ClassBean clazz : datum.projectGroupList) {
                        ClassBean orderClass = ClassBean.existClass(bean.pickClass, clazz.projectGroupId);
                        if (orderClass == null) {
                            // Classes are not copied: the first occurrence itself is added and its
                            // timePeriodDIY overwritten, so the input order's class object
                            // changes.
                            clazz.timePeriodDIY = datum.timePeriod;
                            bean.pickClass.add(clazz);
                        } else {
                            orderClass.timePeriodDIY |= datum.timePeriod;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bean;
    }


}
