/*
 * Declares an empty final class with no fields or methods.
 */
package com.hb.android.http.response;

public final class RegisterBean {
}
