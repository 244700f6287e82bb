package com.tw.sylazo.bluetooth

/*
* 创建BluetoothDataManager单例的初始化函数
* */
internal object BluetoothDataManagerCompanionInstanceClosure2 : () -> BluetoothDataManager {
    override fun invoke(): BluetoothDataManager {
        return BluetoothDataManager()
    }
}
