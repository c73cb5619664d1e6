/*
 * Declares an empty class with no fields or methods.
 */
package com.ellerel.usinglabor.function.watermark.activity.my;

public class IndexBean {
}
