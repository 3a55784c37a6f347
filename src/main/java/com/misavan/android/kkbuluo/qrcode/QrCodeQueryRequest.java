/*
 * Sends one of three QR code lookups through the inherited send method, chosen by object type.
 * Each request uses the matching QRCodeHttpEnum endpoint, declares QRCodeDataBean as its result
 * class and reports through the listener given to the constructor.
 */
package com.misavan.android.kkbuluo.qrcode;

import com.android.library.net.http.HttpRequest;
import com.android.library.tools.http.WrapperHttpHelper;
import com.android.library.net.http.ResultListener;
import com.android.library.net.callback.BaseRequest;
import com.misavan.android.kkbuluo.qrcode.bean.QRCodeDataBean;
import com.misavan.android.kkbuluo.qrcode.bean.QRCodeHttpEnum;

public final class QrCodeQueryRequest extends WrapperHttpHelper {

    public QrCodeQueryRequest(ResultListener<?> listener) {
        super(listener);
    }

    /**
     * USER ignores id because the user lookup sends no parameter. A type outside the three cases
     * sends nothing, and a null type throws NullPointerException from the string switch.
     */
    public final void query(String id, String type) {
        switch (type) {
            case "USER" :
                queryUserQrCode();
                break;
            case "GROUP" :
                queryGroupQrCode(id);
                break;
            case "GUILD" :
                queryGuildQrCode(id);
                break;
        }
    }

    //查询用户二维码
    private void queryUserQrCode() {
        HttpRequest request = new HttpRequest(QRCodeHttpEnum.USER_QRCODE_QUERY, true);
        request.setResultClass(QRCodeDataBean.class);
        send(request);
    }

    //查询群二维码
    private void queryGroupQrCode(String groupId) {
        HttpRequest request = new HttpRequest(QRCodeHttpEnum.GROUP_QRCODE_QUERY, true);
        request.setResultClass(QRCodeDataBean.class);
        // The id is sent as groupId here; the guild lookup sends the same kind of id as guildId.
        request.addParam("groupId", groupId);
        send(request);
    }

    //查询公会二维码
    private void queryGuildQrCode(String guildId) {
        HttpRequest request = new HttpRequest(QRCodeHttpEnum.GUILD_QRCODE_QUERY, true);
        request.setResultClass(QRCodeDataBean.class);
        request.addParam("guildId", guildId);
        send(request);
    }
}
