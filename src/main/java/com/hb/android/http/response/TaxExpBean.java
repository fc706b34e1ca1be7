/*
 * Declares no fields or methods, so each instance carries no data.
 */
package com.hb.android.http.response;

public final class TaxExpBean {
}
