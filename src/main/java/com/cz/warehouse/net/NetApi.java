/*
 * Retrofit interface listing the server endpoints for login, BOM records, storage locations and
 * collect records. RetrofitUtil.create turns it into a working client. Each method returns a Call
 * whose body Gson parses into the Result wrapper, typed with the expected payload, or raw when
 * only the status matters. Paths are relative to the base URL, so adding a leading slash would
 * drop the base path segment.
 */
package com.cz.warehouse.net;

import com.cz.warehouse.bean.BOMEntity;
import com.cz.warehouse.bean.CollectEntity;
import com.cz.warehouse.bean.CollectPdaEntity;
import com.cz.warehouse.bean.StorageEntity;
import com.cz.warehouse.bean.StorageWithBom;
import com.cz.warehouse.bean.UserEntity;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NetApi {




    /**
     * Although this is a POST, type and device serial travel as query parameters and no body is
     * sent.
     */
    @POST("user/login")
    Call<Result<UserEntity>> login(@Query("type") int type, @Query("devsn") String no);

    @GET("bom/getBomList")
    Call<Result<List<BOMEntity>>> getBomList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("key") String key);

    @POST("bom/addBom")
    Call<Result> addBom(@Body BOMEntity bomEntity);

    @GET("bom/deleteBom")
    Call<Result> deleteBom(@Query("id") String id);

    @POST("bom/updateBom")
    Call<Result> updateBom(@Body BOMEntity bomEntity);

    @GET("storage/getStorageEntity")
    Call<Result<StorageEntity>> getStorageEntity(@Query("bcode") String bcode, @Query("kcode") String kcode);

    /**
     * On the wire the query key is code, while the Java parameter is kcode.
     */
    @GET("storage/getListByCodeLike")
    Call<Result<List<StorageEntity>>> getStorageList(@Query("page") int page, @Query("pageSize") int pageSize, @Query("code") String kcode);

    @GET("storage/getCollectPdaEntity")
    Call<Result<CollectPdaEntity>> getCollectPdaEntity(@Query("bcode") String bcode, @Query("kcode") String kcode);

    /**
     * A POST that carries all values in the query string rather than in a JSON body.
     */
    @POST("collect/addCollectNoCounter")
    Call<Result> addCollectNoCounter(@Query("bomid") String bomid, @Query("kid") String kid, @Query("num") int num, @Query("tag") int tag);


    @GET("storage/getListWithBom")
    Call<Result<List<StorageWithBom>>> getListWithBom(@Query("page") int page, @Query("pageSize") int pageSize, @Query("name") String name);

    @GET("collect/getCollecListForPda")
    Call<Result<List<CollectPdaEntity>>> getCollecListForPda(@Query("code") String code);

    /**
     * Gson serializes the entity as the JSON request body.
     */
    @POST("collect/addCollect")
    Call<Result> addCollect(@Body CollectEntity collectEntity);

    @GET("collect/getCollecListLikeForPda")
    Call<Result<List<CollectPdaEntity>>> getCollecListLikeForPda(@Query("page") int page, @Query("pageSize") int pageSize, @Query("code") String bomCode);

    /**
     * The third query parameter is sent as name, while the Java parameter is bomid.
     */
    @GET("bom/getBomInfo")
    Call<Result<BOMEntity>> getBomInfo(@Query("id") String id, @Query("code") String code, @Query("name") String bomid);


}
