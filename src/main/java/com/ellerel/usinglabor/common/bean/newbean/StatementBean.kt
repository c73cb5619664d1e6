package com.ellerel.usinglabor.common.bean.newbean

/**
 * 福利金使用记录
 */
@Deprecated("deprecated", ReplaceWith("CreditStatementBean"), level = DeprecationLevel.HIDDEN)
data class StatementBean(
        var title: String,
        var accomplishTime: String,
        var rewardAmount: String,
        var type: Int
)
