/*
 * Asks the user to bind WeChat. Both buttons close the dialog first. The confirm button then
 * checks that the WeChat app is installed and sends it a login authorization request, or shows a
 * toast if it is not installed.
 */
package com.melrilin.punch.app.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.novel.qing.free.bang.R;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.util.ToastUtil;

/**
 * Asks to bind WeChat before a withdrawal: its button sends WeChat's authorization request (the
 * WeChat app answers it), or says WeChat is not installed.
 */
public class BindWechatDialog extends Dialog {

    public BindWechatDialog(Context context) {
        super(context, R.style.CommonDialog);
        setContentView(R.layout.dialog_bonus_checkin);
        ((TextView) findViewById(R.id.bonus_dialog_title)).setText(R.string.bind_wechat_title_checkin);
        ((TextView) findViewById(R.id.bonus_dialog_content)).setText(R.string.bind_wechat_content_checkin);
        ((TextView) findViewById(R.id.bonus_dialog_ok)).setText(R.string.bind_wechat_ok_checkin);
        findViewById(R.id.bonus_dialog_close).setOnClickListener(v -> dismiss());
        // The dialog closes before anything else, so it is gone whether the toast shows or the
        // request goes out.
        findViewById(R.id.bonus_dialog_ok).setOnClickListener(v -> {
            dismiss();
            IWXAPI api = WXAPIFactory.createWXAPI(context, context.getString(R.string.wx_appid), true);
            // Without the app the request cannot be delivered, so the user gets a message instead.
            if (!api.isWXAppInstalled()) {
                ToastUtil.show(R.string.wechat_not_installed_checkin);
                return;
            }
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state value is returned with WeChat's reply, which lets the response handler
            // recognise this binding request.
            req.state = "bind_wechat";
            api.sendReq(req);
        });
    }
}
