/*
 * Builds a new BluetoothDataManager each time it is invoked.
 */
package com.tw.sylazo.bluetooth

/*
* 创建BluetoothDataManager单例的初始化函数
* */
internal object BluetoothDataManagerInitializer : () -> BluetoothDataManager {
    override fun invoke(): BluetoothDataManager {
        return BluetoothDataManager()
    }
}
