/*
 * Marker interface with no methods, so implementing it adds no obligations.
 */
package com.app.auth.account.callback;

public interface ModifyBindCellCallback {
}
