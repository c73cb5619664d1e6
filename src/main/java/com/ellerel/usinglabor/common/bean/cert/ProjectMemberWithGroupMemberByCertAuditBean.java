package com.ellerel.usinglabor.common.bean.cert;

/**
 * 项目成员分组名单（信息修改）
 */
public class ProjectMemberWithGroupMemberByCertAuditBean {
}
