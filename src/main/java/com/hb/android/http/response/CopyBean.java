/*
 * Declares a final class with no fields or methods, so instances carry no data and it cannot be
 * subclassed.
 */
package com.hb.android.http.response;

public final class CopyBean {
}
