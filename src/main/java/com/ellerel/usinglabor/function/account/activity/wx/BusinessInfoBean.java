/*
 * Holds a merchant's short name, service phone and a nested sales section. The sales section in
 * turn holds sales scene strings and an app section with an id, a sub id and a list of picture
 * strings. Each getter for a nested object or list creates and stores an empty one when the field
 * is null. Callers can therefore add straight to getSalesInfo().getSalesScenesType() or
 * getAppInfo().getAppPics(). String getters return null while unset.
 */
package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BusinessInfoBean implements Serializable {


    /**
     * merchantShortname :
     * servicePhone : 10000
     * salesInfo : {"salesScenesType":["SALES_SCENES_OFFLINE","SALES_SCENES_SMALL_PROGRAM"],"appInfo":{"appAppid":"","appPics":["商品或活动页","截图中必可见申请主体"]}}
     */

    private String merchantShortname;//商户简称
    private String servicePhone;//客户电话
    private SalesInfoBean salesInfo;

    /**
     * Creates and keeps an empty sales section on first use, so repeated calls return the same
     * object.
     */
    public SalesInfoBean getSalesInfo() {
        if (salesInfo == null) {
            salesInfo = new SalesInfoBean();
        }
        return salesInfo;
    }

    public void setSalesInfo(SalesInfoBean salesInfo) {
        this.salesInfo = salesInfo;
    }

    public String getMerchantShortname() {
        return merchantShortname;
    }

    public void setMerchantShortname(String merchantShortname) {
        this.merchantShortname = merchantShortname;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    /**
     * Being static, this class holds no reference to an enclosing BusinessInfoBean. It can be
     * created and serialized on its own.
     */
    public static class SalesInfoBean implements Serializable {
        /**
         * appAppid :
         * appPics : ["商品或活动页","截图中必可见申请主体"]
         */

        private AppInfoBean appInfo;//小程序信息
        private List<String> salesScenesType;//经营场景

        public AppInfoBean getAppInfo() {
            if (appInfo == null) {
                appInfo = new AppInfoBean();
            }
            return appInfo;
        }

        public void setAppInfo(AppInfoBean appInfo) {
            this.appInfo = appInfo;
        }

        /**
         * The new ArrayList is stored before it is returned. Items a caller adds to the returned
         * list therefore remain in this bean.
         */
        public List<String> getSalesScenesType() {
            if (salesScenesType == null) {
                salesScenesType = new ArrayList<>();
            }
            return salesScenesType;
        }

        /**
         * The given list is stored as is, not copied. A null here makes the next get create a
         * fresh empty list.
         */
        public void setSalesScenesType(List<String> salesScenesType) {
            this.salesScenesType = salesScenesType;
        }

        /**
         * Static for the same reason as its enclosing class, so it serializes without any outer
         * instance.
         */
        public static class AppInfoBean implements Serializable {
            private String appAppid;
            private List<String> appPics;

            /**
             * This field has no lazy default, unlike appPics, and reads as null until set.
             */
            private String appSubAppid;


            public String getAppAppid() {
                return appAppid;
            }

            public void setAppAppid(String appAppid) {
                this.appAppid = appAppid;
            }

            /**
             * Lazily creates and stores the picture list, just as getSalesScenesType does, so
             * appended entries persist.
             */
            public List<String> getAppPics() {
                if (appPics == null) {
                    appPics = new ArrayList<>();
                }
                return appPics;
            }

            public void setAppPics(List<String> appPics) {
                this.appPics = appPics;
            }

            public String getAppSubAppid() {
                return appSubAppid;
            }

            public void setAppSubAppid(String appSubAppid) {
                this.appSubAppid = appSubAppid;
            }
        }
    }
}
