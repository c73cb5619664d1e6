package com.ellerel.usinglabor.function.account.activity.wx;

import java.io.Serializable;

/**
 * Answer of /pay/queryApply (state of a merchant application). No screen reads it yet, so it
 * carries no fields.
 */
public class QueryApplyResBean implements Serializable {
}
