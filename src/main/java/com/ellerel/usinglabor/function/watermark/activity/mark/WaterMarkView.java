/*
 * Declares an empty public class with no fields or methods.
 */
package com.ellerel.usinglabor.function.watermark.activity.mark;

public class WaterMarkView {
}
