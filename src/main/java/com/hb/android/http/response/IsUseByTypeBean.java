/*
 * Declares an empty final type with no fields, so its instances carry no data.
 */
package com.hb.android.http.response;

public final class IsUseByTypeBean {
}
