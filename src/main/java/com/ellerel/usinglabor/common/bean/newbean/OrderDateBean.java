/*
 * Holds the result of a work-order date query: the days available for a parent order, weather for
 * each day, and a work-day list. As the sample response above shows, days arrive as yyyy-MM-dd
 * strings and each weather entry names its own work day. Any of the lists may be empty, as
 * workDayList is in the sample.
 */
package com.ellerel.usinglabor.common.bean.newbean;

import java.util.List;

/**
 * 查询工单返回实体bean
 */
public class OrderDateBean {

    /**
     * parentWorkDayList : ["2020-02-24","2020-02-25"]
     * weatherList : [{"windy":"微风","sunrise":"2020-03-01 06:19:15","temp":8,"weatherText":"阵雨","clouds":44,"sunset":"2020-03-01 18:09:27","description":"","workDay":"2020-03-01","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-02 06:18:24","temp":8,"weatherText":"阵雨","clouds":100,"sunset":"2020-03-02 18:10:20","description":"","workDay":"2020-03-02","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-03 06:17:31","temp":9,"weatherText":"小雨","clouds":100,"sunset":"2020-03-03 18:11:15","description":"","workDay":"2020-03-03","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-04 06:16:34","temp":9,"weatherText":"小雨","clouds":100,"sunset":"2020-03-04 18:12:03","description":"","workDay":"2020-03-04","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-05 06:15:37","temp":9,"weatherText":"小雨","clouds":100,"sunset":"2020-03-05 18:12:52","description":"","workDay":"2020-03-05","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-06 06:14:38","temp":10,"weatherText":"阵雨","clouds":100,"sunset":"2020-03-06 18:13:43","description":"","workDay":"2020-03-06","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-07 06:13:38","temp":10,"weatherText":"阵雨","clouds":100,"sunset":"2020-03-07 18:14:36","description":"","workDay":"2020-03-07","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-08 06:12:36","temp":11,"weatherText":"阵雨","clouds":100,"sunset":"2020-03-08 18:15:28","description":"","workDay":"2020-03-08","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-09 06:11:33","temp":11,"weatherText":"阵雨","clouds":100,"sunset":"2020-03-09 18:16:19","description":"","workDay":"2020-03-09","lang":"zh_cn"},{"windy":"微风","sunrise":"2020-03-10 06:10:28","temp":12,"weatherText":"阵雨","clouds":100,"sunset":"2020-03-10 18:17:09","description":"","workDay":"2020-03-10","lang":"zh_cn"}]
     * workDayList : []
     */

    public List<String> parentWorkDayList;//可选的上级工单
    /**
     * Each entry is an OrderWeatherBean. The sample shows one entry per consecutive day, with
     * temperature, cloud, wind and sunrise and sunset values.
     */
    public List<OrderWeatherBean> weatherList;//天气
    /**
     * Uses the same date-string form as parentWorkDayList. The sample shows it can come back
     * empty, so callers must handle an empty list.
     */
    public List<String> workDayList;
}
