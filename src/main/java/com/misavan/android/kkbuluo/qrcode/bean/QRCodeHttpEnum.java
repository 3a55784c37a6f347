/*
 * Endpoints for fetching the QR code of a user, a group or a guild. All three share one path and
 * differ only in the name that getName returns. Both values are fixed per constant when it is
 * constructed and never change.
 */
package com.misavan.android.kkbuluo.qrcode.bean;

import com.android.library.net.http.api.Endpoint;

/**
 * The QR code queries; the name selects the operation on "/client/service.json".
 */
public enum QRCodeHttpEnum implements Endpoint {
    USER_QRCODE_QUERY("USER_QRCODE_QUERY", "/client/service.json"),
    GROUP_QRCODE_QUERY("GROUP_QRCODE_QUERY", "/client/service.json"),
    GUILD_QRCODE_QUERY("GUILD_QRCODE_QUERY", "/client/service.json");

    private final String name;
    private final String url;

    QRCodeHttpEnum(String name, String url) {
        this.name = name;
        this.url = url;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
