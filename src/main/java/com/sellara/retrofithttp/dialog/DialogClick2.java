/*
 * Two-button dialog callback, one method for confirm and one for cancel.
 */
package com.sellara.retrofithttp.dialog;

public interface DialogClick2 {

    void dialogOk();

    void dialogCancel();
}
