/*
 * Declares the Retrofit API for user login, registration, profile, daily health records, file
 * download, favorites, orders and user settings. A client comes from getInstance, which reaches
 * Builder.instance and builds the interface through BuildFactory with the address stored under
 * serverUrl, or a fallback default. Every call except downloadFileUrl returns a BaseBean envelope,
 * which dataConvert turns into data or a ServerException. Form calls send @Field values and the
 * others send a Map body. Token calls put the token in the Authorization header, and the margin
 * and order calls add a UNIQUE header.
 */
package com.tw.sylazo.data.api

import com.sellara.retrofithttp.bean.BaseBean
import com.sellara.retrofithttp.utils.BuildFactory
import com.sellara.retrofithttp.utils.SPUtils
import com.tw.sylazo.data.bean.Empty
import com.tw.sylazo.data.bean.LoginBean
import com.tw.sylazo.data.bean.UserBean
import com.tw.sylazo.data.bean.UserInfoBean
import com.tw.sylazo.data.bean.UserInfoCreateResult
import com.tw.sylazo.data.bean.UserInfoItemBean
import com.tw.sylazo.data.bean.UserResult
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HttpClient {

    companion object {
        /**
         * Shortcut to Builder.getInstance, so Kotlin and Java callers reach the same getter.
         */
        fun getInstance() = Builder.getInstance()
    }

    /**
     * The instance getter runs on every read and rereads serverUrl each time, so a changed address
     * takes effect for the next client obtained.
     */
    object Builder {
        // 服务器地址取自设置"serverUrl"，每次调用时读取
        @JvmStatic
        val instance: HttpClient get() =
            BuildFactory.getInstance()
                .create(HttpClient::class.java, SPUtils.getInstance().getString("serverUrl", "http://203.0.113.10:8000"))
        @JvmName("instanceOf") fun getInstance() = instance
    }

    /**
     * Credentials go as the name and passwd form fields with no Authorization header.
     */
    @FormUrlEncoded
    @POST("/user/login")
    suspend fun login(@Field("name") name: String, @Field("passwd") passwd: String): BaseBean<LoginBean>

    /**
     * Both passwd and passwd2 are sent as given, with no comparison before the request.
     */
    @FormUrlEncoded
    @POST("/user/register")
    suspend fun register(
        @Field("name") name: String,
        @Field("passwd") passwd: String,
        @Field("passwd2") passwd2: String
    ): BaseBean<String>

    @POST("/user/get")
    suspend fun getUser(): BaseBean<UserBean>

    /**
     * Unlike the form calls above, logout passes the token explicitly as the Authorization header.
     */
    @GET("/user/logout")
    suspend fun logout(@Header("Authorization") token: String): BaseBean<Empty>

    /**
     * All six fields are non-null, so each one is sent on every update. Only sex is numeric.
     */
    @FormUrlEncoded
    @POST("/user/update")
    suspend fun updateUser(
        @Field("nickName") nickName: String,
        @Field("sex") sex: Int,
        @Field("avg") avg: String,
        @Field("height") height: String,
        @Field("weight") weight: String,
        @Field("target") target: String
    ): BaseBean<UserResult>

    /**
     * Activity counts are Ints, heart rhythm, oxygen saturation and date are strings, and the
     * caller formats the date.
     */
    @FormUrlEncoded
    @POST("/user_info/create")
    suspend fun userInfoCreate(
        @Field("steps") steps: Int,
        @Field("distance") distance: Int,
        @Field("times") times: Int,
        @Field("calories") calories: Int,
        @Field("sleep") sleep: Int,
        @Field("heartRhythm") heartRhythm: String,
        @Field("oxygenSaturation") oxygenSaturation: String,
        @Field("date") date: String,
    ): BaseBean<UserInfoCreateResult>

    @FormUrlEncoded
    @POST("/user_info/get")
    suspend fun userInfoGet(@Field("user_id") userId: String, @Field("date") date: String): BaseBean<UserInfoBean>

    /**
     * is_week is sent as an Int form value, not a Boolean.
     */
    @FormUrlEncoded
    @POST("/user_info/month")
    suspend fun userInfoMonth(@Field("is_week") is_week: Int): BaseBean<List<UserInfoItemBean>>

    @Streaming
    @GET
    suspend fun downloadFileUrl(
        @Url fileUrl: String
    ): ResponseBody

    /**
     * 收藏列表 Query favorite list
     */
    @GET("/future/queryFavoriteList")
    suspend fun getUserInfo(@Header("Authorization") token: String): BaseBean<List<Int>>

    /**
     * 收藏
     */
    @POST("/future/addFavorite")
    suspend fun addFavorite(@Body map: Map<String, Any>, @Header("Authorization") token: String): BaseBean<Empty>

    /**
     * 批量收藏
     */
    @POST("/future/addFavorites")
    suspend fun addFavoriteList(@Body map: Map<String, Any>, @Header("Authorization") token: String): BaseBean<Empty>

    /**
     * 取消收藏
     */
    @HTTP(method = "DELETE", path = "/future/deleteFavorite", hasBody = true)
    suspend fun deleteFavorite(@Body map: Map<String, Any>, @Header("Authorization") token: String): BaseBean<Empty>

    /**
     *  保证金率调整
     */
    @POST("/future/adjustMarginRate")
    suspend fun adjustMarginRate(
        @Header("Authorization") token: String,
        @Header("UNIQUE") uuid: String,
        @Body map: Map<String, Any>
    ): BaseBean<String>

    /**
     *  下单交易
     */

    @POST("/future/place")
    suspend fun placeOrder(
        @Header("Authorization") token: String,
        @Header("UNIQUE") uuid: String,
        @Body map: Map<String, Any>
    ): BaseBean<String>

    /**
     *  撤单
     */
    @POST("/future/cancel")
    suspend fun cancelOrder(
        @Header("Authorization") token: String,
        @Header("UNIQUE") uuid: String,
        @Body map: Map<String, Any>
    ): BaseBean<String>

    /**
     *  批量撤单
     */
    @HTTP(method = "DELETE", path = "/future/cancels", hasBody = true)
    suspend fun cancelOrderList(
        @Header("Authorization") token: String,
        @Header("UNIQUE") uuid: String,
        @Body map: Map<String, Any>
    ): BaseBean<String>

    /**
     *  条件单下单
     */
    @POST("/future/condition/order/placeOrder")
    suspend fun placeConditionOrder(
        @Header("Authorization") token: String,
        @Header("UNIQUE") uuid: String,
        @Body map: Map<String, Any>
    ): BaseBean<Long>

    /**
     *  条件单撤单
     */
    @POST("/future/condition/order/cancel")
    suspend fun cancelConditionEntrust(
        @Header("Authorization") token: String,
        @Header("UNIQUE") uuid: String,
        @Body map: Map<String, Any>
    ): BaseBean<String>

    /**
     *  条件单批量撤单
     */
    @POST("/future/condition/order/cancels")
    suspend fun cancelConditionEntrustList(
        @Header("Authorization") token: String,
        @Header("UNIQUE") uuid: String,
        @Body map: Map<String, Any>
    ): BaseBean<String>

    /**
     *  用户习惯
     */
    @POST("/users/updateUserHabit")
    suspend fun updateUserHabit(
        @Body map: Map<String, Any>,
        @Header("Authorization") token: String
    ): BaseBean<String>

    /**
     * language
     */
    @GET("/users/updateUserLanguage")
    suspend fun setLanguage(@Header("Authorization") token: String, @Query("locale") locale: String): BaseBean<Empty>

    /**
     * The data type is String?, so dataConvert can yield null here even when code is 200.
     */
    @GET("/users/getUserLanguage")
    suspend fun getLanguage(@Header("Authorization") token: String): BaseBean<String?>
}
