package com.ellerel.usinglabor.common.bean.newbean

/**
 * 福利金添加被抽取钱的行为
 */
@Deprecated("kotlin data class as bean not usable for now",ReplaceWith("com.ellerel.usinglabor.common.bean.newbean.CreditPageBean"))
data class CommissionBean(
        var commissionIconResId: Int,
        var commissionTitle: String,
        var commissionElaboration: String,
        var rewardAmount: String,
        var jumpElaboration: String,
        var accomplishStatus: Boolean,
        var accomplishCount: Int?,
        var accomplishTarget: Int?
)
