/*
 * Declares the app's JSON API as Retrofit POST endpoints, each taking a BaseRequest body and
 * yielding an Observable of a BaseResponse around a typed payload. RetrofitClient builds the one
 * implementation with a Gson converter and the RxJava 2 call adapter, so nothing is sent until
 * subscription and each subscription sends its own request. The endpoints fall into groups by
 * first path segment: initial setup, user, logistics company, driver, order, gas card, fleet and
 * account.
 */
package com.cyrivel.muniu.logistics.api;

import com.cyrivel.muniu.logistics.bean.Bill;
import com.cyrivel.muniu.logistics.bean.Config;
import com.cyrivel.muniu.logistics.bean.GasCard;
import com.cyrivel.muniu.logistics.bean.GasCardRechargeRecord;
import com.cyrivel.muniu.logistics.bean.GasCardUseRecord;
import com.cyrivel.muniu.logistics.bean.Message;
import com.cyrivel.muniu.logistics.bean.Motorcade;
import com.cyrivel.muniu.logistics.bean.MotorcadeTruck;
import com.cyrivel.muniu.logistics.bean.Order;
import com.cyrivel.muniu.logistics.bean.PersonalConfig;
import com.cyrivel.muniu.logistics.bean.SystemMessage;
import com.cyrivel.muniu.logistics.bean.request.BaseRequest;
import com.cyrivel.muniu.logistics.bean.response.BaseListResponse;
import com.cyrivel.muniu.logistics.bean.response.BaseResponse;
import com.cyrivel.muniu.logistics.bean.response.RespAccount;
import com.cyrivel.muniu.logistics.bean.response.RespBindBankCard;
import com.cyrivel.muniu.logistics.bean.response.RespCompany;
import com.cyrivel.muniu.logistics.bean.response.RespCompanyMemberList;
import com.cyrivel.muniu.logistics.bean.response.RespDriver;
import com.cyrivel.muniu.logistics.bean.response.RespEndMoney;
import com.cyrivel.muniu.logistics.bean.response.RespFirstMoney;
import com.cyrivel.muniu.logistics.bean.response.RespGasCardBalance;
import com.cyrivel.muniu.logistics.bean.response.RespGasCardList;
import com.cyrivel.muniu.logistics.bean.response.RespHandleProductSite;
import com.cyrivel.muniu.logistics.bean.response.RespMotorcadeBankCard;
import com.cyrivel.muniu.logistics.bean.response.RespMotorcadeGasCardList;
import com.cyrivel.muniu.logistics.bean.response.RespOrder;
import com.cyrivel.muniu.logistics.bean.response.RespOrderDetailMoney;
import com.cyrivel.muniu.logistics.bean.response.RespSpecialLine;
import com.cyrivel.muniu.logistics.bean.response.RespTruckDetail;
import com.cyrivel.muniu.logistics.bean.response.RespUser;
import com.cyrivel.muniu.logistics.bean.response.RespVersionInfo;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

import java.util.List;

/**
 * Paths carry no leading slash, so Retrofit appends them to the base URL's own path; a leading
 * slash added here would drop any path part of the configured server address.
 */
public interface LogisticsService {

    /**
     * Like every method here, all parameters travel inside the BaseRequest JSON body; nothing is
     * put into the URL or headers at this layer.
     */
    @POST("Util/Version/upgrade")
    Observable<BaseResponse<RespVersionInfo>> queryVersionInfo(@Body BaseRequest request);

    @POST("Initial/Config/getprivateconfig")
    Observable<BaseResponse<PersonalConfig>> getPersonalConfig(@Body BaseRequest request);

    /**
     * The payload is a BaseListResponse whose elements are themselves lists of strings, so each
     * entry is a string list, not a model object.
     */
    @POST("Initial/Area/getall")
    Observable<BaseResponse<BaseListResponse<List<String>>>> getAreaData(@Body BaseRequest request);

    @POST("Initial/Config/getconfig")
    Observable<BaseResponse<Config>> getAppConfig(@Body BaseRequest request);


    /*
     * user module
     */

    @POST("User/User/login")
    Observable<BaseResponse<RespUser>> login(@Body BaseRequest request);

    /**
     * An Object payload type makes Gson parse the data into generic maps, lists, primitives or
     * null, with no model bound; the same holds for every other Object-typed endpoint below.
     */
    @POST("User/User/logout")
    Observable<BaseResponse<Object>> logout(@Body BaseRequest request);

    @POST("User/Verification/sendcode")
    Observable<BaseResponse<Object>> sendCode(@Body BaseRequest request);

    @POST("User/User/modifypassword")
    Observable<BaseResponse<Object>> resetPassword(@Body BaseRequest request);

    @POST("User/User/checkmodifypasswordcode")
    Observable<BaseResponse<Object>> preCheckCode(@Body BaseRequest request);

    @POST("User/User/modifypasswordbypassword")
    Observable<BaseResponse<Object>> modifyPassword(@Body BaseRequest request);

    /**
     * Posts to the two-step verification path and yields the same RespUser payload as login, so a
     * caller gets the same user model from either route.
     */
    @POST("User/User/twostepverification")
    Observable<BaseResponse<RespUser>> verifyLogin(@Body BaseRequest request);

    @POST("User/User/getinfo")
    Observable<BaseResponse<RespUser>> getUserInfo(@Body BaseRequest request);

    /**
     * Posts to the device-data modify path under User/User; which fields change is carried by the
     * BaseRequest body alone.
     */
    @POST("User/User/modifydevicedata")
    Observable<BaseResponse<Object>> setBaiduPushId(@Body BaseRequest request);

    @POST("User/Message/getlist")
    Observable<BaseResponse<BaseListResponse<Message>>> getMessageList(@Body BaseRequest request);

    /**
     * The method name is the only portrait-specific part; the URL is the general
     * User/User/modifydata path.
     */
    @POST("User/User/modifydata")
    Observable<BaseResponse<Object>> updatePortrait(@Body BaseRequest request);


    /*
     * logistics module
     */
    @POST("Logistics/MainLine/getall")
    Observable<BaseResponse<RespSpecialLine>> getSpecialLineList(@Body BaseRequest request);

    @POST("Logistics/OftenAddress/getall")
    Observable<BaseResponse<RespHandleProductSite>> getHandleProductSiteList(@Body BaseRequest request);

    @POST("Logistics/Logistics/getinfo")
    Observable<BaseResponse<RespCompany>> getCompanyInfo(@Body BaseRequest request);

    @POST("Logistics/LogisticsUser/getallgroupbylogistics")
    Observable<BaseResponse<RespCompanyMemberList>> getCompanyMemberList(@Body BaseRequest request);

    @POST("Logistics/Notice/getlist")
    Observable<BaseResponse<BaseListResponse<SystemMessage>>> getSystemMessage(@Body BaseRequest request);


    /*
     * driver module
     */
    @POST("Driver/Driver/getdrivertruckandbankcard")
    Observable<BaseResponse<RespDriver>> getDriverInfo(@Body BaseRequest request);

    @POST("Driver/Truck/getgascardlist")
    Observable<BaseResponse<RespGasCardList>> getGasCardListByTruckId(@Body BaseRequest request);


    /*
     * order module
     */
    @POST("Order/Order/getlist")
    Observable<BaseResponse<BaseListResponse<Order>>> getOrderList(@Body BaseRequest request);

    @POST("Order/Order/getinfo")
    Observable<BaseResponse<RespOrder>> getOrderDetail(@Body BaseRequest request);

    /**
     * The four OrderStatus calls (truck start, goods arrive, goods send, finish) return only an
     * Object payload, so the updated order is not part of their response.
     */
    @POST("Order/OrderStatus/confirmtruckstart")
    Observable<BaseResponse<Object>> confirmTruckDepart(@Body BaseRequest request);

    @POST("Order/OrderStatus/confirmgoodsarrive")
    Observable<BaseResponse<Object>> confirmProductArrived(@Body BaseRequest request);

    @POST("Order/OrderStatus/confirmgoodssend")
    Observable<BaseResponse<Object>> confirmProductDelivered(@Body BaseRequest request);

    @POST("Order/OrderStatus/confirmfinish")
    Observable<BaseResponse<Object>> finishOrder(@Body BaseRequest request);

    /**
     * Although named completeOrder, this posts to the general order modifydata path and, like
     * createOrder, returns a RespOrder.
     */
    @POST("Order/Order/modifydata")
    Observable<BaseResponse<RespOrder>> completeOrder(@Body BaseRequest request);

    @POST("Order/Order/createdata")
    Observable<BaseResponse<RespOrder>> createOrder(@Body BaseRequest request);

    @POST("Order/OrderStatus/cancel")
    Observable<BaseResponse<Object>> cancelOrder(@Body BaseRequest request);

    /**
     * setFirstMoneyAmount and getFirstMoneyInfo share RespFirstMoney, so a change to that model
     * affects both endpoints.
     */
    @POST("Order/OrderPay/feecalculate")
    Observable<BaseResponse<RespOrderDetailMoney>> queryOrderDetailMoney(@Body BaseRequest request);

    @POST("Order/OrderPay/setpayfirstamount")
    Observable<BaseResponse<RespFirstMoney>> setFirstMoneyAmount(@Body BaseRequest request);

    @POST("Order/OrderPay/getpayfinishinfo")
    Observable<BaseResponse<RespEndMoney>> getEndMoneyInfo(@Body BaseRequest request);

    @POST("Order/OrderPay/getpayfirstinfo")
    Observable<BaseResponse<RespFirstMoney>> getFirstMoneyInfo(@Body BaseRequest request);


    /*
     * gascard module
     */
    @POST("GasCard/GasCard/loss")
    Observable<BaseResponse<Object>> reportLossOfGasCard(@Body BaseRequest request);

    @POST("GasCard/GasCard/getcardbalance")
    Observable<BaseResponse<RespGasCardBalance>> getGasCardBalance(@Body BaseRequest request);

    @POST("GasCard/GasCard/getrechargehistorylist")
    Observable<BaseResponse<BaseListResponse<GasCardRechargeRecord>>> getGasCardRechargeRecord(@Body BaseRequest request);


    /*
     * motorcade module
     */
    @POST("Fleet/Fleet/getinfo")
    Observable<BaseResponse<Motorcade>> getMotorcadeInfo(@Body BaseRequest request);

    @POST("Fleet/FleetBankCard/getlist")
    Observable<BaseResponse<RespMotorcadeBankCard>> getMotorcadeBankCardList(@Body BaseRequest request);

    @POST("Fleet/FleetBankCard/bind")
    Observable<BaseResponse<RespBindBankCard>> bindMotorcadeBankCard(@Body BaseRequest request);

    @POST("Fleet/FleetBankCard/unbind")
    Observable<BaseResponse<Object>> unbindMotorcadeBankCard(@Body BaseRequest request);

    @POST("Fleet/FleetBankCard/setdefault")
    Observable<BaseResponse<Object>> setDefaultMotorcadeBankCard(@Body BaseRequest request);

    /**
     * Two gas card list reads exist under FleetGasCard: getavailablelist with its own
     * RespMotorcadeGasCardList wrapper and getlist with the generic BaseListResponse of GasCard.
     */
    @POST("Fleet/FleetGasCard/getavailablelist")
    Observable<BaseResponse<RespMotorcadeGasCardList>> getAvailableMotorcadeGasCardList(@Body BaseRequest request);

    @POST("Fleet/FleetGasCard/recycle")
    Observable<BaseResponse<Object>> recycleGasCard(@Body BaseRequest request);

    @POST("Fleet/FleetGasCard/getlist")
    Observable<BaseResponse<BaseListResponse<GasCard>>> getMotorcadeGasCardList(@Body BaseRequest request);

    @POST("Fleet/FleetGasCard/gethistorylist")
    Observable<BaseResponse<BaseListResponse<GasCardUseRecord>>> getGasCardUseRecord(@Body BaseRequest request);

    @POST("Fleet/FleetTruck/getlist")
    Observable<BaseResponse<BaseListResponse<MotorcadeTruck>>> getMotorcadeTruckList(@Body BaseRequest request);

    @POST("Fleet/FleetTruck/getinfo")
    Observable<BaseResponse<RespTruckDetail>> getTruckDetail(@Body BaseRequest request);

    /**
     * Creating a fleet truck returns MotorcadeTruck, the same type as the elements of
     * getMotorcadeTruckList, so the result fits straight into such a list.
     */
    @POST("Fleet/FleetTruck/createdata")
    Observable<BaseResponse<MotorcadeTruck>> addMotorcadeTruck(@Body BaseRequest request);

    @POST("Fleet/FleetTruck/removebyftsid")
    Observable<BaseResponse<Object>> deleteMotorcadeTruck(@Body BaseRequest request);


    /*
     * account module
     */
    @POST("Muniubao/Muniubao/getinfo")
    Observable<BaseResponse<RespAccount>> getAccountInfo(@Body BaseRequest request);

    @POST("Muniubao/Muniubao/getbilllist")
    Observable<BaseResponse<BaseListResponse<Bill>>> getBillList(@Body BaseRequest request);

    @POST("Pay/Pay56/payforcash")
    Observable<BaseResponse<Object>> payByWallet(@Body BaseRequest request);
}
