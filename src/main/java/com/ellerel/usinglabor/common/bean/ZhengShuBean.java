/*
 * Declares an empty class with no fields or methods.
 */
package com.ellerel.usinglabor.common.bean;

public class ZhengShuBean {
}
