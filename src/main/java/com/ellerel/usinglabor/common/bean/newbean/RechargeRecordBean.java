/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.ellerel.usinglabor.common.bean.newbean;

public class RechargeRecordBean {
}
