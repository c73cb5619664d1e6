package com.ellerel.usinglabor.common.bean.cert;

/**
 * 获取审核信息数据
 */
public class UserCertBean {
}
