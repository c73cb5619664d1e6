/*
 * Shared settings for AMap location tracking and map drawing: high-accuracy mode, polling and
 * upload intervals, fence stroke and fill styles, zoom levels and worker marker sizes.
 */
package com.ellerel.usinglabor.function.location;

import com.amap.api.location.AMapLocationClientOption;
import com.ellerel.usinglabor.common.constants.ConstantsColor;
import com.ellerel.usinglabor.common.utils.ScreenUtil;

public class ConstantsAmap {

    public static final AMapLocationClientOption.AMapLocationMode LOCATION_MODE =
            AMapLocationClientOption.AMapLocationMode.Hight_Accuracy;
    /**
     * The value is in milliseconds, and the field is not final, so other code can change it at
     * runtime, unlike the timeout below.
     */
    public static long LOCATION_INTERVAL = 1000l;// 1s 获取一次
    public static final long HTTP_TIMEOUT = 1000l * 30l;// 检测超时30秒

    /**
     * This interval is 61 s, one second longer than the plain upload interval below, and both
     * values are mutable milliseconds.
     */
    public static long ONDUTY_INTERVAL = 61000l;// 在岗状态上传轨迹点间隔61秒
    public static long UPLOAD_GPS_INTERVAL = 60000l;// 上传轨迹点间隔60秒

    /**
     * The width is converted from dp to pixels once, when the class is first loaded.
     */
    public static final float STROKE_WIDTH = ScreenUtil.dip2px(2);// 圈宽度
    public static final int STROKE_COLOR = ConstantsColor.genfence_stroke_color;
    public static final int STROKE_LIGHT_COLOR = ConstantsColor.genfence_stroke_color_50;
    public static final int FILL_COLOR = ConstantsColor.genfence_fill_color;
    public static final int FILL_LIGHT_COLOR = ConstantsColor.genfence_fill_color_50;

    /**
     * These are camera zoom levels: a wide starting view, and a close view for a single point.
     */
    public static final int MAP_INITIAL_ZOOM_AMOUNT = 6;
    public static final int ONE_POINT_ZOOM_AMOUNT = 16;
    public static final int MARKER_REFRESH_PERIOD = 20;

    public static final int WORKER_ITEM_SIZE = ConstantsColor.dp_22;
    // 工人标注
    public static final int woerker_des_size_min = ConstantsColor.dp_110;
    public static final int woerker_des_size_max = ConstantsColor.dp_220;

}
