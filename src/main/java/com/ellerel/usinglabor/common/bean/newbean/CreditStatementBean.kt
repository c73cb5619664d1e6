package com.ellerel.usinglabor.common.bean.newbean

/**
 * 新版福利金可显示条目
 */
data class CreditStatementBean(
        var createTime: String?,
        var remark: String?,
        var score: String?
)
