// Stand-in for the QQ open SDK (Tencent Connect), written from the app's calls; QQ is never reached, so login and share answer onCancel.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
