/*
 * Retrofit endpoints for messages. Each call takes a full URL through @Url and an Authorization
 * header value from the caller. Reads return an Observable list of MessageDataBase. Writes return
 * a Completable, which only signals completion or an error and reads no response body.
 */
package com.milatec.newApp.network.controllers.messages

import io.reactivex.Completable
import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Url

interface MessagesApi {
    @Headers("Content-Type:application/json", "charset:UTF-8")
    @GET
    fun getMessages(@Url url: String,
                    @Header("Authorization") authorization: String): Observable<ArrayList<MessageDataBase>>

    @GET
    fun getLatestMessages(@Url url: String,
                    @Header("Authorization") authorization: String): Observable<ArrayList<MessageDataBase>>

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @POST
    fun addMessage(@Url url: String, @Header("Authorization") authorization: String, @Body messageDataAddRequest: MessageDataBase): Completable

    @Headers("Content-Type:application/json", "charset:UTF-8")
    @PATCH
    fun updateMessage(@Url url: String, @Header("Authorization") token: String, @Body any: Any?): Completable

    @HTTP(method = "DELETE", hasBody = true)
    fun deleteMessage(@Url url: String, @Header("Authorization") authorization: String, @Body messagesDelete: MessagesDelete): Completable

}
