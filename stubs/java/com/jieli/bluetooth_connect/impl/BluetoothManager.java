// Stand-in for com.jieli.bluetooth_connect.impl.BluetoothManager of Jieli's classic-Bluetooth
// connect SDK (jl_bt_connect), which is not published to any registry here. It connects the
// watch's classic (BR/EDR) side through Android's own API: pairing, and the A2DP profile proxy.
package com.jieli.bluetooth_connect.impl;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import com.jieli.bluetooth_connect.bean.BluetoothOption;
import com.jieli.bluetooth_connect.interfaces.callback.BluetoothEventCallback;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@SuppressLint("MissingPermission")
public class BluetoothManager {
    private final BluetoothAdapter adapter;
    private final List<BluetoothEventCallback> callbacks = new ArrayList<>();
    private BluetoothA2dp a2dp;
    private BluetoothDevice pendingDevice;

    public BluetoothManager(Context context, BluetoothOption option) {
        android.bluetooth.BluetoothManager manager = context == null ? null
                : (android.bluetooth.BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        adapter = manager == null ? null : manager.getAdapter();
        if (adapter != null) {
            adapter.getProfileProxy(context, new BluetoothProfile.ServiceListener() {
                @Override
                public void onServiceConnected(int profile, BluetoothProfile proxy) {
                    a2dp = (BluetoothA2dp) proxy;
                    if (pendingDevice != null) {
                        BluetoothDevice device = pendingDevice;
                        pendingDevice = null;
                        startConnectByBreProfiles(device);
                    }
                }

                @Override
                public void onServiceDisconnected(int profile) {
                    a2dp = null;
                }
            }, BluetoothProfile.A2DP);
        }
    }

    /** The device's A2DP state: 0 disconnected, 1 connecting, 2 connected, 3 disconnecting. */
    public int isConnectedByProfile(BluetoothDevice device) {
        if (a2dp != null) {
            return a2dp.getConnectionState(device);
        }
        if (adapter == null) {
            return BluetoothProfile.STATE_DISCONNECTED;
        }
        return adapter.getProfileConnectionState(BluetoothProfile.A2DP);
    }

    public boolean registerBluetoothCallback(BluetoothEventCallback callback) {
        return callback != null && !callbacks.contains(callback) && callbacks.add(callback);
    }

    /** Pairs the device if it is not yet bonded, then connects its A2DP profile. */
    public boolean startConnectByBreProfiles(BluetoothDevice device) {
        if (device == null) {
            return false;
        }
        if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
            // the system connects the profiles of a newly bonded device
            boolean ret = device.createBond();
            notifyStatus(device, ret ? BluetoothProfile.STATE_CONNECTING : BluetoothProfile.STATE_DISCONNECTED);
            return ret;
        }
        if (a2dp == null) {
            pendingDevice = device;
            return true;
        }
        boolean ret = callProfile(a2dp, "connect", device);
        notifyStatus(device, ret ? BluetoothProfile.STATE_CONNECTING : BluetoothProfile.STATE_DISCONNECTED);
        return ret;
    }

    public boolean disconnectByProfiles(BluetoothDevice device) {
        if (device == null || a2dp == null) {
            return false;
        }
        boolean ret = callProfile(a2dp, "disconnect", device);
        if (ret) {
            notifyStatus(device, BluetoothProfile.STATE_DISCONNECTED);
        }
        return ret;
    }

    // connect/disconnect of a profile proxy are hidden from the public SDK
    private static boolean callProfile(BluetoothProfile proxy, String name, BluetoothDevice device) {
        try {
            Method method = proxy.getClass().getMethod(name, BluetoothDevice.class);
            return Boolean.TRUE.equals(method.invoke(proxy, device));
        } catch (ReflectiveOperationException | RuntimeException e) {
            return false;
        }
    }

    private void notifyStatus(BluetoothDevice device, int status) {
        for (BluetoothEventCallback callback : new ArrayList<>(callbacks)) {
            callback.onBtDeviceConnectStatus(device, status);
        }
    }
}
