/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.ellerel.usinglabor.common.bean;

public class DangAnBean {}
