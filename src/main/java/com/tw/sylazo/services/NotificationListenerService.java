/*
 * Forwards the text of posted status bar notifications to the BluetoothDataManager singleton. Both
 * onNotificationPosted overloads go to retransmission, which reads the notification text and the
 * posting package and picks a preference key: the package name itself for five fixed packages, or
 * "other" for every other package. A notification is sent only when that preference is true and
 * the manager is not waiting for a reply to an earlier notify message. The removal callbacks do
 * nothing beyond the superclass.
 */
package com.tw.sylazo.services;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import com.sellara.retrofithttp.utils.SPUtils;
import com.tw.sylazo.bluetooth.BluetoothDataManager;

public class NotificationListenerService extends android.service.notification.NotificationListenerService {
    public final static String ACTION_NOTIFICATION = "com.example.notificationlistener.ACTION_NOTIFICATION";

    /**
     * Each package constant is also the SPUtils key checked in retransmission, so a per-app toggle
     * must be stored under the exact package name. Being final and set from literals, these fields
     * are compile-time constants, which is what lets them serve as switch case labels.
     */
    private final String facebook = "com.facebook.katana"; // facebook
    private final String whatsApp = "com.whatsapp";        // 瓦次普
    private final String twitter = "com.twitter.android";  // 推特
    private final String wechat = "com.tencent.mm";        // 微信
    private final String qq = "com.tencent.mobileqq";      // QQ

    public NotificationListenerService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn) {

    }

    /**
     * Both posted overloads delegate to retransmission, so a notification is handled the same way
     * whichever overload the system calls.
     */
    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        retransmission(sbn);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn, RankingMap rankingMap) {
        retransmission(sbn);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap) {
        super.onNotificationRemoved(sbn, rankingMap);
    }

    @Override
    public void onNotificationRemoved(StatusBarNotification sbn, RankingMap rankingMap, int reason) {
        super.onNotificationRemoved(sbn, rankingMap, reason);
    }

    /**
     * Reads only the text extra and the package name, so the title is not part of what gets
     * forwarded.
     */
    private void retransmission(StatusBarNotification sbn) {
        Notification notification = sbn.getNotification();
        Bundle extras = notification.extras;
        String notificationTitle = extras.getString(Notification.EXTRA_TITLE, "");
        // getCharSequence returns the "" default when the extra is missing or null, so the text is
        // never null. String.valueOf also flattens any styled CharSequence into a plain String.
        String notificationText = String.valueOf(extras.getCharSequence(Notification.EXTRA_TEXT, ""));
        String notificationPkg = sbn.getPackageName();
        // String switch matches by equals, so only an exact package name picks a dedicated case;
        // anything else falls to default.
        switch (notificationPkg) {
            case facebook://facebook
                // While isWaitNotifyInfoRsp is true the notification is dropped, not queued.
                // Content and package are set before sendC05K19NotifyInfo so the send uses the
                // values just stored.
                if (SPUtils.getInstance().getBoolean(facebook, false) && !BluetoothDataManager.Companion.getInstance().isWaitNotifyInfoRsp()) {
                    BluetoothDataManager.Companion.getInstance().setNotifyContent(notificationText);
                    BluetoothDataManager.Companion.getInstance().setNotifyPkg(notificationPkg);
                    BluetoothDataManager.Companion.getInstance().sendC05K19NotifyInfo();
                }
                break;
            case whatsApp://瓦次普
                if (SPUtils.getInstance().getBoolean(whatsApp, false) && !BluetoothDataManager.Companion.getInstance().isWaitNotifyInfoRsp()) {
                    BluetoothDataManager.Companion.getInstance().setNotifyContent(notificationText);
                    BluetoothDataManager.Companion.getInstance().setNotifyPkg(notificationPkg);
                    BluetoothDataManager.Companion.getInstance().sendC05K19NotifyInfo();
                }
                break;
            case twitter://推特
                if (SPUtils.getInstance().getBoolean(twitter, false) && !BluetoothDataManager.Companion.getInstance().isWaitNotifyInfoRsp()) {
                    BluetoothDataManager.Companion.getInstance().setNotifyContent(notificationText);
                    BluetoothDataManager.Companion.getInstance().setNotifyPkg(notificationPkg);
                    BluetoothDataManager.Companion.getInstance().sendC05K19NotifyInfo();
                }
                break;
            case wechat://微信
                if (SPUtils.getInstance().getBoolean(wechat, false) && !BluetoothDataManager.Companion.getInstance().isWaitNotifyInfoRsp()) {
                    BluetoothDataManager.Companion.getInstance().setNotifyContent(notificationText);
                    BluetoothDataManager.Companion.getInstance().setNotifyPkg(notificationPkg);
                    BluetoothDataManager.Companion.getInstance().sendC05K19NotifyInfo();
                }
                break;
            case qq://QQ
                if (SPUtils.getInstance().getBoolean(qq, false) && !BluetoothDataManager.Companion.getInstance().isWaitNotifyInfoRsp()) {
                    BluetoothDataManager.Companion.getInstance().setNotifyContent(notificationText);
                    BluetoothDataManager.Companion.getInstance().setNotifyPkg(notificationPkg);
                    BluetoothDataManager.Companion.getInstance().sendC05K19NotifyInfo();
                }
                break;
            // All unlisted packages share the single "other" key. With a false default, nothing is
            // forwarded until that key is set to true.
            default://其他
                if (SPUtils.getInstance().getBoolean("other", false) && !BluetoothDataManager.Companion.getInstance().isWaitNotifyInfoRsp()) {
                    BluetoothDataManager.Companion.getInstance().setNotifyContent(notificationText);
                    BluetoothDataManager.Companion.getInstance().setNotifyPkg(notificationPkg);
                    BluetoothDataManager.Companion.getInstance().sendC05K19NotifyInfo();
                }
                break;
        }
    }
}
